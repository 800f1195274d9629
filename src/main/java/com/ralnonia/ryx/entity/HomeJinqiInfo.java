/*
 * Carries one entry of five text fields: comtent, date, week, time and enroll, kept exactly as set
 * with no parsing or formatting.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

public class HomeJinqiInfo extends BaseInfo {
    private String comtent;
    /**
     * Date, week and time are all Strings, so callers that compare or sort by them must parse them
     * first.
     */
    private String date;
    private String week;
    private String time;
    private String enroll;

    public String getComtent() {
        return comtent;
    }

    public String getDate() {
        return date;
    }

    public String getEnroll() {
        return enroll;
    }

    public String getTime() {
        return time;
    }

    public String getWeek() {
        return week;
    }

    public void setComtent(String comtent) {
        this.comtent = comtent;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEnroll(String enroll) {
        this.enroll = enroll;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
