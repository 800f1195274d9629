/*
 * Declares a course detail contract covering loading, follow and unfollow, applying, tipping and
 * paying by WeChat or Alipay. The view supplies the course id through getCourseId, and each model
 * call reports through a Callback. Results reach the view's show methods as untyped Objects.
 */
package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface CouponContract {

    interface View extends BaseView {
        void showWxPayOrder(Object wxPayOrder);
        String getCourseId();
        void showTipResult(Object tipResult);
        void showFollowed(Object result);
        void showApplyOrder(Object order);
        void showCourseDetail(Object courseDetail);
        void showUnfollowed(Object result);
        void showTipOrder(Object tipOrder);
        void showAlipayOrder(Object alipayOrder);
        void showPhoneDialog();
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void unfollow();
        /**
         * Takes the order id as an argument rather than reading it from the view; requestAlipay
         * does the same.
         */
        void requestWxPay(String orderId);
        /**
         * The presenter takes an int type, but the model's createTipOrder has no type parameter
         * and takes the course id String instead.
         */
        void createTipOrder(float amount, int type);
        void follow();
        void applyCourse();
        void requestAlipay(String orderId);
        void getCourseDetail();
    }

    interface Model extends BaseModel {
        /**
         * Most model calls identify the course only by its id String.
         */
        void follow(String courseId, Callback callback);
        /**
         * The pay requests take an order id, while follow, apply and detail take a course id.
         */
        void requestWxPay(String orderId, Callback callback);
        /**
         * amount is a float here.
         */
        void createTipOrder(float amount, String courseId, Callback callback);
        /**
         * Takes the course id too; the reply is the new order.
         */
        void applyCourse(String courseId, Callback callback);
        void unfollow(String courseId, Callback callback);
        void requestAlipay(String orderId, Callback callback);
        void getCourseDetail(String courseId, Callback callback);
    }
}
