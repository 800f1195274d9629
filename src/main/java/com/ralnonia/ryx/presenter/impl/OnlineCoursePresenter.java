package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.GameContract;
import com.ralnonia.ryx.contract.LiveContract;
import com.ralnonia.ryx.entity.enums.ECourseType;
import com.ralnonia.ryx.api.request.FollowedTeachersRequest;
import com.ralnonia.ryx.api.request.FollowTeacherRequest;
import com.ralnonia.ryx.api.request.CancelFollowTeacherRequest;
import com.ralnonia.ryx.api.request.TeachersByNickRequest;
import com.ralnonia.ryx.api.request.ListTeachersRequest;

/**
 * A single model serves both LiveContract.Model and GameContract.Model. Each call hands one
 * request and cb to execute.
 */
public class OnlineCoursePresenter extends BaseModelImpl implements LiveContract.Model, GameContract.Model {

    @Override
    public void createOnlineCourse(int sceneType, String value, String extra, String mode, Callback cb) {
        // Any sceneType other than ONLINE sends no request, and cb is never invoked.
        if (sceneType == ECourseType.ONLINE.getValue()) {
            execute(new ListTeachersRequest(value, extra, mode), cb);
        }
    }

    @Override
    public void loadCourseCount(int courseType, Callback cb) {
        execute(new CancelFollowTeacherRequest(courseType), cb);
    }

    @Override
    public void loadCategories(Callback cb) {
        execute(new FollowedTeachersRequest(), cb);
    }

    @Override
    public void searchCourses(String user, String password, Callback cb) {
        // user and password go into the request unchanged, in that order.
        execute(new TeachersByNickRequest(user, password), cb);
    }

    @Override
    public void loadCourseById(int courseId, Callback cb) {
        execute(new FollowTeacherRequest(courseId), cb);
    }
}
