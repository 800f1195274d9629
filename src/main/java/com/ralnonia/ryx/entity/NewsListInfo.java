package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

import java.util.List;

/**
 * One page of news items under "list". News entries are CourseInfo objects; null until set.
 */
public class NewsListInfo extends BaseInfo {
    private List<CourseInfo> list;

    public List<CourseInfo> getList() {
        return list;
    }

    public void setList(List<CourseInfo> list) {
        this.list = list;
    }
}
