/*
 * Pairs a SubCourseInfo with a selected flag that defaults to false. selected has no setter and
 * only the boolean constructor sets it, so an instance built from a SubCourseInfo always reads as
 * unselected.
 */
package com.ralnonia.ryx.event;

import com.ralnonia.ryx.entity.SubCourseInfo;

public class SubCourseSelection {

    SubCourseInfo subCourse;
    boolean selected = false;

    public SubCourseInfo getSubCourse() {
        return subCourse;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSubCourse(SubCourseInfo subCourse) {
        this.subCourse = subCourse;
    }

    public SubCourseSelection(boolean selected) {
        this.selected = selected;
    }

    public SubCourseSelection(SubCourseInfo subCourse) {
        this.subCourse = subCourse;
    }

    public SubCourseSelection() {
    }
}
