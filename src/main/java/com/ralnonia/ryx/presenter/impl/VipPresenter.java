package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.CourseContracts;
import com.ralnonia.ryx.api.request.MessageReadRequest;
import com.ralnonia.ryx.api.request.CountUnreadMessageRequest;
import com.ralnonia.ryx.api.request.MyMessagesRequest;
import com.ralnonia.ryx.api.request.DeleteMessageRequest;

/**
 * Implements CourseContracts.CourseEditView, a BaseModel. Each id goes unchanged into its own
 * request type.
 */
public class VipPresenter extends BaseModelImpl implements CourseContracts.CourseEditView {
    @Override
    public void updateCourse(String courseId, Callback callback) {
        execute(new DeleteMessageRequest(courseId), callback);
    }

    @Override
    public void loadCourseDetail(String courseId, Callback callback) {
        execute(new MyMessagesRequest(courseId), callback);
    }

    @Override
    public void loadAllCourses(Callback callback) {
        // Listing everything takes no arguments, so CountUnreadMessageRequest is built empty.
        execute(new CountUnreadMessageRequest(), callback);
    }

    @Override
    public void deleteCourse(String courseId, Callback callback) {
        execute(new MessageReadRequest(courseId), callback);
    }
}
