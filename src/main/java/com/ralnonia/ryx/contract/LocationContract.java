package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface LocationContract {

    interface View extends BaseView {
        void showPasswordReset(Object result);
        void showCodeSent(Object result);
        String getPassword();
        String getPhone();
        String getConfirmPassword();
        String getVerifyCode();
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void sendSmsCode();
        void resetPassword();
    }

    interface Model extends BaseModel {
        /**
         * Takes only the mobile, unlike resetPassword below.
         */
        void sendSmsCode(String mobile, Callback callback);
        /**
         * Takes the mobile together with the verify code and password Strings.
         */
        void resetPassword(String mobile, String verifyCode, String password, Callback callback);
    }
}
