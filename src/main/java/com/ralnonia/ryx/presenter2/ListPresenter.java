/*
 * Serves a followed-courses screen with two independent requests, each on a new LessonPresenter
 * from createModel. No state is shared between them, so they can be called in any order.
 */
package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.ListContract;
import com.ralnonia.ryx.presenter.impl.LessonPresenter;

public class ListPresenter extends BasePresenter<ListContract.View, ListContract.Model> implements ListContract.Presenter {

    public ListPresenter(ListContract.View view) {
        super(view);
    }
    @Override
    public void loadFollowedCourses(int type) {
        // The type is passed through unchecked. Both loadFollowedCourses and loadFollowCourseCount
        // render through showList.
        createModel().loadFollowedCourses(type, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // A null reply is dropped here, so showList never receives null; the view check
                // covers a screen that has gone away.
                if (view != null && data != null) {
                    view.showList(data);
                }
            }
        });
    }
    @Override
    public void loadFollowCourseCount() {
        // No view input is read, so this request can start before the screen holds any state.
        // showList receives this count reply as well as the course list.
        createModel().loadFollowCourseCount(new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null && data != null) {
                    view.showList(data);
                }
            }
        });
    }


    @Override
    public ListContract.Model createModel() {
        return new LessonPresenter();
    }
}
