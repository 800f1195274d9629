/*
 * Declares a task contract. The presenter starts a task, the model loads the task status for a
 * type String, and the view shows or hides the task list.
 */
package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface TaskContract {

    interface View extends BaseView {
        void showTaskList(Object taskList);
        void hideTaskList();
        String getTaskType();
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void startTask();
    }

    interface Model extends BaseModel {
        /**
         * type is a String, matching what the view's getTaskType returns.
         */
        void loadTaskStatus(String type, Callback callback);
    }
}
