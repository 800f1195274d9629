/*
 * Declares a course detail contract. The presenter reads the course id from the view, the model
 * fetches the detail through a callback, and the view shows it.
 */
package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.navigation.Navigation;

/**
 * Also extends Navigation, so the contract inherits whatever Navigation declares.
 */
public interface RewardContract extends Navigation {

    interface View extends BaseView {
        String getCourseId();
        void showCourseDetail(Object courseDetail);
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void getCourseDetail();
    }

    interface Model extends BaseModel {
        /**
         * Takes only the course id String, and the result goes to the callback.
         */
        void getCourseDetail(String courseId, Callback callback);
    }
}
