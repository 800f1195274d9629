// Stand-in for the CC push SDK (com.bokecc.sdk.mobile.push), which is not available here.
// Nothing is pushed; init only records its arguments.
package com.bokecc.sdk.mobile.push;

import android.content.Context;

public class DWPushEngine {

    private static Context context;
    private static boolean logEnabled;

    public static void init(Context appContext, boolean enableLog) {
        context = appContext;
        logEnabled = enableLog;
    }
}
