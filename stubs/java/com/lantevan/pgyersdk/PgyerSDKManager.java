// Stand-in for the Pgyer update SDK (renamed here com.lantevan.pgyersdk), which is not available.
// Public entry points the app uses. The update service is the stand-in server's, found through the
// setting the app's request layer reads (the system property ryx.baseUrl): it names the newest build
// at /builds/ and serves it at /builds/VERSION.apk. With no setting there is no update service; before
// Init.start() (the app starts the SDK once the user has agreed to the consent) a check fails.
package com.lantevan.pgyersdk;

import android.content.Context;

import com.lantevan.pgyersdk.callback.CheckoutCallBack;
import com.lantevan.pgyersdk.model.CheckSoftModel;
import com.lantevan.pgyersdk.pgyerenum.Features;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class PgyerSDKManager {

    public static Context mContext;

    public static String getSdkVersion() {
        return "stand-in";
    }

    /**
     * Compares the app's version with the newest build the update service holds and reports, on the
     * calling thread, a newer build (with its download address), none, or a failure.
     */
    public static void checkVersionUpdate(CheckoutCallBack callBack) {
        if (callBack == null) {
            return;
        }
        String base = System.getProperty("ryx.baseUrl");
        if (base == null || mContext == null) {
            callBack.onFail(mContext == null ? "not started" : "no update service");
            return;
        }
        try {
            String current = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
            URL builds = new URL(new URL(base), "/builds/");
            String newest;
            try (InputStream in = builds.openStream()) {
                newest = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            }
            if (compare(newest, current) > 0) {
                callBack.onNewVersionExist(new CheckSoftModel(new URL(builds, newest + ".apk").toString()));
            } else {
                callBack.onNonentityVersionExist("no new version");
            }
        } catch (Exception e) {
            callBack.onFail(String.valueOf(e.getMessage()));
        }
    }

    /** Versions such as 2.0.23 compared number by number. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    public static class Init {

        private Context context;

        public Init setContext(Context context) {
            this.context = context;
            return this;
        }

        /** Features are accepted; the update check is the only one the app uses. */
        public Init enable(Features feature) {
            return this;
        }

        public void start() {
            mContext = context;
        }
    }
}
