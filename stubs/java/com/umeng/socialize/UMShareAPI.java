// Stand-in for the UMeng share SDK (com.umeng.umsdk:share-core), which is not available here.
// Sign-in cannot be done without the SDK: getPlatformInfo reports onStart and then onError to the
// listener, never onComplete.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    // the action code the SDK reports for a user-info (profile) request
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** No platform SDK is present, so there is no version to give. */
    public String getversion(Activity activity, SHARE_MEDIA platform) {
        return "";
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_PROFILE,
                new UnsupportedOperationException("UMeng sign-in is not available in this build"));
    }
}
