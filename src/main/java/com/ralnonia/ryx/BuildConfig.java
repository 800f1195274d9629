package com.ralnonia.ryx;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralnonia.ryx";
  public static final String BUILD_TYPE = "release";
  public static final String OAK = "YOUR_OAK_PLACEHOLDER";
  public static final int VERSION_CODE = 14023;
  public static final String VERSION_NAME = "2.0.23";
  public static final String UTSVersion = "43423633393641";
}
