// Stand-in for the UMeng common SDK (com.umeng.umsdk:common), which is not available here.
// Only the members the app calls; initialisation records nothing and contacts no service.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
