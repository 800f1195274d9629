/*
 * Holds the logged-in user's UserInfo together with register_coupon, which is kept as a String.
 * Both are stored and returned without checks.
 */
package com.ralnonia.ryx.entity.jsonObject;

import com.neo.duan.entity.base.BaseInfo;
import com.ralnonia.ryx.entity.UserInfo;

public class UserJson extends BaseInfo {

    private UserInfo loginUsers;
    private String register_coupon;

    public UserInfo getLoginUsers() {
        return loginUsers;
    }

    public String getRegister_coupon() {
        return register_coupon;
    }

    public void setLoginUsers(UserInfo loginUsers) {
        this.loginUsers = loginUsers;
    }

    public void setRegister_coupon(String register_coupon) {
        this.register_coupon = register_coupon;
    }
}
