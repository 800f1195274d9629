/*
 * Declares a login contract in which the view supplies phone and password, and the presenter
 * checks the input and logs in.
 */
package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.presenter.CourseCallback;

public interface CollectContract {

    interface View extends BaseView {
        void showLoginSuccess();
        String getPassword();
        String getPhone();
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void login();
        /**
         * Returns a boolean, so a caller can skip login when the input fails the check.
         */
        boolean checkInput();
    }

    interface Model extends CourseCallback {
    }
}
