// Stand-in for the UMeng share SDK (com.umeng.umsdk:share-core): an image for a share, from a
// resource id or a URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
