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
 * Coupon model. Each call builds one request and passes the callback through unchanged.
 */
public class ScorePresenter extends BaseModelImpl implements CouponContract.Model {

    @Override
    public void useCoupon(float amount, String orderId, Callback callback) {
        // Concatenating with "" turns the float into text: 2.5f becomes "2.5" and 10f becomes
        // "10.0".
        execute(new SaveDashangOrderRequest("" +amount, orderId), callback);
    }

    @Override
    public void queryCoupon(String accountSid, Callback callback) {
        execute(new AddCourseFavoriteRequest(accountSid), callback);
    }

    @Override
    public void receiveCoupon(String orderId, Callback callback) {
        execute(new SaveApplyOrderRequest(orderId), callback);
    }

    @Override
    public void expireCoupon(String accountSid, Callback callback) {
        execute(new CancelFollowCourseRequest(accountSid), callback);
    }

    @Override
    public void exchangeCoupon(String orderId, Callback callback) {
        execute(new VideoCourseDetailRequest(orderId), callback);
    }

    @Override
    public void shareCoupon(String orderId, Callback callback) {
        // The second argument is the literal string "false", not a boolean.
        execute(new PayByAlipayRequest(orderId, "false"), callback);
    }

    @Override
    public void verifyCoupon(String orderId, Callback callback) {
        // Here too the fixed second argument is the string "false".
        execute(new PayByWeixinRequest(orderId, "false"), callback);
    }

    // The live screens send the same requests under their own names: PcLivePlayActivity uses the
    // first name of each pair, PcLivePlayDocActivity the second.
    public void getCourseDetail(String courseId, Callback callback) {
        exchangeCoupon(courseId, callback);
    }

    public void loadCourseDetail(String courseId, Callback callback) {
        exchangeCoupon(courseId, callback);
    }

    public void follow(String courseId, Callback callback) {
        queryCoupon(courseId, callback);
    }

    public void followCourse(String courseId, Callback callback) {
        queryCoupon(courseId, callback);
    }

    public void unfollow(String courseId, Callback callback) {
        expireCoupon(courseId, callback);
    }

    public void unfollowCourse(String courseId, Callback callback) {
        expireCoupon(courseId, callback);
    }

    public void createTipOrder(float amount, String courseId, Callback callback) {
        useCoupon(amount, courseId, callback);
    }

    public void createReward(float amount, String courseId, Callback callback) {
        useCoupon(amount, courseId, callback);
    }

    public void requestWxPay(String orderId, Callback callback) {
        verifyCoupon(orderId, callback);
    }

    public void createWxPayOrder(String orderId, Callback callback) {
        verifyCoupon(orderId, callback);
    }

    public void requestAlipay(String orderId, Callback callback) {
        shareCoupon(orderId, callback);
    }

    public void createAlipayOrder(String orderId, Callback callback) {
        shareCoupon(orderId, callback);
    }
}
