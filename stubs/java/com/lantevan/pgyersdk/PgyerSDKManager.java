// Stand-in for the Pgyer update SDK (renamed here com.lantevan.pgyersdk), which is not available.
// Public entry points the app uses; there is no update service, so a check always finds no new
// version.
package com.lantevan.pgyersdk;

import android.content.Context;

import com.lantevan.pgyersdk.callback.CheckoutCallBack;
import com.lantevan.pgyersdk.pgyerenum.Features;

public class PgyerSDKManager {

    public static Context mContext;

    public static String getSdkVersion() {
        return "stand-in";
    }

    /** Reports, on the calling thread, that no new version exists. */
    public static void checkVersionUpdate(CheckoutCallBack callBack) {
        if (callBack != null) {
            callBack.onNonentityVersionExist("no new version");
        }
    }

    public static class Init {

        private Context context;

        public Init setContext(Context context) {
            this.context = context;
            return this;
        }

        /** Features are accepted; with no update service none of them does anything. */
        public Init enable(Features feature) {
            return this;
        }

        public void start() {
            mContext = context;
        }
    }
}
