/*
 * Course actions for CouponContract. Tipping, following, applying, unfollowing, loading detail and
 * paying by Alipay or WeChat each wrap their arguments in one request and call execute. The class
 * holds no fields.
 */
package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.CouponContract;
import com.ralnonia.ryx.api.request.VideoCourseDetailRequest;
import com.ralnonia.ryx.api.request.SaveDashangOrderRequest;
import com.ralnonia.ryx.api.request.AddCourseFavoriteRequest;
import com.ralnonia.ryx.api.request.CancelFollowCourseRequest;
import com.ralnonia.ryx.api.request.SaveApplyOrderRequest;
import com.ralnonia.ryx.api.request.PayByAlipayRequest;
import com.ralnonia.ryx.api.request.PayByWeixinRequest;

/**
 * Course actions model. Each call builds one request and passes the callback through unchanged.
 */
public class ScorePresenter extends BaseModelImpl implements CouponContract.Model {

    @Override
    public void createTipOrder(float amount, String courseId, Callback callback) {
        // The float amount becomes text through string concatenation, so 5.0f is sent as "5.0" and
        // 12.5f as "12.5".
        execute(new SaveDashangOrderRequest("" +amount, courseId), callback);
    }

    @Override
    public void follow(String courseId, Callback callback) {
        execute(new AddCourseFavoriteRequest(courseId), callback);
    }

    @Override
    public void applyCourse(String courseId, Callback callback) {
        execute(new SaveApplyOrderRequest(courseId), callback);
    }

    @Override
    public void unfollow(String courseId, Callback callback) {
        execute(new CancelFollowCourseRequest(courseId), callback);
    }

    /**
     * Detail comes from VideoCourseDetailRequest, while AnnouncementPresenter.getCourseDetail uses
     * OnlineCourseDetailRequest for the same signature.
     */
    @Override
    public void getCourseDetail(String courseId, Callback callback) {
        execute(new VideoCourseDetailRequest(courseId), callback);
    }

    /**
     * Both payment calls pass the literal "false" as the second request value, as
     * HomeworkPresenter does.
     */
    @Override
    public void requestAlipay(String orderId, Callback callback) {
        execute(new PayByAlipayRequest(orderId, "false"), callback);
    }

    @Override
    public void requestWxPay(String orderId, Callback callback) {
        execute(new PayByWeixinRequest(orderId, "false"), callback);
    }
}
