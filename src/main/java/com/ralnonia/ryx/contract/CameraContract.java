package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface CameraContract {

    interface View extends BaseView {
        void showVouchers(Object vouchers);
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void loadCoupons();
    }

    interface Model extends BaseModel {
        /**
         * Takes only a callback, which is where the voucher list arrives.
         */
        void loadCoupons(Callback callback);
    }
}
