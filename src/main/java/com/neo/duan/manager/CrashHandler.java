/*
 * Serves as a singleton uncaught-exception handler that logs the throwable, then hands the rest of
 * the work to a new thread. That thread checks for a top activity in ActivityStack: with none it
 * kills the process, and with one it calls handleActivity, which does nothing.
 */
package com.neo.duan.manager;

import android.app.Activity;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final static String TAG = CrashHandler.class.getSimpleName();

    public static final CrashHandler getInstance() {
        return CrashHandlerHolder.INSTANCE;
    }

    private CrashHandler() {
    }

    public void logException(Thread thread, Throwable ex) {
        if (ex != null) {
            ex.printStackTrace();
            Log.e(TAG, String.valueOf(ex.getMessage()));
        }
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable ex) {
        logException(thread, ex);
        //handle the activity
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                Activity activity = ActivityStack.getInstance().currentActivity();
                if (activity == null) {
                    restartApp();
                } else {
                    handleActivity(activity);
                }
                Looper.loop();
            }
        }.start();
    }

    private void restartApp() {
        // Kills the process and then calls System.exit(0), so the process ends whether or not the
        // kill signal takes effect first.
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    private void handleActivity(Activity activity) {
        // no handling by default
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialization
     * makes that creation thread-safe.
     */
    private static class CrashHandlerHolder {
        private static final CrashHandler INSTANCE = new CrashHandler();
    }
}
