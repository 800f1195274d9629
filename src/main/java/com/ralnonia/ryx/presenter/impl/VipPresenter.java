package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.CourseContracts;
import com.ralnonia.ryx.net.request.CourseDeleteRequest;
import com.ralnonia.ryx.net.request.CourseListAllRequest;
import com.ralnonia.ryx.net.request.CourseLoadRequest;
import com.ralnonia.ryx.net.request.CourseUpdateIdRequest;

/**
 * Implements CourseContracts.CourseEditView, a BaseModel. Each id goes unchanged into its own
 * request type.
 */
public class VipPresenter extends BaseModelImpl implements CourseContracts.CourseEditView {
    @Override
    public void updateCourse(String courseId, Callback callback) {
        execute(new CourseUpdateIdRequest(courseId), callback);
    }

    @Override
    public void loadCourseDetail(String courseId, Callback callback) {
        execute(new CourseLoadRequest(courseId), callback);
    }

    @Override
    public void loadAllCourses(Callback callback) {
        // Listing everything takes no arguments, so CourseListAllRequest is built empty.
        execute(new CourseListAllRequest(), callback);
    }

    @Override
    public void deleteCourse(String courseId, Callback callback) {
        execute(new CourseDeleteRequest(courseId), callback);
    }
}
