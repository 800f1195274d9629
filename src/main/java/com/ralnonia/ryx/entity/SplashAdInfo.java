/*
 * Wraps a list of AdInfo entries; the no-argument constructor leaves the list null, while the
 * other constructor stores the caller's list reference.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

import java.util.List;

public class SplashAdInfo extends BaseInfo {

    private List<AdInfo> list;

    public SplashAdInfo() {
    }

    public SplashAdInfo(List<AdInfo> list) {
        this.list = list;
    }

    public List<AdInfo> getList() {
        return list;
    }

    public void setList(List<AdInfo> list) {
        this.list = list;
    }
}
