package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface OrderContract {

    /**
     * Besides showCourseDetail, the view has separate apply-order, followed and unfollowed states,
     * plus the call permission request and the phone dialog.
     */
    interface View extends BaseView {
        void showCourseDetail(Object courseDetail);
        String getCourseId();
        void requestCallPermission();
        void showApplyOrder(Object order);
        void showFollowed(Object result);
        void showUnfollowed(Object result);
        void showPhoneDialog();
    }


    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {

        void checkCallPermission();
        void unfollow();
        void follow();
        void applyCourse();
        void getCourseDetail();
    }

    interface Model extends BaseModel {

        /**
         * Each call identifies the course only by its id String and reports back through the
         * callback.
         */
        void follow(String courseId, Callback callback);
        void applyCourse(String courseId, Callback callback);
        void unfollow(String courseId, Callback callback);
        void getCourseDetail(String courseId, Callback callback);
    }
}
