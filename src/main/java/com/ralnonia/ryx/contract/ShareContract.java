/*
 * Declares a change-password contract. The view supplies the old, new and confirm passwords, and
 * the presenter changes the password and then tells the view it succeeded.
 */
package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.presenter.CourseCallback;

/**
 * 分享 Contract — Model 继承 CourseCallback
 */
public interface ShareContract {

    interface View extends BaseView {
        String getConfirmPassword();
        String getNewPassword();
        String getOldPassword();
        void showPasswordChanged();
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void changePassword();
    }

    interface Model extends CourseCallback {
    }
}
