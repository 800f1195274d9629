/*
 * Loads a task list. startTask takes the value from getTaskType, asks the model for a course
 * detail with it, and shows the reply as the task list. The view type comes from TaskContract and
 * the model type from ChatContract; createModel returns a CourseApi.
 */
package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.ChatContract;
import com.ralnonia.ryx.contract.TaskContract;
import com.ralnonia.ryx.presenter.impl.CourseApi;

public class ShopPresenter extends BasePresenter<TaskContract.View, ChatContract.Model> implements TaskContract.Presenter {
    public ShopPresenter(TaskContract.View view) {
        super(view);
    }

    @Override
    public void startTask() {

        // The value from getTaskType is sent as the course id argument of getCourseDetail.
        String courseId = view.getTaskType();
        model.getCourseDetail(courseId, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showTaskList(data);
                }
            }

            @Override
            public void onError(String ex) {
                super.onError(ex);
                if (view != null) {
                    view.hideLoading();
                    view.hideTaskList();
                }

            }

            @Override
            public void onFinish() {
                if (view != null) {
                    view.hideLoading();
                    view.hideTaskList();
                }
            }
        });
    }


    @Override
    public ChatContract.Model createModel() {
        return new CourseApi();
    }
}
