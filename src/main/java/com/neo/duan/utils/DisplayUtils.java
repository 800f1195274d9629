package com.neo.duan.utils;

import android.content.Context;

/**
 * Unrounded dp to pixel conversion; callers cast or round the result themselves.
 */
public class DisplayUtils {
    private DisplayUtils() {
        throw new AssertionError();
    }

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
