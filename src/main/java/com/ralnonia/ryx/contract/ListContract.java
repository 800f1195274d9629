package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.presenter.ExamCallback;

public interface ListContract {

    interface View extends BaseView {
        void showList(Object list);
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void loadFollowCourseCount();
        /**
         * type is passed through as is, and no bounds are stated here.
         */
        void loadFollowedCourses(int type);
    }

    /**
     * Its methods come from ExamCallback.
     */
    interface Model extends ExamCallback {
    }
}
