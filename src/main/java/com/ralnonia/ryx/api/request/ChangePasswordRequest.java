/*
 * Sends the current password and the new password twice to "changePasswordApi", with BaseInfo as
 * the response class.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;

public class ChangePasswordRequest extends BaseRequest{

    public ChangePasswordRequest(String password, String newPassword, String confirmNewPassword) {
        super();
        add("password", password);
        add("newPassword", newPassword);
        // The confirmation is passed through as given; nothing here checks that it equals
        // newPassword.
        add("confirmNewPassword", confirmNewPassword);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return BaseInfo.class;
    }

    @Override
    public String getApi() {
        return "changePasswordApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
