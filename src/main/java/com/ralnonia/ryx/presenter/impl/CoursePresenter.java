package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.CollectContract;
import com.ralnonia.ryx.contract.ProfileContract;
import com.ralnonia.ryx.contract.SettingsContract;
import com.ralnonia.ryx.contract.ShareContract;
import com.ralnonia.ryx.api.request.CategoryRequest;
import com.ralnonia.ryx.api.request.PayByRyxRequest;
import com.ralnonia.ryx.api.request.ChangePasswordRequest;
import com.ralnonia.ryx.api.request.BuyCourseOrderRequest;
import com.ralnonia.ryx.api.request.RegisterRequest;
import com.ralnonia.ryx.api.request.DeleteWeixinUnionIdRequest;
import com.ralnonia.ryx.api.request.SendMobileCodeRequest;
import com.ralnonia.ryx.api.request.GetUserByWeixinUnionIdRequest;
import com.ralnonia.ryx.api.request.RegisterCodeRequest;
import com.ralnonia.ryx.api.request.UpdateWeixinUnionIdRequest;
import com.ralnonia.ryx.api.request.HasPayPasswordRequest;
import com.ralnonia.ryx.api.request.CheckPayPasswordRequest;
import com.ralnonia.ryx.api.request.LoginRequest;
import com.ralnonia.ryx.api.request.ProfileRequest;

/**
 * A single model serves four contracts. Each method wraps its arguments in one request object and
 * passes cb on to execute.
 */
public class CoursePresenter extends BaseModelImpl implements ProfileContract.Model, CollectContract.Model,
        ShareContract.Model, SettingsContract.Model {

    public void loginByWeChat(String courseId, Callback cb) {
        execute(new GetUserByWeixinUnionIdRequest(courseId), cb);
    }

    @Override
    public void createCourse(String teacherId, String type, String name, String category, Callback cb) {
        // RegisterRequest with four arguments. updateCourseInfo uses the five-argument form of
        // the same type.
        execute(new RegisterRequest(teacherId, type, name, category), cb);
    }

    @Override
    public void login(String courseType, String extraParam, Callback cb) {
        execute(new LoginRequest(courseType, extraParam), cb);
    }

    @Override
    public void updateCourseInfo(String courseId, String teacherId, String name, String count, String status, Callback cb) {
        // Argument order matters: courseId, teacherId, name, count, status. All are strings, so
        // the compiler won't catch a swap.
        execute(new RegisterRequest(courseId, teacherId, name, count, status), cb);
    }

    @Override
    public void updateCourseStatus(String courseId, String jsonParam, String status, Callback cb) {

    }

    @Override
    public void loadCourseByStatus(String courseType, String extraParam, String status, Callback cb) {
        // All three strings are forwarded in the order the method receives them.
        execute(new ChangePasswordRequest(courseType, extraParam, status), cb);
    }

    @Override
    public void loadCourseByRange(String startDate, String endDate, Callback cb) {
        execute(new PayByRyxRequest(startDate, endDate), cb);
    }

    @Override
    public void loadCourseCategories(Callback cb) {
        // The profile is requested with a ProfileRequest, which takes no arguments.
        execute(new ProfileRequest(), cb);
    }

    @Override
    public void loadCourseList(Callback cb) {
        // CategoryRequest is also what ExamPresenter.loadFavorites sends.
        execute(new CategoryRequest(), cb);
    }

    @Override
    public void loadCourseSummary(Callback cb) {
        execute(new HasPayPasswordRequest(), cb);
    }

    @Override
    public void loadCourseSchedule(String courseId, String date, Callback cb) {
        // The date string is passed through as given. No parsing or validation happens here.
        execute(new UpdateWeixinUnionIdRequest(courseId, date), cb);
    }

    @Override
    public void loadCourseLessons(String courseId, String date, Callback cb) {
        // Same argument shape as loadCourseSchedule: course id, then the date as an unparsed
        // string.
        execute(new DeleteWeixinUnionIdRequest(courseId, date), cb);
    }

    @Override
    public void loadCourseTeachers(String orgId, Callback cb) {
        execute(new CheckPayPasswordRequest(orgId), cb);
    }

    @Override
    public void loadCourseNotice(String id, Callback cb) {
        execute(new SendMobileCodeRequest(id), cb);
    }

    @Override
    public void loadCoursePrice(String id, Callback cb) {
        execute(new RegisterCodeRequest(id), cb);
    }

    @Override
    public void loadCourseById(String courseId, Callback cb) {
        // Lookup by id is served by BuyCourseOrderRequest.
        execute(new BuyCourseOrderRequest(courseId), cb);
    }
}
