/*
 * Wraps a list of CourseDTOInfo on top of BaseInfo; the list is stored and returned by reference
 * and may be null.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

import java.util.List;

public class MyCourseListInfo extends BaseInfo {
    private List<CourseDTOInfo> list;

    public List<CourseDTOInfo> getList() {
        return list;
    }

    public void setList(List<CourseDTOInfo> list) {
        this.list = list;
    }
}
