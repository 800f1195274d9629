/*
 * A teacher card filled field by field through setters. Each text field stays null until set, and
 * img stays 0 until setImg runs.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

/**
 * A teacher card of the sample data (MockDataProvider.getSchoolroomList); img is a drawable
 * resource id.
 */
public class SchoolroomInfo extends BaseInfo {
    /**
     * An int resource id rather than a text URL, unlike the img fields of HomeXsInfo and
     * HomeXxInfo.
     */
    private int img;
    private String name;
    private String position;
    private String address;
    private String course;
    private String good;

    /**
     * Expects an id from the generated R class, not a file path.
     */
    public void setImg(int img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public void setGood(String good) {
        this.good = good;
    }
}
