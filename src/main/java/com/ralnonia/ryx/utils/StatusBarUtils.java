package com.ralnonia.ryx.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar colour and icon colour. There are two operations under the names the callers use:
 * <ul>
 * <li>setStatusBarColor / setColor paint the bar with a colour resource;</li>
 * <li>setLightMode, setLightStatusBar, setStatusBarLightMode, setDarkMode, setStatusBarDarkMode,
 * setDarkFont and setStatusBarMode switch dark icons and text on (true) or off (false), i.e. the
 * "light status bar" of Android 6.0+, also called dark mode on MIUI/Flyme.</li>
 * </ul>
 * Below Android 5.0 the bar colour cannot be set and below 6.0 the icon colour cannot be set;
 * those calls then do nothing.
 */
public class StatusBarUtils {
    private StatusBarUtils() {
        throw new AssertionError();
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * Paints the bar and sets dark icons on or off in one call.
     */
    public static void setStatusBarColor(Activity activity, int colorRes, boolean darkIcons) {
        setStatusBarColor(activity, colorRes);
        setLightMode(activity, darkIcons);
    }

    public static void setColor(Activity activity, int colorRes) {
        setStatusBarColor(activity, colorRes);
    }

    public static void setColor(Activity activity, int colorRes, boolean darkIcons) {
        setStatusBarColor(activity, colorRes, darkIcons);
    }

    /**
     * true gives dark icons and text for a light bar, false gives light ones for a dark bar.
     */
    public static void setLightMode(Activity activity, boolean darkIcons) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    public static void setLightStatusBar(Activity activity, boolean darkIcons) {
        setLightMode(activity, darkIcons);
    }

    public static void setStatusBarLightMode(Activity activity, boolean darkIcons) {
        setLightMode(activity, darkIcons);
    }

    public static void setDarkMode(Activity activity, boolean darkIcons) {
        setLightMode(activity, darkIcons);
    }

    public static void setStatusBarDarkMode(Activity activity, boolean darkIcons) {
        setLightMode(activity, darkIcons);
    }

    public static void setDarkFont(Activity activity, boolean darkIcons) {
        setLightMode(activity, darkIcons);
    }

    public static void setStatusBarMode(Activity activity, boolean darkIcons) {
        setLightMode(activity, darkIcons);
    }
}
