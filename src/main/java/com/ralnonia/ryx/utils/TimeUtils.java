/*
 * Formats a millisecond duration as minutes and seconds separated by a colon.
 */
package com.ralnonia.ryx.utils;

public class TimeUtils {
    public static String formatDuration(long millis) {
        // Integer division drops leftover milliseconds, and minutes are not capped at 59, so
        // 3725000 ms gives "62:05".
        long durationInSeconds = millis / 1000;
        long minutes = durationInSeconds / 60;
        long seconds = durationInSeconds % 60;
        String result = "";
        result = padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
        return result;
    }

    /**
     * 时间0～9前缀0
     */
    public static String padTwoDigits(long input) {
        if (input < 10) {
            return "0" + input;
        } else {
            return String.valueOf(input);
        }
    }
}
