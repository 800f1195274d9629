package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface MapContract {

    interface View extends BaseView {
        void showEvaluateSuccess(Object result);
        String getScore();
        String getCommentText();
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void evaluateCourse();
    }

    interface Model extends BaseModel {
        /**
         * Score and comment text are both Strings in score, descr order, so swapping them still
         * compiles.
         */
        void evaluateCourse(String score, String descr, Callback callback);
    }
}
