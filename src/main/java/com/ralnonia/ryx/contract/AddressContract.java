package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.presenter.ExamCallback;

public interface AddressContract {

    interface View extends BaseView {
        void onCourseListResult(Object courses);
        String getPage();
        String getKeyword();
        String getCategoryId();
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void loadMyCourses();
        /**
         * courseType is an ECourseType value, and no bounds are stated at this level.
         */
        void loadCourseList(int courseType);
    }

    /**
     * Its methods come from ExamCallback.
     */
    interface Model extends ExamCallback {
    }
}
