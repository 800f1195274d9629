package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

import java.util.List;

/**
 * One page of courses under "list"; null until set.
 */
public class CourseListInfo extends BaseInfo {
    private List<CourseInfo> list;

    public List<CourseInfo> getList() {
        return list;
    }

    public void setList(List<CourseInfo> list) {
        this.list = list;
    }
}
