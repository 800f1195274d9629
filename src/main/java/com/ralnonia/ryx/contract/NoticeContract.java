package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface NoticeContract {

    interface View extends BaseView {
        void showPayPasswordChanged(Object result);
        String getPassword();
        String getMobile();
        String getConfirmPassword();
        void showSmsCodeSent(Object result);
        String getVerifyCode();
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void sendSmsCode();
        void changePayPassword();
    }

    interface Model extends BaseModel {
        /**
         * Mobile, code and password are all Strings, so swapped arguments still compile.
         */
        void changePayPassword(String mobile, String verifyCode, String password, Callback callback);
        /**
         * The mobile is the only value sent.
         */
        void sendSmsCode(String mobile, Callback callback);
    }
}
