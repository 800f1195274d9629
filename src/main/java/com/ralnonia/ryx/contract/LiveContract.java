/*
 * Declares a followed-teachers contract. The presenter loads the followed teachers and can cancel
 * a follow, and the view shows each result as an untyped Object.
 */
package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.presenter.ClassCallback;

public interface LiveContract {

    interface View extends BaseView {
        void showFollowedTeachers(Object followedTeachers);
        void showCancelFollowResult(Object cancelFollowResult);
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void loadFollowedTeachers();
        /**
         * teacherId is an int, and no allowed range is given here.
         */
        void cancelFollowTeacher(int teacherId);
    }

    /**
     * Adds nothing beyond ClassCallback.
     */
    interface Model extends ClassCallback {
    }
}
