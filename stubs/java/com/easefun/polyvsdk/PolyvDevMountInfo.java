// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not available here.
// Reports the device's primary external storage; the callback comes on the main thread.
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

public class PolyvDevMountInfo {

    private static PolyvDevMountInfo instance;

    public interface OnLoadCallback {
        void callback();
    }

    private PolyvDevMountInfo() {
    }

    public static synchronized PolyvDevMountInfo getInstance() {
        if (instance == null) {
            instance = new PolyvDevMountInfo();
        }
        return instance;
    }

    public void init(Context context, final OnLoadCallback callback) {
        PolyvSDKClient.getInstance().remember(context);
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.callback();
            }
        });
    }

    public boolean isSDCardAvaiable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
