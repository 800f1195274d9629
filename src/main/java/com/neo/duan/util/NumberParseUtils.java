/*
 * Parses numbers from text and returns the caller's default for null or empty text, or when
 * parsing throws any exception; the stack trace is always printed.
 */
package com.neo.duan.util;

import android.text.TextUtils;

public class NumberParseUtils {
    private NumberParseUtils() {
        throw new AssertionError();
    }

    public static long parseLong(String str, long defaultValue) {
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        } else {
            try {
                // Long.valueOf does not trim, so " 5" gives the default, as does "12a".
                return Long.valueOf(str).longValue();
            } catch (Exception e) {
                e.printStackTrace();
                return defaultValue;
            }
        }
    }

    public static int parseInt(String str, int defaultValue) {
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        } else {
            try {
                // A value outside the int range, such as "3000000000", throws and gives the
                // default.
                return Integer.valueOf(str).intValue();
            } catch (Exception e) {
                e.printStackTrace();
                return defaultValue;
            }
        }
    }

    public static float parseFloat(String str, float defaultValue) {
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        } else {
            try {
                // Float.parseFloat trims surrounding whitespace, so "1.5 " gives 1.5.
                return Float.parseFloat(str);
            } catch (Exception e) {
                e.printStackTrace();
                return defaultValue;
            }
        }
    }
}
