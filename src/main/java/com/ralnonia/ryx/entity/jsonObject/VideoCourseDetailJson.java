/*
 * Holds a video course's detail: the course, its teacher, the purchase and follow flags, and a
 * chatroom string. All of them are stored and returned unchanged.
 */
package com.ralnonia.ryx.entity.jsonObject;

import com.neo.duan.entity.base.BaseInfo;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.entity.TeacherInfo;

public class VideoCourseDetailJson extends BaseInfo {

    private CourseInfo course;
    private TeacherInfo teacher;
    private boolean buyFlag;
    private boolean isFollow;
    private String chatroom;

    /**
     * getBuyFlag and isBuyFlag both read the same buyFlag field, so the two always agree.
     */
    public boolean getBuyFlag() {
        return buyFlag;
    }

    public String getChatroom() {
        return chatroom;
    }

    public CourseInfo getCourse() {
        return course;
    }

    public TeacherInfo getTeacher() {
        return teacher;
    }

    public boolean isBuyFlag() {
        return buyFlag;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setBuyFlag(boolean buyFlag) {
        this.buyFlag = buyFlag;
    }

    public void setChatroom(String chatroom) {
        this.chatroom = chatroom;
    }

    public void setCourse(CourseInfo course) {
        this.course = course;
    }

    /**
     * Writes the isFollow field, which is the value isFollow() returns.
     */
    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setTeacher(TeacherInfo teacher) {
        this.teacher = teacher;
    }
}
