package com.neo.duan.util;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 描述:键盘的展示和收回的工具类
 */

public class KeyboardUtils {

    /**
     * Toggle the soft keyboard.
     */
    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Show the soft input method for the given view.
     *
     * @param view The view.
     */
    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Show the soft input method with delayed.
     *
     * @param view The view.
     * @param time delayed time.
     */
    public static void showKeyboardDelayed(final View view, final long time) {
        view.postDelayed(new Runnable() {
            public void run() {
                KeyboardUtils.showKeyboard(view);
            }
        }, time);
    }

    /**
     * Hide the soft input method for the given view.
     *
     * @param view The view.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            IBinder windowToken = view.getWindowToken();
            if (windowToken != null) {
                imm.hideSoftInputFromWindow(windowToken, 0);
            }
        }
    }

}
