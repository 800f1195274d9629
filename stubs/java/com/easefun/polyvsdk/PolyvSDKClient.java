// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not available here.
// Holds the download directory; nothing is sent anywhere.
package com.easefun.polyvsdk;

import android.content.Context;

import java.io.File;

public class PolyvSDKClient {

    private static PolyvSDKClient instance;

    private Context appContext;
    private File downloadDir;

    private PolyvSDKClient() {
    }

    public static synchronized PolyvSDKClient getInstance() {
        if (instance == null) {
            instance = new PolyvSDKClient();
        }
        return instance;
    }

    public void setConfig(String config, String userId, String secretKey, Context context) {
        remember(context);
    }

    public void initSetting(Context context) {
        remember(context);
    }

    public void setDownloadDir(File dir) {
        this.downloadDir = dir;
    }

    /**
     * The directory set by the app, or "polyvdownload" under the app's files dir while none is
     * set. Null only when no context has been seen yet.
     */
    public File getDownloadDir() {
        if (downloadDir != null) {
            return downloadDir;
        }
        if (appContext != null) {
            return new File(appContext.getFilesDir(), "polyvdownload");
        }
        return null;
    }

    void remember(Context context) {
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
