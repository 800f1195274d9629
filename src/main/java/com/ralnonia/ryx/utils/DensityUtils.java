package com.ralnonia.ryx.utils;

import android.content.Context;

/**
 * dp to pixel conversion (rounded to the nearest pixel) and screen sizes. dip2px, dp2px, dpToPx
 * and dipToPx are the same conversion under the names the callers use; the work is done by
 * com.neo.duan.util.DensityUtils.
 */
public class DensityUtils {
    private DensityUtils() {
        throw new AssertionError();
    }

    public static int dip2px(Context context, float dp) {
        return com.neo.duan.util.DensityUtils.dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int getStatusBarHeight(Context context) {
        return com.neo.duan.util.DensityUtils.getStatusBarHeight(context);
    }

    public static int getScreenWidth(Context context) {
        return com.neo.duan.util.DensityUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return com.neo.duan.util.DensityUtils.getScreenHeight(context);
    }
}
