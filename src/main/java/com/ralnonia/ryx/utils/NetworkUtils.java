/*
 * Reports connectivity from the Wi-Fi and mobile network info of the application context. Both
 * public connection checks share one private routine. A connected Wi-Fi network always counts. A
 * connected mobile network counts either always or only when its subtype is not one of the slow
 * types, depending on the flag.
 */
package com.ralnonia.ryx.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.ralnonia.ryx.RyxApplication;

public class NetworkUtils {
    private static boolean hasUsableNetwork(boolean wantsConnection) {
        boolean canReachNetwork = true;
        ConnectivityManager cm = (ConnectivityManager) RyxApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        boolean supportFastNetwork = true;
        // Only the strict check looks at the subtype; otherwise a connected mobile network is
        // accepted whatever its speed.
        if (wantsConnection && mobileNetworkInfo != null) {
            supportFastNetwork = isFastNetworkType(mobileNetworkInfo.getSubtype());
        }

        // With Wi-Fi absent and mobile connected over EDGE, the loose check returns true and the
        // strict check false; with neither info present both return false.
        if (mobileNetworkInfo == null && wifiNetworkInfo == null) {
            canReachNetwork = false;
        } else if (mobileNetworkInfo != null && wifiNetworkInfo == null) {
            canReachNetwork = mobileNetworkInfo.isConnected() && supportFastNetwork;
        } else if (wifiNetworkInfo != null && mobileNetworkInfo == null) {
            canReachNetwork = wifiNetworkInfo.isConnected();
        } else {
            canReachNetwork = wifiNetworkInfo.isConnected()
                    || (mobileNetworkInfo.isConnected() && supportFastNetwork);
        }

        return canReachNetwork;
    }

    /**
     * 是否有网络
     *
     * @return
     */
    public static boolean isNetworkConnected() {
        return hasUsableNetwork(false);
    }

    /**
     * 是否有WIFI网络
     *
     * @return
     */
    public static boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) RyxApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifiNetworkInfo != null && wifiNetworkInfo.isConnected();
    }

    /**
     * 是否可用网络
     *
     * @return
     */
    public static boolean hasUsableConnection() {
        return hasUsableNetwork(true);
    }

    /**
     * 是否快速网络连接
     *
     * @param subType
     * @return
     */
    public static boolean isFastNetworkType(int subType) {
        // The five listed older mobile types count as slow; every other subtype, including unknown
        // ones, counts as fast.
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return false;
            default:
                return true;
        }
    }
}
