package com.ralnonia.ryx.model;

/**
 * Plain holder for one app's details. No field is validated, every string starts null, and
 * installed starts false until it is set.
 */
public class AppInfo2 {

    private String packageName;
    private String appId;
    private String downloadUrl;
    private String appName;
    private String version;
    private boolean installed;

    public String getPackageName() {
        return packageName;
    }

    public String getAppId() {
        return appId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getVersion() {
        return version;
    }

    public boolean isInstalled() {
        return installed;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Stores the flag as given. Nothing in this class checks it against the device.
     */
    public void setInstalled(boolean installed) {
        this.installed = installed;
    }
}
