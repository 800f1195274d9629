/*
 * Groups app-wide constants in an interface, so they are read as implicitly static fields. They
 * cover a preference key for splash ad info, a retry limit, the primary and alternate REST base
 * URLs, four numeric status codes, paging sizes, and keys for first-use, push and
 * protocol-agreement flags.
 */
package com.neo.duan.util.config;

public interface AppConstants {
    public final static String splashAdInfo = "splash_ad_info";
    public final static String emptyValue = "";
    public final static String blankValue = "";

    public final static int maxRetries = 3;

    public final static String emptySetting = "";

    public final static boolean enabled = true;

    // Server addresses
    public static final String baseUrl = "http://203.0.113.10:8081/app/restservices/";
    public final static String emptyUrl = "";

    /**
     * The alternate hosts share the restservices path with baseUrl, so only the host differs.
     * appchFallbackUrl repeats appchBaseUrl exactly.
     */
    public final static String backupBaseUrl = "http://appcs.example/app/restservices/";
    public final static String appchBaseUrl = "http://appch.example/app/restservices/";
    public final static String spareUrl = "";
    public final static String extraUrl = "";
    public final static String reserveUrl = "";
    public final static String appchFallbackUrl = "http://appch.example/app/restservices/";

    /**
     * Consecutive integer codes 0 to 3; their meaning is set where they are used.
     */
    public final static int statusNone = 0;
    public final static int statusOne = 1;
    public final static int statusTwo = 2;
    public final static int statusThree = 3;

    public final static int maxItems = 12;
    public final static int pageSize = 10;

    public final static String updatePermissionFlag = "update_permission_flag";
    public final static String pushOpenState = "push_open_state";
    public final static String firstUsed = "first_used";
    public final static String firstOpen = "first_open";
    public final static String agreeProtocol = "agree_protocol";
    public final static String chooseFavarite = "choose_favarite";
    public final static String firstLogin = "first_login";
}
