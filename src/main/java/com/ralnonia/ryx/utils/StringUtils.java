package com.ralnonia.ryx.utils;

public class StringUtils {
    private StringUtils() {
        throw new AssertionError();
    }

    /**
     * A remark as one display line: null gives "", line breaks and runs of whitespace become a
     * single space, and the ends are trimmed.
     */
    public static String formatRemark(String remark) {
        if (remark == null) {
            return "";
        }
        return remark.replaceAll("\\s+", " ").trim();
    }
}
