package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.presenter.ExamCallback;

public interface TradeContract {

    interface View extends BaseView {
        String getPageIndex();
        void showCourses(Object courses);
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        /**
         * courseType is an ECourseType value, and no bounds are stated here.
         */
        void loadMyCourses(int courseType);
    }

    /**
     * Its methods come from ExamCallback.
     */
    interface Model extends ExamCallback {
    }
}
