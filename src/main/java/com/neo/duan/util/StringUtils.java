package com.neo.duan.util;

public class StringUtils {
    private StringUtils() {
        throw new AssertionError();
    }

    /**
     * True for null and for a zero-length text. Whitespace counts as content, so " " is not empty.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
