/*
 * Declares a register and login contract. The view supplies invite code, phone, password and
 * verify code, and the presenter sends codes, registers, logs in, or registers with a WeChat union
 * id.
 */
package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.presenter.CourseCallback;

public interface ProfileContract {

    /**
     * The view exposes the four editable fields as Strings, plus code-sent, register-success,
     * login-success and WeChat-register signals.
     */
    interface View extends BaseView {
        String getInviteCode();
        String getPhone();
        String getPassword();
        String getVerifyCode();
        void showCodeSent();
        void showRegisterSuccess();
        void showLoginSuccess();
        void showWeChatRegisterSuccess(boolean isNewUser);
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void sendVerifyCode();
        void sendPhoneCode();
        /**
         * The union id is passed in rather than read from the view, and showWeChatRegisterSuccess
         * reports whether the user is new.
         */
        void registerWithWeChat(String weixinUnionId);
        void login();
        void register();
    }

    interface Model extends CourseCallback {
    }
}
