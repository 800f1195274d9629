/*
 * Wraps a list of InformationInfo messages on top of BaseInfo, stored and returned by reference
 * and possibly null.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

import java.util.List;

public class MyMessagesInfo extends BaseInfo {
    private List<InformationInfo> list;

    public List<InformationInfo> getList() {
        return list;
    }

    public void setList(List<InformationInfo> list) {
        this.list = list;
    }
}
