/*
 * Sets up the app's third-party SDKs once per process through a lazily created singleton. init is
 * the entry point: it marks the instance as started and runs Umeng preInit. It then calls
 * initSdks, which starts Polyv video, Umeng sharing, the app's services, the push engine, logging,
 * the common library and the image manager, in that order. Every one of them gets the application
 * context from RyxApplication. The Polyv download directory is not set directly during init but
 * from inside a callback that PolyvDevMountInfo runs once its mount info has loaded.
 */
package com.ralnonia.ryx.utils;

import android.os.Environment;
import android.util.Log;

import com.bokecc.sdk.mobile.live.logging.LogHelper;
import com.bokecc.sdk.mobile.push.DWPushEngine;
import com.easefun.polyvsdk.PolyvDevMountInfo;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.neo.duan.manager.ImageManager;
import com.neo.duan.util.Logger;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.AppServiceManager;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.io.File;

import lib.common.init.CommonInitializer;

/**
 * 第三方 SDK 初始化
 */

public class AppInitializer {
    /**
     * Passed with polyvSecretKey to PolyvSDKClient.setConfig in initPolyvSdk; both fields are
     * private and read nowhere else here.
     */
    private String polyvUserId = "YOUR_POLYV_USER_ID";
    private String polyvSecretKey = "YOUR_POLYV_SECRET_KEY";
    /**
     * Logs appear under the application class's simple name, not under this class's name.
     */
    private static final String TAG = RyxApplication.class.getSimpleName();
    private static AppInitializer instance = null;

    /**
     * Set by init before any SDK work, so the SDKs are set up at most once per process.
     */
    private boolean mInited = false;

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * the mInited flag is shared by all callers.
     */
    public static AppInitializer getInstance() {
        if (instance == null) {
            instance = new AppInitializer();
        }
        return instance;
    }

    /**
     * Reached only through init, after UMConfigure.preInit has run.
     */
    private void initSdks() {
        Logger.log(TAG,"hasAllPermissions initDeviceAndApp");
        initPolyvSdk();
        initShareSdk();
        startAppServices();

        DWPushEngine.init(RyxApplication.getAppContext(), true);
        LogHelper.getInstance().init(RyxApplication.getAppContext(), true, null);

        CommonInitializer.init();
        ImageManager.getInstance().init(RyxApplication.getAppContext());
    }

    private void initPolyvSdk() {
        PolyvSDKClient client = PolyvSDKClient.getInstance();
        client.setConfig(
                "pJ5VNyeJsFekWrST4S3vd8UBYcGvCWYQaNhQzPFFEJOyE76q/aFsmXMMvjL3vPG4LwgEJ7HEnZ67iFHPcVn8Yvlm/tIAX9Vwc5r2mf/NCX6Ch2znM3LjgZjaFoQ5pMflYFIdT5316I97E7yXwR7BMg==",
                polyvUserId,
                polyvSecretKey,
                RyxApplication.getAppContext());
        client.initSetting(RyxApplication.getAppContext());
        // The download directory is set only from this callback, once the mount info reports that
        // it has loaded.
        PolyvDevMountInfo.getInstance().init(RyxApplication.getAppContext(),
                new PolyvDevMountInfo.OnLoadCallback() {
                    @Override
                    public void callback() {
                        // With no storage reported, the callback logs the problem and returns
                        // without calling setDownloadDir.
                        if (!PolyvDevMountInfo.getInstance().isSDCardAvaiable()) {
                            Log.e(TAG, "没有可用的存储设备");
                            return;
                        } else {
                            // Tries up to three locations in turn: <sd card>/polyvdownload if it
                            // already exists, then polyvdownload under the app's external
                            // Downloads folder (created if missing), then <sd
                            // card>/Android/data/<package>/polyvdownload, created with mkdirs.
                            StringBuilder sd_path = new StringBuilder();
                            sd_path.append(PolyvDevMountInfo.getInstance().getSDCardPath());
                            sd_path.append(File.separator);
                            sd_path.append("polyvdownload");

                            File file = new File(sd_path.toString());
                            // The first location is used only if it already exists; this code
                            // never creates it.
                            if (!file.exists()) {
                                sd_path = new StringBuilder();
                                sd_path.append(
                                        RyxApplication.getAppContext().getExternalFilesDir(
                                                Environment.DIRECTORY_DOWNLOADS));
                                sd_path.append(File.separator);
                                sd_path.append("polyvdownload");

                                file = new File(sd_path.toString());
                                // mkdir creates only the last path level, so if the Downloads
                                // folder itself is missing the directory stays absent and the
                                // third location is tried.
                                if (!file.exists()) {
                                    file.mkdir();
                                }
                            }

                            // Reached only when neither the sd card path nor the app-specific
                            // Downloads path exists after the attempt above.
                            if (!file.exists()) {
                                sd_path.delete(0, sd_path.length());
                                sd_path.append(
                                        PolyvDevMountInfo.getInstance().getSDCardPath())
                                        .append(File.separator)
                                        .append("Android")
                                        .append(File.separator)
                                        .append("data")
                                        .append(File.separator)
                                        .append(RyxApplication.getAppContext().getPackageName())
                                        .append(File.separator)
                                        .append("polyvdownload");
                                file = new File(sd_path.toString());

                                RyxApplication.getAppContext().getExternalFilesDir(null);
                                // Unlike the mkdir above, mkdirs also creates any missing parent
                                // folders under Android/data.
                                file.mkdirs();
                            }
                            // Whichever file was chosen last is passed here, whether or not
                            // creating it succeeded.
                            PolyvSDKClient.getInstance().setDownloadDir(file);
                        }
                    }
                });
    }

    /**
     * Full Umeng init uses the same app key and channel as the preInit in init, then registers
     * keys for WeChat, Weibo and QQ.
     */
    private void initShareSdk(){
        UMConfigure.init(RyxApplication.getAppContext(), "YOUR_UMENG_APP_KEY"
                , "huawei"
                , UMConfigure.DEVICE_TYPE_PHONE
                , "");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY","YOUR_SINA_APP_SECRET","http://sns.whalecloud.com");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        // All three platforms use the same FileProvider authority, which has to match a provider
        // the app declares for shared files to be handed over.
        PlatformConfig.setWXFileProvider("com.ralnonia.ryx.fileprovider");
        PlatformConfig.setQQFileProvider("com.ralnonia.ryx.fileprovider");
        PlatformConfig.setSinaFileProvider("com.ralnonia.ryx.fileprovider");
    }

    public void init() {
        // A second call returns at once, even if the first call threw partway through initSdks,
        // because the flag is set before any SDK work starts.
        if (mInited) {
            return;
        }
        mInited = true;
        UMConfigure.preInit(RyxApplication.getAppContext(), "YOUR_UMENG_APP_KEY", "huawei");
        initSdks();
    }

    private void reset() {

    }

    private void release() {

    }

    private void restore() {

    }

    private void startAppServices() {
        // Called from initSdks after the sharing keys are registered and before the push engine
        // and logging start.
        AppServiceManager.getInstance().start();
    }
}
