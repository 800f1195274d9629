/*
 * Declares an order list contract. The presenter reads the flag and the page from the view, the
 * model loads that page through a callback, and the view shows the list.
 */
package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface UploadContract {

    /**
     * getFlag and getCurrentPage correspond to the two strings loadOrderList takes.
     */
    interface View extends BaseView {
        String getFlag();
        String getCurrentPage();
        void showOrderList(Object orderList);
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void loadOrderList();
    }

    interface Model extends BaseModel {
        /**
         * Both inputs are Strings in flag, page order, so swapping them still compiles.
         */
        void loadOrderList(String flag, String currentPage, Callback callback);
    }
}
