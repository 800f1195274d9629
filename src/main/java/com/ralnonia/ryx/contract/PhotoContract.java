package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface PhotoContract {

    interface View extends BaseView {
        String getCurrentPage();
        void showPaySuccess(Object result);
        void showExperienceCoupons(Object couponList);
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        /**
         * The order's course ids come first, then the coupon id.
         */
        void payByExperience(String orderCourseIds, String couponId);
        void loadExperienceCoupons();
    }

    interface Model extends BaseModel {
        /**
         * orderCourseIds comes before couponId, and both are Strings.
         */
        void payByExperience(String orderCourseIds, String couponId, Callback callback);
        /**
         * Sends the page number only.
         */
        void loadExperienceCoupons(String currentPage, Callback callback);
    }
}
