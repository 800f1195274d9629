/*
 * Carries a single isNewUser int, set through the constructor or the setter; this class does not
 * interpret its values.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

public class WeChatRegisterInfo extends BaseInfo {
    private int isNewUser;

    public WeChatRegisterInfo() {
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public WeChatRegisterInfo(int isNewUser) {
        this.isNewUser = isNewUser;
    }
}
