package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface OrderContract {

    /**
     * Besides showOrder, the view has separate list, detail, error and empty states, plus a way to
     * hide the loading state.
     */
    interface View extends BaseView {
        void showOrder(Object order);
        String getOrderNo();
        void hideOrderLoading();
        void showOrderList(Object orderList);
        void showOrderDetail(Object orderDetail);
        void showOrderError(Object orderError);
        void showOrderEmpty();
    }


    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {

        void loadOrders();
        void refreshOrders();
        void submitOrder();
        void getOrder();
        void clearOrder();
    }

    interface Model extends BaseModel {

        /**
         * Each call identifies the order only by a String tag and reports back through the
         * callback.
         */
        void queryOrder(String tag, Callback callback);
        void cancelOrder(String tag, Callback callback);
        void confirmOrder(String tag, Callback callback);
        void refundOrder(String tag, Callback callback);
    }
}
