/*
 * Carries a mobile number and its verification code to "bindMobileApi". The response class is
 * plain BaseInfo rather than a subclass, so no call-specific response fields are declared.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;

public class BindMobileRequest extends BaseRequest{

    public BindMobileRequest(String mobile, String verifyCode) {
        super();
        add("mobile", mobile);
        add("verifyCode", verifyCode);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return BaseInfo.class;
    }

    @Override
    public String getApi() {
        return "bindMobileApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
