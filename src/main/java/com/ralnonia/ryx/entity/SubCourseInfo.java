/*
 * Wraps a CourseInfo with values kept per entry: a sort position, a bought flag, an expiry day
 * count and a checked flag. getCourse pushes sort and buy into the wrapped course each time it is
 * called, so callers reading the course see this entry's values.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

public class SubCourseInfo extends BaseInfo {
    public static final int FOREVER = -2;
    private CourseInfo course;
    boolean buy;
    int sort, expire_day;

    /**
     * Not copied into the course by getCourse, unlike sort and buy.
     */
    boolean isChecked;


    public SubCourseInfo() {
    }

    /**
     * Changes the wrapped CourseInfo before returning it, so any sort or buy set earlier on that
     * object is overwritten. course must be set first, by setCourse or the four-argument
     * constructor, because it is used without a null check.
     */
    public CourseInfo getCourse() {
        course.setSort(sort);
        course.setBuy(buy);
        return this.course;
    }

    public int getExpire_day() {
        return expire_day;
    }

    public int getSort() {
        return sort;
    }

    public boolean isBuy() {
        return buy;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCourse(CourseInfo course) {
        this.course = course;
    }

    public void setExpire_day(int expire_day) {
        this.expire_day = expire_day;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public SubCourseInfo(CourseInfo course, boolean buy, int sort, int expire_day) {
        this.course = course;
        this.buy = buy;
        this.sort = sort;
        this.expire_day = expire_day;
    }
}
