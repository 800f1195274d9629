/*
 * Wraps one CourseInfo as courseDTO, extending BaseInfo; the getter returns null until it is set.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

public class CourseDTOInfo extends BaseInfo {

    private CourseInfo courseDTO;

    public CourseInfo getCourseDTO() {
        return courseDTO;
    }

    public void setCourseDTO(CourseInfo courseDTO) {
        this.courseDTO = courseDTO;
    }
}
