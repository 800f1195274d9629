package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.presenter.ExamCallback;

public interface ListContract {

    interface View extends BaseView {
        void showList(Object list);
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void loadList();
        /**
         * pos is an int index, and no bounds are stated here.
         */
        void selectItem(int pos);
    }

    /**
     * Its methods come from ExamCallback.
     */
    interface Model extends ExamCallback {
    }
}
