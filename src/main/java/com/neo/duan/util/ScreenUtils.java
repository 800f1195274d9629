/*
 * Reports display metrics in pixels. Screen width and height come from the window manager's
 * default display, the status bar height from a framework dimension found by reflection, and the
 * navigation bar height from framework resources. The navigation bar counts only when
 * hasNavigationBar finds one. That check uses the framework config flag, an emulator system
 * property that can override it, or, without the flag, whether the device lacks a permanent menu
 * key.
 */
package com.neo.duan.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The app screen information tools.
 * Such as height,width,statusBar,navigationBar etc.
 */
public class ScreenUtils {
    /**
     * Get screen height.
     */
    public static int getScreenHeight(Context ctx) {
        // Display.getSize needs API 13, so older versions read the display's own height directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2)
            return (((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight());
        else {
            return (getScreenSize(ctx).y);
        }
    }

    /**
     * Get screen width.
     */
    public static int getScreenWidth(Context ctx) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2)
            return (((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth());
        else {
            return (getScreenSize(ctx).x);
        }
    }

    /**
     * Get screen size - position(width,height).
     * <br/>
     * XY represent the width, height coordinates.
     */
    @TargetApi(13)
    public static Point getScreenSize(Context ctx) {
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        // getSize fills the Point in place, with x as width and y as height.
        wm.getDefaultDisplay().getSize(size);
        return (size);
    }

    /**
     * Get status bar height.
     */
    public static int getStatusBarHeight(Context context) {
        try {
            // Reads the status_bar_height field of the framework's internal dimen class by
            // reflection. The field holds a resource id, which is then resolved to pixels. Any
            // failure, such as a missing class or field, prints the trace and falls through to the
            // 25 dp fallback converted by DensityUtils.dpToPx.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            String field = "status_bar_height";
            Field ff = c.getField(field);
            Object oo = ff.get(o);
            int x = Integer.parseInt(oo.toString());
            return context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DensityUtils.dpToPx(context, 25.0F);
    }

    /**
     * Check device has navigation bar.
     */
    @TargetApi(14)
    public static boolean hasNavigationBar(Context ctx) {
        boolean hasNavigationBar;

        Resources resources = ctx.getResources();
        // getIdentifier returns 0 when the resource does not exist, which selects the menu-key
        // fallback below.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            boolean has = resources.getBoolean(id);
            // A null override, or any value other than "1" or "0", leaves the config value in
            // force.
            String sNavBarOverride = ScreenUtils.getEmulatorMainKeys();
            if ("1".equals(sNavBarOverride)) {// hide navigation bar for emulator special value 1
                hasNavigationBar = false;
            } else if ("0".equals(sNavBarOverride)) {// force to show navigation bar for emulator special value 0
                hasNavigationBar = true;
            } else {
                hasNavigationBar = has;
            }
        } else {// no config in resources
            // Without the config entry, a device with no permanent menu key is treated as showing
            // a navigation bar.
            hasNavigationBar = !ViewConfiguration.get(ctx).hasPermanentMenuKey();
        }

        return (hasNavigationBar);
    }

    /**
     * Get emulator main keys setting.
     */
    private static String getEmulatorMainKeys() {
        String mainKeys = null;
        // Below KitKat the property is never read, so the result is null and the resource config
        // decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
                Method getMethod = systemPropertiesClass.getDeclaredMethod("get", String.class);
                getMethod.setAccessible(true);
                // SystemProperties.get is static, hence the null receiver; any reflection failure
                // leaves mainKeys null.
                mainKeys = (String) getMethod.invoke(null, "qemu.hw.mainkeys");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return mainKeys;
    }

    /**
     * Gets the navigation bar height.
     */
    public static int getNavigationBarHeight(Context ctx) {
        if (ScreenUtils.hasNavigationBar(ctx)) {
            Resources resources = ctx.getResources();
            int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the dimension is missing; the method then gives 0, the
            // same as a device without a navigation bar.
            if (id > 0) {
                return (resources.getDimensionPixelSize(id));
            }
        }

        return (0);
    }
}
