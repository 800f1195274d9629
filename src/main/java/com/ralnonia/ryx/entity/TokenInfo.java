package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

/**
 * Login result: the session token handed to RyxApplication.setToken.
 */
public class TokenInfo extends BaseInfo {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
