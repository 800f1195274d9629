/*
 * Sends OrderContract course actions, each built from one course id and handed with the callback
 * to the inherited execute method. Unlike the ChatContract model, it looks up course details with
 * the offline course detail request, while follow and unfollow use the same request types as that
 * model.
 */
package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.api.request.AddCourseFavoriteRequest;
import com.ralnonia.ryx.api.request.CancelFollowCourseRequest;
import com.ralnonia.ryx.api.request.OfflineCourseDetailRequest;
import com.ralnonia.ryx.api.request.SaveApplyOrderRequest;
import com.ralnonia.ryx.contract.OrderContract;

public class OrderApi extends BaseModelImpl implements OrderContract.Model {

    public OrderApi(){

    }

    @Override
    public void follow(String courseId, Callback callback) {
        execute(new AddCourseFavoriteRequest(courseId), callback);
    }

    /**
     * The id is the only value in the apply request, and nothing here checks it for empty before
     * it is sent.
     */
    @Override
    public void applyCourse(String courseId,Callback callback) {
        // applyCourse sends a SaveApplyOrderRequest built from the given value.
        execute(new SaveApplyOrderRequest(courseId), callback);
    }

    @Override
    public void unfollow(String courseId, Callback callback) {
        // unfollow sends a CancelFollowCourseRequest.
        execute(new CancelFollowCourseRequest(courseId), callback);
    }

    @Override
    public void getCourseDetail(String courseId,Callback callback) {
        // getCourseDetail sends an OfflineCourseDetailRequest built from courseId.
        execute(new OfflineCourseDetailRequest(courseId), callback);
    }
}
