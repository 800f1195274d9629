package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface DownloadContract {

    interface View extends BaseView {
        String getVerifyCode();
        String getMobile();
        void showMobileBound(Object result);
        void showCodeSent(Object result);
    }

    /**
     * The presenter sends the SMS code and binds the mobile; the view supplies both fields.
     */
    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void sendSmsCode();
        void bindMobile();
    }

    interface Model extends BaseModel {
        void sendSmsCode(String mobile, Callback callback);
        /**
         * Binding takes the verify code too, while sendSmsCode takes only the mobile.
         */
        void bindMobile(String mobile, String verifyCode, Callback callback);
    }
}
