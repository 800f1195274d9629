package com.neo.duan.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The distribution channel, read from the manifest's application meta-data "UMENG_CHANNEL" (the
 * key the Umeng SDK reads as well).
 */
public class ChannelUtils {
    private static final String CHANNEL_KEY = "UMENG_CHANNEL";

    private ChannelUtils() {
        throw new AssertionError();
    }

    /**
     * The channel name, or "" when the manifest declares none.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get(CHANNEL_KEY);
                if (channel != null) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
