/*
 * Turns each ChatContract course action into one request object and passes it, with the caller's
 * callback, to the inherited execute method. The class keeps no fields, so its calls share no
 * state and need no particular order.
 */
package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.api.request.BuyCourseOrderRequest;
import com.ralnonia.ryx.api.request.OnlineCourseDetailRequest;
import com.ralnonia.ryx.api.request.CourseEvaluateRequest;
import com.ralnonia.ryx.api.request.AddCourseFavoriteRequest;
import com.ralnonia.ryx.api.request.CancelFollowCourseRequest;
import com.ralnonia.ryx.contract.ChatContract;

/**
 * Model for ChatContract. Some request types are shared: both getCourseDetail calls build a
 * OnlineCourseDetailRequest (with and without a sort), and unfollow uses CancelFollowCourseRequest.
 */
public class CourseApi extends BaseModelImpl implements ChatContract.Model {

    public CourseApi(){

    }

    @Override
    public void getCourseDetail(String courseId, int sort, Callback callback) {
        // sort goes into the request as an int, with no range check here.
        execute(new OnlineCourseDetailRequest(courseId, sort), callback);
    }

    @Override
    public void evaluateCourse(String score, String descr, String objId, String objer, String category, Callback callback) {
        // The five strings are positional and unchecked here, so swapping two arguments changes
        // which request field each value fills.
        execute(new CourseEvaluateRequest(score, descr, objId, objer, category), callback);
    }

    @Override
    public void buyCourseOrder(String courseIds, Callback callback) {
        // The no-argument buyCourseOrder in CoursePresenter filters out empty and "[]" before
        // calling, but this method sends whatever string it receives.
        execute(new BuyCourseOrderRequest(courseIds), callback);
    }

    @Override
    public void unfollow(String courseId,Callback callback) {
        execute(new CancelFollowCourseRequest(courseId), callback);
    }

    @Override
    public void getCourseDetail(String courseId, Callback callback) {
        execute(new OnlineCourseDetailRequest(courseId), callback);
    }

    @Override
    public void follow(String courseId, Callback callback) {
        // follow builds an AddCourseFavoriteRequest from courseId.
        execute(new AddCourseFavoriteRequest(courseId), callback);
    }

    @Override
    public void syncMessages(String conversationId, Callback callback) {

    }
}
