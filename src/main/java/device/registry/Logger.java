package device.registry;

import android.util.Log;

/**
 * Log output of the cast SDK, written to the android log.
 */
public class Logger {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, Exception e) {
        Log.e(tag, String.valueOf(e), e);
    }

    public static void error(String tag, Exception e) {
        Log.e(tag, String.valueOf(e), e);
    }
}
