/*
 * Carries search hit counts by kind (offline, online, teacher and video) plus a field named na.
 * Each count is a String returned as set, so callers that need arithmetic or comparison must parse
 * it and handle null or non-numeric text.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

public class SearchCountInfo extends BaseInfo {

    private String na;
    private String offline_count;
    private String online_count;
    private String teacher_count;
    private String video_count;

    public String getNa() {
        return na;
    }

    public String getOffline_count() {
        return offline_count;
    }

    public String getOnline_count() {
        return online_count;
    }

    public String getTeacher_count() {
        return teacher_count;
    }

    public String getVideo_count() {
        return video_count;
    }

    public void setNa(String na) {
        this.na = na;
    }

    public void setOffline_count(String offline_count) {
        this.offline_count = offline_count;
    }

    public void setOnline_count(String online_count) {
        this.online_count = online_count;
    }

    public void setTeacher_count(String teacher_count) {
        this.teacher_count = teacher_count;
    }

    public void setVideo_count(String video_count) {
        this.video_count = video_count;
    }
}
