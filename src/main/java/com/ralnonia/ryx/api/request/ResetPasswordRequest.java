/*
 * Resets a password through resetPasswordApi from a mobile number, a verify code and the new
 * password, and parses the reply as plain BaseInfo.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;

public class ResetPasswordRequest extends BaseRequest {

    public ResetPasswordRequest(String mobile, String verifyCode,String password) {
        add("password", password);
        // The same value fills both password and confirmPassword, so the two sent values always
        // match; any comparison with a typed confirmation has to happen before this constructor is
        // called.
        add("confirmPassword", password);
        add("mobile", mobile);
        add("verifyCode", verifyCode);

    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return BaseInfo.class;
    }

    @Override
    public String getApi() {
        return "resetPasswordApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
