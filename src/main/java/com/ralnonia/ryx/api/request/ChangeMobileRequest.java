/*
 * Sends the old and new phone numbers, each with its own verification code, in one request to
 * "changeMobileApi". The response class is plain BaseInfo.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;

public class ChangeMobileRequest extends BaseRequest{

    public ChangeMobileRequest(String oldPhone, String nPhone, String oVerifyCode, String nVerifyCode) {
        super();
        // The server keys use short o and n prefixes, so "oPhone" differs from the constructor's
        // oldPhone name.
        add("oPhone", oldPhone);//旧手机号码
        add("nPhone", nPhone);//新手机号码
        add("oVerifyCode", oVerifyCode);//旧验证码
        add("nVerifyCode", nVerifyCode);//新验证码
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return BaseInfo.class;
    }

    @Override
    public String getApi() {
        return "changeMobileApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
