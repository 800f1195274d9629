package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface SearchContract {

    interface View extends BaseView {
        String getOrderId();
        void showAlipayInfo(Object alipayInfo);
        void showBalance(Object balance);
        String getUsingCoupon();
        /**
         * Takes any Object, so the type of the pay info passed in is not checked here.
         */
        void showWxPayInfo(Object wxPayInfo);
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void aliPay();
        void loadBalance();
        void wxPay();
    }

    interface Model extends BaseModel {
        /**
         * orderId and isUsingCoupon are both Strings, so the compiler will not catch them being
         * swapped. requestWxPay takes the same pair.
         */
        void requestAlipay(String orderId, String isUsingCoupon, Callback callback);
        void requestWxPay(String orderId, String isUsingCoupon, Callback callback);
        /**
         * Takes no input.
         */
        void loadBalance(Callback callback);
    }
}
