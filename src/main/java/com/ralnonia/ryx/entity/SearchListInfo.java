/*
 * Pairs a list of CourseInfo search results with a string na; the list is package-visible and,
 * like na, stored and returned as given.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

import java.util.List;

public class SearchListInfo extends BaseInfo {

    private String na;
    List<CourseInfo> list;

    public List<CourseInfo> getList() {
        return list;
    }

    public String getNa() {
        return na;
    }

    public void setList(List<CourseInfo> list) {
        this.list = list;
    }

    public void setNa(String na) {
        this.na = na;
    }
}
