package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.CourseContracts;
import com.ralnonia.ryx.presenter.impl.VipPresenter;

/**
 * The type arguments are CourseContracts types, with CourseDetailView as the view and
 * CourseEditView as the model.
 */
public class OrderListPresenter extends BasePresenter<CourseContracts.CourseDetailView, CourseContracts.CourseEditView> implements CourseContracts.CourseListView {
    public OrderListPresenter(CourseContracts.CourseDetailView view) {
        super(view);
    }

    @Override
    public void showEmpty() {
        String planDesc = view.getCourseId();
        // The course id from the view goes to loadCourseDetail, and a new VipPresenter model is
        // built per call.
        createModel().loadCourseDetail(planDesc, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showCourse(data);
                }
            }
        });
    }

    @Override
    public void showError(String hintText) {

        // The hint text is passed straight to updateCourse, and the result is shown as the detail.
        createModel().updateCourse(hintText, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showDetail(data);
                }
            }
        });
    }

    @Override
    public CourseContracts.CourseEditView createModel() {
        return new VipPresenter();
    }

}
