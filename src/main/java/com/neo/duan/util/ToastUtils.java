/*
 * Shows toasts and dismisses the loading dialog on whichever activity ActivityStack reports as
 * current, so callers need no Context of their own. One Toast is kept in a shared static field and
 * reused: each call resets its text and duration and shows it again. A new message therefore
 * replaces the visible toast instead of queuing another.
 */
package com.neo.duan.util;

import android.app.Activity;
import android.widget.Toast;

import com.neo.duan.manager.ActivityStack;
import com.neo.duan.ui.widget.dialog.LoadingDialog;

public class ToastUtils {
    public static Toast toast;

    /**
     * Throws so the class cannot be instantiated, even through reflection.
     */
    private ToastUtils() {
        throw new AssertionError();
    }

    /**
     * short toast
     */
    public static void show(CharSequence text) {
        showToast(getTopActivity(), text, Toast.LENGTH_SHORT);
    }

    public static Activity getTopActivity() {
        return ActivityStack.getInstance().currentActivity();
    }

    public static void showRes(int res) {
        Activity topActivity = getTopActivity();
        if (topActivity == null)
            return;
        showToast(topActivity, topActivity.getResources().getText(res), Toast.LENGTH_SHORT);
    }

    private static void showToast(Activity activity, CharSequence text, int duration) {
        if (activity == null || activity.isFinishing())
            return;
        // Turns any CharSequence into a String so the emptiness check can be applied.
        String showText = text + "";
        if (StringUtils.isEmpty(showText))
            return;
        // The toast is built once, from the first activity that shows one, and later calls only
        // update duration and text.
        if (toast == null) {
            toast = Toast.makeText(activity, text, duration);
        } else {
            toast.setDuration(duration);
            toast.setText(text);
        }
        toast.show();
    }

    public static void showFormatted(String format, int duration, Object... args) {
        showToast(getTopActivity(), String.format(format, args), duration);
    }

    public static void dismissLoading() {
        Activity topActivity = getTopActivity();
        if (topActivity == null || topActivity.isFinishing())
            return;
        LoadingDialog.dismiss(topActivity);
    }
}
