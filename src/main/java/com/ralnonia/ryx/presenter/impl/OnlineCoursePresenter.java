/*
 * Teacher model for LiveContract and GameContract. Listing, following, unfollowing and nick lookup
 * each build one request and pass it with the callback to execute. Only listTeachers checks its
 * input, and it sends a request only for the ONLINE course type.
 */
package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.GameContract;
import com.ralnonia.ryx.contract.LiveContract;
import com.ralnonia.ryx.entity.enums.ECourseType;
import com.ralnonia.ryx.api.request.FollowedTeachersRequest;
import com.ralnonia.ryx.api.request.FollowTeacherRequest;
import com.ralnonia.ryx.api.request.CancelFollowTeacherRequest;
import com.ralnonia.ryx.api.request.TeachersByNickRequest;
import com.ralnonia.ryx.api.request.ListTeachersRequest;

public class OnlineCoursePresenter extends BaseModelImpl implements LiveContract.Model, GameContract.Model {

    @Override
    public void listTeachers(int courseType, String currentPage, String keyword, String categoryId, Callback cb) {
        // Any courseType other than ONLINE sends no request, and cb is never invoked.
        if (courseType == ECourseType.ONLINE.getValue()) {
            // courseType itself is not sent. Only page, keyword and category id reach
            // ListTeachersRequest.
            execute(new ListTeachersRequest(currentPage, keyword, categoryId), cb);
        }
    }

    @Override
    public void cancelFollowTeacher(int teacherId, Callback cb) {
        execute(new CancelFollowTeacherRequest(teacherId), cb);
    }

    /**
     * Takes no input, and the followed teachers come back through cb.
     */
    @Override
    public void loadFollowedTeachers(Callback cb) {
        execute(new FollowedTeachersRequest(), cb);
    }

    @Override
    public void loadTeacherByNick(String nick, String teacherId, Callback cb) {
        // nick and teacherId go into the request unchanged, in that order.
        execute(new TeachersByNickRequest(nick, teacherId), cb);
    }

    /**
     * followTeacher and cancelFollowTeacher take the same int teacherId and differ only in the
     * request type.
     */
    @Override
    public void followTeacher(int teacherId, Callback cb) {
        execute(new FollowTeacherRequest(teacherId), cb);
    }
}
