/*
 * Records the screen's width and height plus the status bar and navigation bar heights for a
 * Context. The static init reads all four from DensityUtils and ScreenUtils, logs the result
 * through toString and returns a new instance. The values are taken when init runs and are not
 * updated later, for example after a rotation.
 */
package com.neo.duan.entity;

import android.content.Context;

import com.neo.duan.util.DensityUtils;
import com.neo.duan.util.Logger;
import com.neo.duan.util.ScreenUtils;

/**
 * 设备信息
 */
public class DeviceInfo {
    /**
     * Keeps the field name as written, so callers must use screenWith and not screenWidth.
     */
    public int screenWith;
    public int screenHeight;
    public int statusBarHeight;
    public int navigationHeight;

    public static DeviceInfo init(Context context) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.screenWith = DensityUtils.getScreenWidth(context);
        deviceInfo.screenHeight = DensityUtils.getScreenHeight(context);
        deviceInfo.statusBarHeight = DensityUtils.getStatusBarHeight(context);
        deviceInfo.navigationHeight = ScreenUtils.getNavigationBarHeight(context);
        // Logged under the tag "DeviceInfo" so the measured sizes can be checked in the log
        // output.
        Logger.log("DeviceInfo", deviceInfo.toString());
        return deviceInfo;
    }

    @Override
    public String toString() {
        return "DeviceInfo{" +
                ", screenWith=" + screenWith +
                ", screenHeight=" + screenHeight +
                ", statusBarHeight=" + statusBarHeight +
                ", navigationHeight=" + navigationHeight +
                '}';
    }
}
