package com.ralnonia.ryx.utils;

import android.view.View;

public class ViewBackgroundUtils {
    private ViewBackgroundUtils() {
        throw new AssertionError();
    }

    /**
     * Sets a drawable resource as the background, 0 removing it, while keeping the view's own
     * padding (a nine-patch background would otherwise replace it).
     */
    public static void setBackgroundRes(View view, int res) {
        if (view == null) {
            return;
        }
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        view.setBackgroundResource(res);
        view.setPadding(left, top, right, bottom);
    }
}
