package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.presenter.ExamCallback;

public interface AddressContract {

    interface View extends BaseView {
        void showAddresses(Object addresses);
        String getAddressId();
        String getReceiverName();
        String getReceiverPhone();
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void loadAddresses();
        /**
         * pos is an int index, and no bounds are stated at this level.
         */
        void selectAddress(int pos);
    }

    /**
     * Its methods come from ExamCallback.
     */
    interface Model extends ExamCallback {
    }
}
