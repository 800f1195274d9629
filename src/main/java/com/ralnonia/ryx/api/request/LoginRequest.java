/*
 * Sends username and password, unchanged, to "loginApi". The response class is TokenInfo, unlike
 * the plain BaseInfo used by most account-change requests here.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.TokenInfo;

public class LoginRequest extends BaseRequest{

    public LoginRequest(String username, String password) {
        super();
        add("username", username);
        add("password", password);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return TokenInfo.class;
    }

    @Override
    public String getApi() {
        return "loginApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
