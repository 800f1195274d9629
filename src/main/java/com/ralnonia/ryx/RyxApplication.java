/*
 * Application entry point that extends AppConfig. A static block installs the default
 * SmartRefreshLayout header before any instance exists. onCreate registers three entity classes,
 * lets the parent start, then stores the context and the UserCache singleton that the token, user
 * and path methods read and write. The SDK, device set-up and AppInitializer only start when the
 * stored "agree_protocol" preference is true. Login state is derived on each call from the cached
 * token and user, and setToken, logout and onCreate keep the static token in step.
 */
package com.ralnonia.ryx;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.neo.duan.AppConfig;
import com.neo.duan.manager.ActivityStack;
import com.neo.duan.util.Logger;
import com.neo.duan.util.PermissionHelper;
import com.neo.duan.util.StringUtils;
import com.lantevan.pgyersdk.PgyerSDKManager;
import com.lantevan.pgyersdk.pgyerenum.Features;
import com.ralnonia.ryx.account.UserCache;
import com.ralnonia.ryx.entity.CategoryInfo;
import com.ralnonia.ryx.entity.HXConversationInfo;
import com.ralnonia.ryx.entity.UserInfo;
import com.ralnonia.ryx.utils.AppInitializer;
import com.ralnonia.ryx.utils.constants.PreferencesUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.header.ClassicsHeader;

public class RyxApplication extends AppConfig {
    private static final String tag = RyxApplication.class.getSimpleName();
    public static final boolean enableLogging = true;
    public static final boolean enableCrashReport = true;
    public static final boolean enableUpdateCheck = true;
    public static final boolean enableAnalytics = true;

    /**
     * Empty list handed to lacksPermissions in onCreate as the gate for AppInitializer and the
     * token restore.
     */
    public static final String[] noPermissions = {};
    public static final String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public static final String[] cameraAndStoragePermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public static final String[] callPhonePermissions = new String[]{
            Manifest.permission.CALL_PHONE
    };

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Sets the layout's primary colors, then returns a ClassicsHeader with 20 title and 12
            // time text sizes and its own arrow drawable.
            @Override
            public
            @NonNull
            RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.colorContentBg, R.color.black_text);//全局设置主题颜色
                ClassicsHeader header = new ClassicsHeader(context);
                header.setTextSizeTitle(20.0f);
                header.setTextSizeTime(12.0f);
                header.setArrowResource(R.drawable.ptr_rotate_arrow);
                return header;//指定为经典Header
            }
        });
    }

    public static Context appContext;
    /**
     * Assigned in onCreate; until then it is null and the methods that use it throw
     * NullPointerException.
     */
    public static UserCache repository;
    public static Typeface fontTypeface;
    public static RyxApplication getInstance() {
        return (RyxApplication) application;
    }

    public static Context getAppContext() {
        return appContext;
    }
    public static Typeface getFontTypeface() {
        return fontTypeface;
    }
    public void setFontTypeface(Typeface fontTypeface) {
    }

    /**
     * Kept only in memory and false at each start; onCreate reads the stored agreement preference
     * instead of this field.
     */
    private boolean protocolAgreed = false;

    public void initPgyerSdk() {
        new PgyerSDKManager.Init()
                .setContext(this)
                .enable(Features.CHECK_UPDATE)
                //调用这个方法开始工作
                .start();
    }


    public void setProtocolAgreed(boolean agreed) {
        protocolAgreed = agreed;
    }

    /**
     * Writes the cache and the static token together, so code reading either one sees the same
     * value.
     */
    public void setToken(String token) {
        repository.setToken(token);
        RyxApplication.token = token;
    }

    /**
     * Returns the stored user id.
     */
    public String getLoginUserId() {
        return repository.getUserId();
    }
    public UserInfo getUserInfo() {
        return repository.getUser();
    }
    public String getToken() {
        return repository.getToken();
    }
    public boolean isAgreed() {
        return protocolAgreed;
    }
    /**
     * True only when the cached token is non-empty and a cached user exists; both are read again
     * on each call.
     */
    public boolean isLoggedIn() {
        return !StringUtils.isEmpty(getToken())
                && getUserInfo() != null;
    }
    public void logout() {
        repository.clearUser();
        RyxApplication.token = null;
    }

    @Override
    public void onCreate() {
        // Registered before super.onCreate(), so they are already added when the parent's start-up
        // code runs.
        addClass(UserInfo.class);
        addClass(CategoryInfo.class);
        addClass(HXConversationInfo.class);
        super.onCreate();

        appContext = this;
        repository = UserCache.getInstance(this);
        // The preference defaults to false, so a fresh install skips all SDK and app
        // initialization until the flag is saved as true.
        if (PreferencesUtils.getBoolean(getAppContext(), "agree_protocol", false)) {
            initPgyerSdk();
            PermissionHelper helper = new PermissionHelper(this);
            // lacksPermissions is false once every permission is granted
            if (!helper.lacksPermissions(requiredPermissions)) {
                Logger.log(tag, "hasAllPermissions initDeviceAndApp");
                initDeviceAndApp();
            }
            if (!helper.lacksPermissions(noPermissions)) {
                AppInitializer.getInstance().init();
                // The static token is restored only for a logged-in user; otherwise it keeps its
                // previous value.
                if (isLoggedIn()) {
                    token = getToken();
                }
            }
        }

        appContext = this;
    }
    public void setUserInfo(UserInfo user) {
        repository.setUser(user);
    }

    public void updatePath(String s) {
        // A null or empty path is ignored, and the previous one is kept.
        if (!TextUtils.isEmpty(s)) {
            repository.updatePath(s);
        }
    }

    /**
     * Reports the activity that ActivityStack considers current rather than tracking one here.
     */
    @Override
    public Activity getCurrentActivity() {
        return ActivityStack.getInstance().currentActivity();
    }

}
