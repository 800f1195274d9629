package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface ChatContract {

    /**
     * The view supplies the course ids, the selected course ids and the evaluation fields on
     * request. It receives the course detail, follow, order and evaluation replies as untyped
     * Objects.
     */
    interface View extends BaseView {
        void showSortedCourseDetail(Object courseDetail);
        String getScore();
        void checkCollectButton();
        String getSelectedCourseIds();
        void uncheckCollectButton();
        void showBuyCourseOrder(Object order);
        void showCourseDetail(Object courseDetail);
        void showUnfollowed(Object result);
        void showRecalled(Object message);
        String getObjId();
        void showEvaluateSuccess(Object result);
        String getObjer();
        String getCourseId();
        String getCategory();
        String getCommentText();
        String getSenderName();
        String getId();
        void showFollowed(Object result);
    }


    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void buyCourseOrder();
        void evaluateCourse();
        void getCourseDetail(int sort);
        void follow();
        void unfollow();
        void buyCourseOrder(String courseIds);
        void getCourseDetail();
        void scrollToBottom();
    }

    interface Model extends BaseModel {
        /**
         * sort is an int here, sent as isort.
         */
        void getCourseDetail(String courseId, int sort, Callback callback);
        void follow(String courseId, Callback callback);
        /**
         * All five inputs are Strings, so passing them out of order still compiles. The order is
         * score, descr, objId, objer, category.
         */
        void evaluateCourse(String score, String descr, String objId,
                            String objer, String category, Callback callback);
        /**
         * These act on a single course by id and report through the callback.
         */
        void buyCourseOrder(String courseIds, Callback callback);
        void unfollow(String courseId, Callback callback);
        void getCourseDetail(String courseId, Callback callback);
        void syncMessages(String chatId, Callback callback);
    }
}
