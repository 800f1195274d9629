package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.CollectContract;
import com.ralnonia.ryx.contract.ProfileContract;
import com.ralnonia.ryx.contract.SettingsContract;
import com.ralnonia.ryx.contract.ShareContract;
import com.ralnonia.ryx.net.request.AllCoursesRequest;
import com.ralnonia.ryx.net.request.CourseByRangeRequest;
import com.ralnonia.ryx.net.request.CourseByStatusRequest;
import com.ralnonia.ryx.net.request.CourseDetailRequest;
import com.ralnonia.ryx.net.request.CourseInfoRequest;
import com.ralnonia.ryx.net.request.CourseLessonsRequest;
import com.ralnonia.ryx.net.request.CourseNoticeRequest;
import com.ralnonia.ryx.net.request.CourseOutlineRequest;
import com.ralnonia.ryx.net.request.CoursePriceRequest;
import com.ralnonia.ryx.net.request.CourseScheduleRequest;
import com.ralnonia.ryx.net.request.CourseSummaryRequest;
import com.ralnonia.ryx.net.request.CourseTeachersRequest;
import com.ralnonia.ryx.net.request.CourseTypeRequest;
import com.ralnonia.ryx.net.request.EmptyRequest;

/**
 * A single model serves four contracts. Each method wraps its arguments in one request object and
 * passes cb on to execute.
 */
public class CoursePresenter extends BaseModelImpl implements ProfileContract.Model, CollectContract.Model,
        ShareContract.Model, SettingsContract.Model {

    public void loadCourseOutline(String courseId, Callback cb) {
        execute(new CourseOutlineRequest(courseId), cb);
    }

    @Override
    public void createCourse(String teacherId, String type, String name, String category, Callback cb) {
        // CourseInfoRequest with four arguments. updateCourseInfo uses the five-argument form of
        // the same type.
        execute(new CourseInfoRequest(teacherId, type, name, category), cb);
    }

    @Override
    public void loadCourseByType(String courseType, String extraParam, Callback cb) {
        execute(new CourseTypeRequest(courseType, extraParam), cb);
    }

    @Override
    public void updateCourseInfo(String courseId, String teacherId, String name, String count, String status, Callback cb) {
        // Argument order matters: courseId, teacherId, name, count, status. All are strings, so
        // the compiler won't catch a swap.
        execute(new CourseInfoRequest(courseId, teacherId, name, count, status), cb);
    }

    @Override
    public void updateCourseStatus(String courseId, String jsonParam, String status, Callback cb) {

    }

    @Override
    public void loadCourseByStatus(String courseType, String extraParam, String status, Callback cb) {
        // All three strings are forwarded in the order the method receives them.
        execute(new CourseByStatusRequest(courseType, extraParam, status), cb);
    }

    @Override
    public void loadCourseByRange(String startDate, String endDate, Callback cb) {
        execute(new CourseByRangeRequest(startDate, endDate), cb);
    }

    @Override
    public void loadCourseCategories(Callback cb) {
        // Categories are requested with an EmptyRequest, which takes no arguments.
        execute(new EmptyRequest(), cb);
    }

    @Override
    public void loadCourseList(Callback cb) {
        // AllCoursesRequest is also what ExamPresenter.loadFavorites sends.
        execute(new AllCoursesRequest(), cb);
    }

    @Override
    public void loadCourseSummary(Callback cb) {
        execute(new CourseSummaryRequest(), cb);
    }

    @Override
    public void loadCourseSchedule(String courseId, String date, Callback cb) {
        // The date string is passed through as given. No parsing or validation happens here.
        execute(new CourseScheduleRequest(courseId, date), cb);
    }

    @Override
    public void loadCourseLessons(String courseId, String date, Callback cb) {
        // Same argument shape as loadCourseSchedule: course id, then the date as an unparsed
        // string.
        execute(new CourseLessonsRequest(courseId, date), cb);
    }

    @Override
    public void loadCourseTeachers(String orgId, Callback cb) {
        execute(new CourseTeachersRequest(orgId), cb);
    }

    @Override
    public void loadCourseNotice(String id, Callback cb) {
        execute(new CourseNoticeRequest(id), cb);
    }

    @Override
    public void loadCoursePrice(String id, Callback cb) {
        execute(new CoursePriceRequest(id), cb);
    }

    @Override
    public void loadCourseById(String courseId, Callback cb) {
        // Lookup by id is served by CourseDetailRequest.
        execute(new CourseDetailRequest(courseId), cb);
    }
}
