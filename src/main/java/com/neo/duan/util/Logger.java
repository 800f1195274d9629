package com.neo.duan.util;

import android.util.Log;

/**
 * Log output through android.util.Log. The several method names are kept for the callers that
 * use them: log, debug, d and print write at debug level, info and logEvent at info level, error
 * and e at error level. A null tag or message is written as "null".
 */
public class Logger {
    private Logger() {
        throw new AssertionError();
    }

    public static void log(String tag, String msg) {
        println(Log.DEBUG, tag, msg);
    }

    public static void debug(String tag, String msg) {
        println(Log.DEBUG, tag, msg);
    }

    public static void d(String tag, String msg) {
        println(Log.DEBUG, tag, msg);
    }

    public static void print(String tag, String msg) {
        println(Log.DEBUG, tag, msg);
    }

    public static void info(String tag, String msg) {
        println(Log.INFO, tag, msg);
    }

    /**
     * For user-action events, e.g. the steps of a third-party login.
     */
    public static void logEvent(String tag, String msg) {
        println(Log.INFO, tag, msg);
    }

    public static void error(String tag, String msg) {
        println(Log.ERROR, tag, msg);
    }

    public static void e(String tag, String msg) {
        println(Log.ERROR, tag, msg);
    }

    private static void println(int priority, String tag, String msg) {
        // Log.println rejects a null message.
        Log.println(priority, String.valueOf(tag), String.valueOf(msg));
    }
}
