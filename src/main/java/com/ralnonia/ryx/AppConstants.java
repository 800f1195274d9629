/*
 * Fixed release build values: version, build type, package id, channel and debug switches; as
 * compile-time constants they are copied into callers when those are compiled.
 */
package com.ralnonia.ryx;

public final class AppConstants {
    public static final String versionName = "1.5.7";
    public static final int versionCode = 14017;
    public static final String buildType = "release";
    public static final String applicationId = "com.ralnonia.ryx";
    public static final String channel = "huawei";
    public static final boolean isDebug = false;

    public static final boolean enableDebugTools = false;
}
