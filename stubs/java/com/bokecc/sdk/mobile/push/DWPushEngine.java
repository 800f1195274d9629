// Stand-in for the CC push SDK (com.bokecc.sdk.mobile.push), which is not available here.
// Nothing is pushed.
package com.bokecc.sdk.mobile.push;

import android.content.Context;

public class DWPushEngine {

    public static void init(Context appContext, boolean enableLog) {
    }
}
