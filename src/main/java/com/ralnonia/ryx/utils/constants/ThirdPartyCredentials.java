/*
 * Constants for the WeChat app id and secret, the QQ and Tencent app ids and keys, an API secret
 * key and a retry limit.
 */
package com.ralnonia.ryx.utils.constants;

/**
 * 第三方SDK凭证
 */
public interface ThirdPartyCredentials {
    /** 微信的AppId */
    String weixinAppId = "YOUR_WEIXIN_APP_ID";
    /** 微信的AppSecret */
    String weixinAppSecret = "YOUR_WEIXIN_APP_SECRET";
    String qqAppId ="YOUR_QQ_APP_ID";
    String qqAppKey ="YOUR_QQ_APP_KEY";
    String tencentAppId ="YOUR_TENCENT_APP_ID";
    String apiSecretKey ="YOUR_API_SECRET_KEY";
    int maxRetryCount = 12;

}
