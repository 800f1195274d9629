/*
 * Prepares the splash screen for an AdContract view. It checks permissions, initializes the app,
 * restores a cached user and shows either a stored ad or a placeholder. loadAd does these steps in
 * order and stops after closing the ad when permissions are lacking. setAdVisible repeats the
 * initialization without the permission check, and both methods write mAdVisible. createModel
 * supplies no model, so all data comes from preferences, the application and the view.
 */
package com.ralnonia.ryx.presenter2;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.neo.duan.AppConfig;
import com.neo.duan.entity.AppInfo;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.neo.duan.util.PermissionHelper;
import com.neo.duan.util.StringUtils;
import com.neo.duan.util.prefs.PreferenceUtils;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.contract.AdContract;
import com.ralnonia.ryx.entity.AdInfo;
import com.ralnonia.ryx.entity.UserInfo;
import com.ralnonia.ryx.utils.AppInitializer;
import com.ralnonia.ryx.utils.constants.PreferencesUtils;

public class SplashPresenter extends BasePresenter<AdContract.View, AdContract.Model> implements AdContract
        .Presenter {
    /**
     * Created on the first loadAd, since it needs the view's context, and reused on later calls.
     */
    private PermissionHelper permissionHelper;
    private boolean mAdVisible;

    public SplashPresenter(AdContract.View view) {
        super(view);
    }

    @Override
    public AdContract.Model createModel() {
        // No model is used; loadAd reads only local preferences and application state.
        return null;
    }

    /**
     * 应用名称加版本号, 无应用信息时返回空串
     */
    public String initModel() {
        // The result is appName, then the letter V, then versionName, joined with no spaces.
        // loadAd passes it to openAdLink.
        AppInfo appInfo = AppConfig.appInfo;
        if (appInfo != null) {
            String version = appInfo.versionName;
            return appInfo.appName + "V" + version;
        } else {
            return "";
        }
    }

    @Override
    public void setAdVisible(boolean adVisible) {
        this.mAdVisible = adVisible;
        // Only true triggers the same initialization and session clearing as loadAd, followed by
        // the placeholder. False just records the flag.
        if (adVisible) {
            AppInitializer.getInstance().init();
            RyxApplication.getInstance().clearSession();
            view.showAdPlaceholder();
        }
    }

    @Override
    public void loadAd() {
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(view.getContext());
        }
        // The flag is true exactly when lacksPermissions returns false.
        mAdVisible = !permissionHelper.lacksPermissions(RyxApplication.noPermissions);

        if (!mAdVisible) {
            view.closeAd();
            return;
        }

        if (mAdVisible) {
            AppInitializer.getInstance().init();
            RyxApplication.getInstance().clearSession();
            view.openAdLink(initModel());
        }

        // A stored user id restores the cached UserInfo. An empty id or a cache miss leaves the
        // application's user unchanged here.
        String id = PreferenceUtils.getString(view.getContext(), "key_user_id", "");
        if (!StringUtils.isEmpty(id)) {
            UserInfo cachedUser = RyxApplication.repository.getCachedUser(id);
            if (cachedUser != null) {
                RyxApplication.getInstance().setUserInfo(cachedUser);
            }
        }

        try { // 获取广告信息
            // Any exception while reading, parsing or showing the stored ad falls back to the
            // placeholder. So on this path the view always gets showAd or showAdPlaceholder.
            String adInfoJson = PreferencesUtils.getString(view.getContext(), "splash_ad_info");
            if (!TextUtils.isEmpty(adInfoJson)) { //本地有广告信息, 立即显示广告
                AdInfo adInfo = JSON.parseObject(adInfoJson, AdInfo.class);
                view.showAd(adInfo);
            } else {
                // 本地无广告, 显示默认广告
                view.showAdPlaceholder();
            }
        } catch (Exception e) {
            view.showAdPlaceholder();
            e.printStackTrace();
        }
    }
}
