package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.presenter.UserCallback;

public interface CartContract {

    /**
     * There are separate calls for the search count and the video, offline, teacher and online
     * results, and each takes an untyped Object.
     */
    interface View extends BaseView {
        void showSearchCount(Object searchCount);
        void showVideoResults(Object videoResults);
        void showOfflineResults(Object offlineResults);
        void showTeacherResults(Object teacherResults);
        String getPageNumber();
        void showOnlineResults(Object onlineResults);
        String getKeyword();
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void loadOfflineCourses();
        void loadSearchCounts();
        void loadVideoCourses();
        void loadOnlineCourses();
        void loadTeachers();
    }

    /**
     * Adds no methods, so the whole contract comes from UserCallback.
     */
    interface Model extends UserCallback {
    }
}
