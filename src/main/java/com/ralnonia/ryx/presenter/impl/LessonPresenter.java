/*
 * Course model for three contracts. The list and search methods compare courseType against the
 * ECourseType ONLINE and OFFLINE values and choose a request type from the result, using the video
 * request for any other value. The remaining methods that send a request wrap their argument in
 * one request and pass it with the callback to execute.
 */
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
 * Serves three contracts. Course list calls pick their request type from courseType.
 */
public class LessonPresenter extends BaseModelImpl implements TradeContract.Model, AddressContract.Model, ListContract.Model {

    /**
     * The ternaries are tested in order, ONLINE first and then OFFLINE. The last branch catches
     * every other int, including values that no enum constant has.
     */
    @Override
    public void loadMyCourses(int courseType, String currentPage, Callback callback) {
        // ONLINE sends currentPage. OFFLINE, and any other value, build requests without it.
        execute(courseType == ECourseType.ONLINE.getValue() ? new MyOnLineCourseRequest(currentPage)
                : courseType == ECourseType.OFFLINE.getValue() ? new MyOffLineCourseRequest() : new MyVideoCourseRequest(),
                callback);
    }

    /**
     * Example: for a video course type this builds SearchVideoCourseListRequest(currentPage), so a
     * keyword the user typed is not sent.
     */
    @Override
    public void searchCourses(int courseType, String currentPage, String keyword, String category, Callback callback) {
        // Only ONLINE sends keyword and category. OFFLINE and any other value send currentPage
        // alone.
        execute(courseType == ECourseType.ONLINE.getValue() ? new SearchOnlineCourseListRequest(currentPage, keyword, category)
                : courseType == ECourseType.OFFLINE.getValue() ? new SearchOfflineCourseListRequest(currentPage)
                : new SearchVideoCourseListRequest(currentPage), callback);
    }

    @Override
    public void cancelLesson(int lessonId, Callback callback) {
    }

    /**
     * Unlike the list methods, type is not compared against ECourseType here, and
     * FollowCourseRequest receives it directly.
     */
    @Override
    public void loadFollowedCourses(int type, Callback callback) {
        // type is an int and goes in as is.
        execute(new FollowCourseRequest(type), callback);
    }

    @Override
    public void loadLessonStatus(int lessonId, Callback callback) {

    }

    @Override
    public void loadLessonMaterials(int teacherId, Callback callback) {

    }

    /**
     * orderId is forwarded as a string without checks, and the detail reaches the caller only
     * through callback.
     */
    @Override
    public void loadOrderDetail(String orderId, Callback callback) {
        execute(new OrderDetailRequest(orderId), callback);
    }

    /**
     * Takes no input, so FollowCourseCountRequest is built without arguments.
     */
    @Override
    public void loadFollowCourseCount(Callback callback) {
        execute(new FollowCourseCountRequest(), callback);
    }

    /**
     * Unlike the three-argument overload, the ONLINE branch also passes category. The OFFLINE and
     * video branches still ignore both currentPage and category.
     */
    @Override
    public void loadMyCourses(int courseType, String currentPage, String category, Callback callback) {
        // The same three-way choice as the other loadMyCourses. ONLINE here passes currentPage,
        // then category.
        execute(courseType == ECourseType.ONLINE.getValue() ? new MyOnLineCourseRequest(currentPage, category)
                : courseType == ECourseType.OFFLINE.getValue() ? new MyOffLineCourseRequest() : new MyVideoCourseRequest(),
                callback);
    }
}
