/*
 * Declares a change-mobile contract. The presenter sends one code to the old phone and one to the
 * new phone, then changes the mobile using both phones and both codes read from the view.
 */
package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface MessageContract {

    /**
     * The change and code-sent results are all passed as untyped Objects.
     */
    interface View extends BaseView {
        void showMobileChanged(Object result);
        String getNewPhone();
        String getOldVerifyCode();
        String getOldPhone();
        String getNewVerifyCode();
        void showNewPhoneCodeSent(Object result);
        void showOldPhoneCodeSent(Object result);
    }
    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void sendNewPhoneCode();
        void changeMobile();
        void sendOldPhoneCode();
    }

    /**
     * The two code requests take only the mobile.
     */
    interface Model extends BaseModel {
        /**
         * The order is old phone, old code, new phone, new code, all Strings, so swapped arguments
         * still compile.
         */
        void changeMobile(String oldPhone, String oldVerifyCode, String newPhone, String newVerifyCode, Callback callback);
        void sendSmsCode(String mobile, Callback callback);
        /**
         * Has the same signature as sendSmsCode, so a call to the wrong one of the two still
         * compiles.
         */
        void sendSmsCodeToUnregistered(String mobile, Callback callback);
    }
}
