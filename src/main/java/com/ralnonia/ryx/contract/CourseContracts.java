package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.presenter.Presenter;
import com.neo.duan.mvp.view.BaseView;

/**
 * Course contracts, grouped. Each nested interface extends a different MVP base: BaseModel,
 * Presenter or BaseView.
 */
public interface CourseContracts {
    /**
     * Extends BaseModel. Each call returns nothing and reports back only through the Callback it
     * is given.
     */
    interface CourseEditView extends BaseModel {
        void updateCourse(String id, Callback callback);
        void loadCourseDetail(String id, Callback callback);
        void loadAllCourses(Callback callback);
        void deleteCourse(String id, Callback callback);
    }
    interface CourseListView extends Presenter {
        void showError(String msg);
        void showEmpty();
    }
    /**
     * The view supplies the course id through getCourseId. Course and detail arrive untyped, as
     * Object.
     */
    interface CourseDetailView extends BaseView {
        String getCourseId();
        void showCourse(Object course);
        void showDetail(Object detail);
    }
}
