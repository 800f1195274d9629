/*
 * Gathers app name, version, channel and foreground state into one plain holder; init fills every
 * field from the given Context through AppUtils and ChannelUtils.
 */
package com.neo.duan.entity;

import android.content.Context;

import com.neo.duan.util.AppUtils;
import com.neo.duan.util.ChannelUtils;

/**
 * 应用信息
 */
public class AppInfo {
    /**
     * The "ryx" default holds only for instances built with new; init overwrites it with whatever
     * ChannelUtils returns.
     */
    public String channel = "ryx";
    public String appName;
    public String versionName;
    public int versionCode;
    /**
     * Read once when init runs and never refreshed, so it can go stale as the app moves between
     * foreground and background.
     */
    public boolean isInBackground;

    public static AppInfo init(Context context) {
        AppInfo appInfo = new AppInfo();
        appInfo.appName = AppUtils.getAppName(context);
        appInfo.versionName = AppUtils.getVersionName(context);
        appInfo.versionCode = AppUtils.getVersionCode(context);
        appInfo.channel = ChannelUtils.getChannel(context);
        appInfo.isInBackground = AppUtils.isAppInBackground(context);
        return appInfo;
    }
}
