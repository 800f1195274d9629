/*
 * Wraps a single SubCourseInfo for passing between components; the no-argument constructor leaves
 * it null until setSubCourse is called.
 */
package com.ralnonia.ryx.event;

import com.ralnonia.ryx.entity.SubCourseInfo;

/**
 * 单个Subcourse节点
 */

public class SubCourseHolder {

    SubCourseInfo subCourse;

    public SubCourseInfo getSubCourse() {
        return subCourse;
    }

    public SubCourseHolder(SubCourseInfo subCourse) {
        this.subCourse = subCourse;
    }

    public SubCourseHolder() {
    }

    public void setSubCourse(SubCourseInfo subCourse) {
        this.subCourse = subCourse;
    }
}
