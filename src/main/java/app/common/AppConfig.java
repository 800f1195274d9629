package app.common;

/**
 * 应用配置常量。
 */
public final class AppConfig {
    /**
     * 包名。
     */
    public static final String PACKAGE_NAME = "com.example.component.common";
    /**
     * 构建类型。
     */
    public static final String BUILD_TYPE = "release";
    /**
     * 风味。
     */
    public static final String FLAVOR = "";
    /**
     * 版本号。
     */
    public static final int VERSION_CODE = 31899;
    /**
     * 版本名。
     */
    public static final String VERSION_NAME = "3.18.99";
    /**
     * Git 修订号。
     */
    public static final String GIT_REVISION = "";
    /**
     * debug 开关。
     */
    public static final boolean DEBUG = false;

}
