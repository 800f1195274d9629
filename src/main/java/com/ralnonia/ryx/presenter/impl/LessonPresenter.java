package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.AddressContract;
import com.ralnonia.ryx.contract.ListContract;
import com.ralnonia.ryx.contract.TradeContract;
import com.ralnonia.ryx.entity.enums.ECourseType;
import com.ralnonia.ryx.api.request.FollowCourseCountRequest;
import com.ralnonia.ryx.api.request.SearchVideoCourseListRequest;
import com.ralnonia.ryx.api.request.FollowCourseRequest;
import com.ralnonia.ryx.api.request.OrderDetailRequest;
import com.ralnonia.ryx.api.request.SearchOfflineCourseListRequest;
import com.ralnonia.ryx.api.request.MyOffLineCourseRequest;
import com.ralnonia.ryx.api.request.SearchOnlineCourseListRequest;
import com.ralnonia.ryx.api.request.MyOnLineCourseRequest;
import com.ralnonia.ryx.api.request.MyVideoCourseRequest;

/**
 * Serves three contracts. Lesson calls pick their request type from courseType.
 */
public class LessonPresenter extends BaseModelImpl implements TradeContract.Model, AddressContract.Model, ListContract.Model {

    @Override
    public void loadLessons(int courseType, String teacherId, Callback callback) {
        // ONLINE sends teacherId. OFFLINE, and any other value, build requests without it.
        execute(courseType == ECourseType.ONLINE.getValue() ? new MyOnLineCourseRequest(teacherId)
                : courseType == ECourseType.OFFLINE.getValue() ? new MyOffLineCourseRequest() : new MyVideoCourseRequest(),
                callback);
    }

    @Override
    public void createLesson(int courseType, String teacherId, String title, String category, Callback callback) {
        // Only ONLINE sends title and category. OFFLINE and any other value send teacherId alone.
        execute(courseType == ECourseType.ONLINE.getValue() ? new SearchOnlineCourseListRequest(teacherId, title, category)
                : courseType == ECourseType.OFFLINE.getValue() ? new SearchOfflineCourseListRequest(teacherId)
                : new SearchVideoCourseListRequest(teacherId), callback);
    }

    @Override
    public void cancelLesson(int lessonId, Callback callback) {
    }

    @Override
    public void loadLessonDetail(int lessonId, Callback callback) {
        // lessonId is an int and goes in as is.
        execute(new FollowCourseRequest(lessonId), callback);
    }

    @Override
    public void loadLessonStatus(int lessonId, Callback callback) {

    }

    @Override
    public void loadLessonMaterials(int teacherId, Callback callback) {

    }

    @Override
    public void loadLessonNotes(String courseId, Callback callback) {
        execute(new OrderDetailRequest(courseId), callback);
    }

    @Override
    public void loadLessonCategories(Callback callback) {
        execute(new FollowCourseCountRequest(), callback);
    }

    @Override
    public void loadLessonsByRange(int courseType, String organizationId, String teacherId, Callback callback) {
        // The same three-way choice as loadLessons. ONLINE here passes organizationId, then
        // teacherId.
        execute(courseType == ECourseType.ONLINE.getValue() ? new MyOnLineCourseRequest(organizationId, teacherId)
                : courseType == ECourseType.OFFLINE.getValue() ? new MyOffLineCourseRequest() : new MyVideoCourseRequest(),
                callback);
    }
}
