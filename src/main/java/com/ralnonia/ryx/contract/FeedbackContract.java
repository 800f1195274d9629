package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface FeedbackContract {

    interface View extends BaseView {
        void onOrderCreated(Object order);
        String getChargeMoney();
        void onAlipayInfo(Object alipayInfo);
        void onWxPayInfo(Object wxPayInfo);
        void onOrderSubmitted(Object order);
    }

    /**
     * The two save calls start a payment; requestAlipay and requestWxPay then pay the saved
     * order.
     */
    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void requestAlipay(String orderId);
        void requestWxPay(String orderId);
        void saveBalanceOrderForWxPay();
        void saveBalanceOrderForAlipay();
    }

    /**
     * Only the amount text goes here.
     */
    interface Model extends BaseModel {
        void saveBalanceOrder(String amount, Callback callback);
        /**
         * Both pay calls identify the saved order by its id String.
         */
        void requestWxPay(String orderId, Callback callback);
        void requestAlipay(String orderId, Callback callback);
    }
}
