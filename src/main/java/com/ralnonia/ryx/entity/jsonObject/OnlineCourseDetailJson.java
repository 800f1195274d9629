/*
 * Holds an online course's detail: the course, its teacher, its evaluations, flags for experience,
 * purchase and follow, and its sub-course list. Three helpers walk the shared subcourses list: one
 * sets every item's checked flag, one builds download entries, and one checks items by video id. A
 * fourth helper reports whether all sub-courses are free. All four read or change the same
 * SubCourseInfo objects. The subcourses list must be non-null before any of them runs, or the loop
 * throws a NullPointerException.
 */
package com.ralnonia.ryx.entity.jsonObject;

import com.neo.duan.entity.base.BaseInfo;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.entity.SubCourseDownloadInfo;
import com.ralnonia.ryx.entity.SubCourseInfo;
import com.ralnonia.ryx.entity.TeacherInfo;

import java.util.ArrayList;
import java.util.List;

public class OnlineCourseDetailJson extends BaseInfo {

    private CourseInfo course;
    private TeacherInfo teacher;
    private EvaluatesJson query;
    private boolean has_experience;
    private boolean buyFlag;
    private boolean isFollow;
    private List<SubCourseInfo> subcourses;

    /**
     * Sets the checked flag on every sub-course in place and returns a new list that holds the
     * same objects, so a change made through the result also shows in subcourses.
     */
    public List<SubCourseInfo> checkAllSubcourses(boolean check){
        List<SubCourseInfo> list = new ArrayList<>();
        for ( SubCourseInfo info : subcourses) {
            info.setChecked(check);
            list.add(info);
        }

        return list;
    }

    /**
     * Sets every sub-course's checked flag, then copies its buy, checked, course, expiry and sort
     * values into a fresh SubCourseDownloadInfo, keeping the original order.
     */
    public List<SubCourseDownloadInfo> checkAllSubcoursesByDownload(boolean check){
        List<SubCourseDownloadInfo> list = new ArrayList<>();
        for ( SubCourseInfo info : subcourses) {
            info.setChecked(check);
            SubCourseDownloadInfo downloadInfo= new SubCourseDownloadInfo();
            downloadInfo.setBuy(info.isBuy());
            downloadInfo.setChecked(info.isChecked());
            downloadInfo.setCourse(info.getCourse());
            downloadInfo.setExpire_day(info.getExpire_day());
            downloadInfo.setSort(info.getSort());
            // A new entry whose status reads non-zero is forced to checked even when check is
            // false.
            if (downloadInfo.getStatus()!=0){
                downloadInfo.setChecked(true);
            }
            list.add(downloadInfo);
        }

        return list;
    }

    /**
     * Only sets matching items to checked. Items that don't match keep their state, and every
     * match is checked, not just the first.
     */
    public void checkSubCourseByVid(String vid){
        for ( SubCourseInfo info : subcourses) {
            if (info.getCourse().getVid().equals(vid)){
                info.setChecked(true);
            }
        }
    }

    public CourseInfo getCourse() {
        return course;
    }

    public EvaluatesJson getQuery() {
        return query;
    }

    public List<SubCourseInfo> getSubcourses() {
        return subcourses;
    }

    public TeacherInfo getTeacher() {
        return teacher;
    }

    /**
     * Returns true for an empty list. One sub-course with a non-zero price makes the result false,
     * but the loop still visits the remaining items.
     */
    public boolean isAllFree(){
        boolean is = true;
        for (SubCourseInfo subcourse : subcourses) {
            if (subcourse.getCourse().getPrice()!=0.00){
                is = false;
            }
        }
        return is;
    }

    public boolean isBuyFlag() {
        return buyFlag;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public boolean isHas_experience() {
        return has_experience;
    }

    public void setBuyFlag(boolean buyFlag) {
        this.buyFlag = buyFlag;
    }

    public void setCourse(CourseInfo course) {
        this.course = course;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setHas_experience(boolean has_experience) {
        this.has_experience = has_experience;
    }

    public void setQuery(EvaluatesJson query) {
        this.query = query;
    }

    public void setSubcourses(List<SubCourseInfo> subcourses) {
        this.subcourses = subcourses;
    }

    public void setTeacher(TeacherInfo teacher) {
        this.teacher = teacher;
    }
}
