/*
 * Declares a teacher list and detail contract. The view supplies page, keyword and category id,
 * and it receives the list, detail, follow and cancel-follow results as untyped Objects.
 */
package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.presenter.ClassCallback;

public interface GameContract {

    interface View extends BaseView {
        void onFollowResult(Object followResult);
        void onCancelFollowResult(Object cancelFollowResult);
        void onTeacherDetailResult(Object teacherDetail);
        String getCategoryId();
        String getKeyword();
        String getPage();
        void onTeacherListResult(Object teacherList);
    }

    /**
     * courseType and teacherId are ints, and no range is given here.
     */
    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void cancelFollowTeacher(int teacherId);
        void loadTeacherList(int courseType);
        /**
         * Unlike the follow calls, this one takes the teacher id as a String, next to the nick.
         */
        void loadTeacherByNick(String nick, String teacherId);
        void followTeacher(int teacherId);
    }

    /**
     * Adds nothing beyond ClassCallback.
     */
    interface Model extends ClassCallback {
    }
}
