/*
 * Bundles a status string with a UserInfo and a TokenInfo so they travel as one object. The
 * no-argument constructor leaves all three null until they are set, while the three-argument
 * constructor fills them at once. Each getter returns the stored reference.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

public class WeChatUserInfo extends BaseInfo{
    private String status;
    private UserInfo userInfo;
    private TokenInfo token;

    public WeChatUserInfo() {
    }

    public String getStatus() {
        return status;
    }

    public TokenInfo getToken() {
        return token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(TokenInfo token) {
        this.token = token;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public WeChatUserInfo(String status, UserInfo userInfo, TokenInfo token) {
        this.status = status;
        this.userInfo = userInfo;
        this.token = token;
    }
}
