/*
 * Wraps a list of MyVipInfo cards on top of BaseInfo, stored and returned as given.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

import java.util.List;

public class MyVipListInfo extends BaseInfo {
    private List<MyVipInfo> list;

    public List<MyVipInfo> getList() {
        return list;
    }

    public void setList(List<MyVipInfo> list) {
        this.list = list;
    }
}
