/*
 * Wraps a list of TeacherInfo entries; setList stores the given list reference without copying it.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

import java.util.List;

public class TeacherListInfo extends BaseInfo {
    private List<TeacherInfo> list;

    public List<TeacherInfo> getList() {
        return list;
    }

    public void setList(List<TeacherInfo> list) {
        this.list = list;
    }
}
