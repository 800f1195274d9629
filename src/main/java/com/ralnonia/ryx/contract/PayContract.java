package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

/**
 * Groups the pay feature's view, presenter and model types.
 */
public interface PayContract {

    interface View extends BaseView {
        void showPayData(Object data);
    }

    /**
     * A second view type alongside View. It adds status, error and pay-method access, and a class
     * may implement either one.
     */
    interface Screen extends BaseView {
        void showPayStatus(Object status);
        void showPayError(Object error);
        String getPayMethod();
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void startPay();
        /**
         * totalFee is a String, and it is followed by notifyUrl and an int type. payOrder takes
         * the same values plus a callback.
         */
        void submitPay(String appId, String orderNo, String body, String totalFee,
                       String notifyUrl, int type);
        void handleResult(int order);
    }

    interface Model extends BaseModel {
        void payOrder(String appId, String orderNo, String body, String totalFee,
                      String notifyUrl, int type, Callback callback);
        /**
         * Results arrive through the callback rather than as a return value.
         */
        void queryPayResult(int order, String orderNo, Callback callback);
        void queryBalance(Callback callback);
    }
}
