package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.presenter.CourseCallback;

public interface SettingsContract {

    /**
     * The pay password, order id and using-coupon flag come from the view as Strings.
     */
    interface View extends BaseView {
        String getPayPassword();
        String getOrderId();
        String getUsingCoupon();
        void showPasswordState(Object hasPassword);
        void showPasswordChecked(Object result);
        void showPaySuccess(Object result);
    }
    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void hasPayPassword();
        void checkPayPassword();
        void payByRyx();
    }

    /**
     * Adds nothing, so its methods come from CourseCallback.
     */
    interface Model extends CourseCallback {
    }
}
