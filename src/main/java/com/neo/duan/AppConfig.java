package com.neo.duan;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.neo.duan.entity.AppInfo;
import com.neo.duan.entity.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The framework's application: the app-wide statics (the application, its package and device
 * info, the login token), the local tables to create, and the login-expired flag that a request
 * sets when the server no longer knows the token.
 */
public abstract class AppConfig extends Application {
    public static AppConfig application;
    public static String token;
    /** The app's package info, under the two names the callers use. */
    public static PackageInfo packageInfo, config;
    public static AppInfo appInfo;
    /** The screen's sizes, under the two names the callers use. */
    public static DeviceInfo deviceInfo, ScreenUtils;
    /** What initDeviceAndApp needs granted before it runs. */
    protected static String[] requiredPermissions = {};
    private static final List<Class<?>> tableClasses = new ArrayList<>();
    private boolean loginExpired;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // the screen's sizes: the pages lay out with them from the first screen on
        deviceInfo = ScreenUtils = DeviceInfo.init(this);
        try {
            packageInfo = config = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = config = new PackageInfo();
        }
    }

    /** Registers an entity whose local table is created with the database. */
    public void addClass(Class<?> tableClass) {
        if (!tableClasses.contains(tableClass)) {
            tableClasses.add(tableClass);
        }
    }

    public static List<Class<?>> getTableClasses() {
        return tableClasses;
    }

    public void initDeviceAndApp() {
        deviceInfo = ScreenUtils = DeviceInfo.init(this);
        appInfo = AppInfo.init(this);
    }

    public boolean isLoginExpired() {
        return loginExpired;
    }

    public void setLoginExpired() {
        loginExpired = true;
    }

    public void clearLoginExpired() {
        loginExpired = false;
    }

    /** Starts a new session: a login-expired mark from before is dropped. */
    public void clearSession() {
        loginExpired = false;
    }

    public abstract Activity getCurrentActivity();
}
