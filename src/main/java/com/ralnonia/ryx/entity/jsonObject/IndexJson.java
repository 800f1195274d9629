/*
 * Holds the home-screen payload as seven separate lists: banner and topic ads, offline and online
 * courses, teachers, and two video course lists. Each list is stored and returned as given, so a
 * list that was never set stays null. The class also implements MultiItemEntity, so it can serve
 * as an item of a multi-type list adapter.
 */
package com.ralnonia.ryx.entity.jsonObject;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.neo.duan.entity.base.BaseInfo;
import com.ralnonia.ryx.entity.AdInfo;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.entity.TeacherInfo;

import java.util.List;

public class IndexJson extends BaseInfo implements MultiItemEntity {

    private List<AdInfo> banners;
    private List<CourseInfo> offlineCourse;
    private List<CourseInfo> onlineCourse;
    private List<TeacherInfo> teacher;
    private List<AdInfo> topic;
    private List<CourseInfo> videoList;
    private List<CourseInfo> videoOn;

    public List<AdInfo> getBanners() {
        return banners;
    }

    public List<CourseInfo> getOfflineCourse() {
        return offlineCourse;
    }

    public List<CourseInfo> getOnlineCourse() {
        return onlineCourse;
    }

    public List<TeacherInfo> getTeacher() {
        return teacher;
    }

    public List<AdInfo> getTopic() {
        return topic;
    }

    public List<CourseInfo> getVideoList() {
        return videoList;
    }

    public List<CourseInfo> getVideoOn() {
        return videoOn;
    }

    public void setBanners(List<AdInfo> banners) {
        this.banners = banners;
    }

    public void setOfflineCourse(List<CourseInfo> offlineCourse) {
        this.offlineCourse = offlineCourse;
    }

    public void setOnlineCourse(List<CourseInfo> onlineCourse) {
        this.onlineCourse = onlineCourse;
    }

    public void setTeacher(List<TeacherInfo> teacher) {
        this.teacher = teacher;
    }

    public void setTopic(List<AdInfo> topic) {
        this.topic = topic;
    }

    public void setVideoList(List<CourseInfo> videoList) {
        this.videoList = videoList;
    }

    public void setVideoOn(List<CourseInfo> videoOn) {
        this.videoOn = videoOn;
    }

    /**
     * Every instance reports item type 0, so all of them fall under one type in a multi-item
     * adapter.
     */
    @Override
    public int getItemType() {
        return 0;
    }


}
