package com.neo.duan.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Every time value is in epoch milliseconds; callers holding seconds multiply by
 * 1000 first. Formatting and day bounds use the device's default time zone.
 */
public class DateUtil {
    private DateUtil() {
        throw new AssertionError();
    }

    /**
     * Formats ms with a SimpleDateFormat pattern, e.g. "yyyy-MM-dd".
     */
    public static String formatDate(long ms, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(ms));
    }

    /**
     * Same as formatDate.
     */
    public static String format(long ms, String pattern) {
        return formatDate(ms, pattern);
    }

    public static Calendar toCalendar(long ms) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        return calendar;
    }

    /**
     * Midnight (00:00:00.000) of the day that lies days after date's day; 0 gives the start of
     * date's own day and 1 the start of the next day.
     */
    public static Calendar getDayStart(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar;
    }
}
