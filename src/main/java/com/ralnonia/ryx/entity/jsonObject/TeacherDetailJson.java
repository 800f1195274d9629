/*
 * Holds a teacher's detail: the teacher, their courses, counts of courses, hits and follows, an
 * evaluation score, and whether the teacher is followed. The values are only stored and returned.
 * No count is derived from the course list, so courseCount need not equal courses.size().
 */
package com.ralnonia.ryx.entity.jsonObject;

import com.neo.duan.entity.base.BaseInfo;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.entity.TeacherInfo;

import java.util.List;

public class TeacherDetailJson extends BaseInfo {

    /**
     * These counters and the courses list have package access rather than private access. Classes
     * in this package can therefore read and set them directly, without going through the setters.
     */
    int courseCount;
    int evalueScore;
    int hitsCount;
    int followCount;
    private TeacherInfo teacher;
    List<CourseInfo> courses;

    public int getCourseCount() {
        return courseCount;
    }

    public List<CourseInfo> getCourses() {
        return courses;
    }

    public int getEvalueScore() {
        return evalueScore;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getHitsCount() {
        return hitsCount;
    }

    public TeacherInfo getTeacher() {
        return teacher;
    }

    public boolean isFollow() {
        return isFollow;
    }

    private boolean isFollow;

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public void setCourses(List<CourseInfo> courses) {
        this.courses = courses;
    }

    public void setEvalueScore(int evalueScore) {
        this.evalueScore = evalueScore;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setHitsCount(int hitsCount) {
        this.hitsCount = hitsCount;
    }

    public void setTeacher(TeacherInfo teacher) {
        this.teacher = teacher;
    }

}
