package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

/**
 * Reply of saveDashangOrderApi. msg carries the id of the tip order just created, which is then
 * paid through WeChat or Alipay.
 */
public class DashangInfo extends BaseInfo {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
