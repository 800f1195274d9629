/*
 * Follows, unfollows and loads teachers for a GameContract view through an OnlineCoursePresenter
 * model. Each action passes its arguments or view fields to one model method with a BaseCallback
 * bound to the view. On success it hands the result to a matching view method: onFollowResult,
 * onCancelFollowResult, onTeacherDetailResult or onTeacherListResult. Follow and unfollow are
 * independent calls; nothing here tracks whether a teacher is already followed.
 */
package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.GameContract;
import com.ralnonia.ryx.presenter.impl.OnlineCoursePresenter;

public class TeacherListPresenter extends BasePresenter<GameContract.View,
        GameContract.Model> implements GameContract.Presenter {

    public TeacherListPresenter(GameContract.View view) {
        super(view);
    }

    @Override
    public GameContract.Model createModel() {
        // Supplies the OnlineCoursePresenter whose methods every action below calls.
        return new OnlineCoursePresenter();
    }

    @Override
    public void followTeacher(int teacherId) {
        // The teacherId is passed unchanged; its range is not checked here.
        model.followTeacher(teacherId, new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.onFollowResult(result);
            }
        });
    }

    @Override
    public void cancelFollowTeacher(int teacherId) {
        // Mirrors followTeacher with the same int id, but calls cancelFollowTeacher and reports to
        // onCancelFollowResult instead.
        model.cancelFollowTeacher(teacherId, new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.onCancelFollowResult(result);
            }
        });

    }

    @Override
    public void loadTeacherByNick(String nick, String teacherId) {
        // The nick and the teacher id are passed as given, both as text.
        model.loadTeacherByNick(nick, teacherId, new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.onTeacherDetailResult(result);
            }
        });
    }

    @Override
    public void loadTeacherList(int courseType) {
        String page = view.getPage();
        String keyword = "";
        // Both filters start as empty strings and keep that value when no view is present.
        String categoryId = "";
        if (view != null) {
            keyword = view.getKeyword();
            categoryId = view.getCategoryId();
        }
        // keyword holds getKeyword and categoryId holds getCategoryId. The model receives them in
        // that order after courseType and the page.
        model.listTeachers(courseType, page, keyword, categoryId, new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.onTeacherListResult(result);
            }
        });
    }
}
