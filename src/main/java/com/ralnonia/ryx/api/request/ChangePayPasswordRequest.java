/*
 * Builds the change-payment-password request for a mobile number and verification code. The reply
 * is parsed as a plain BaseInfo.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;

public class ChangePayPasswordRequest extends BaseRequest{

    public ChangePayPasswordRequest(String mobile, String verifyCode, String password) {
        super();
        add("verifyCode", verifyCode);//验证码
        // The one password fills all three password fields, so the new and confirmed values always
        // agree.
        add("password", password);//密码
        add("newPassword", password);//新密码
        add("confirmNewPassword", password);//确认密码
        add("mobile", mobile);//手机号码
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return BaseInfo.class;
    }

    @Override
    public String getApi() {
        return "changePayPasswordApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
