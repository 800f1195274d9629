// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which is not available here.
// Nothing is uploaded.
package com.bokecc.sdk.mobile.live.logging;

import android.content.Context;

public class LogHelper {

    private static LogHelper instance;

    private LogHelper() {
    }

    public static synchronized LogHelper getInstance() {
        if (instance == null) {
            instance = new LogHelper();
        }
        return instance;
    }

    public void init(Context context, boolean enabled, String logPath) {
    }
}
