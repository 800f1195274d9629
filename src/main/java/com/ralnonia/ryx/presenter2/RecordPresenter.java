/*
 * Manages followed teachers. loadFollowedTeachers fetches the list and shows a loading text when
 * the request starts, and cancelFollowTeacher drops one teacher by id. Both use the inherited
 * model field; createModel returns an OnlineCoursePresenter.
 */
package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.LiveContract;
import com.ralnonia.ryx.presenter.impl.OnlineCoursePresenter;

public class RecordPresenter extends BasePresenter<LiveContract.View, LiveContract.Model> implements LiveContract.Presenter {
    public RecordPresenter(LiveContract.View view) {
        super(view);
    }


    @Override
    public void loadFollowedTeachers() {
        // No view input is read, so this can start before the view holds any state.
        model.loadFollowedTeachers(new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showFollowedTeachers(data);
                }
            }

            @Override
            public void onStart() {
                if (view != null) {
                    view.showLoadingText("加载中");
                }
            }
        });
    }

    @Override
    public void cancelFollowTeacher(int teacherId) {
        // The teacher id is passed through unchecked, and the result goes to the view.
        model.cancelFollowTeacher(teacherId, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    // The raw reply goes to the view; this presenter does not reload the teacher
                    // list after a cancel.
                    view.showCancelFollowResult(data);
                }
            }
        });
    }

    @Override
    public LiveContract.Model createModel() {
        return new OnlineCoursePresenter();
    }

}
