/*
 * Loads course lists for an AddressContract view through a LessonPresenter model and hands every
 * result to the view's onCourseListResult. Each load reads the page and category (and, for
 * searches, the keyword) from the view. It passes them to the model together with a BaseCallback
 * bound to the same view. On success, the callback runs the base handling before forwarding the
 * result.
 */
package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.AddressContract;
import com.ralnonia.ryx.entity.enums.ECourseType;
import com.ralnonia.ryx.presenter.impl.LessonPresenter;

public class CourseListPresenter extends BasePresenter<AddressContract.View, AddressContract.Model> implements
        AddressContract.Presenter {

    public CourseListPresenter(AddressContract.View view) {
        super(view);
    }

    @Override
    public AddressContract.Model createModel() {
        // Supplies a LessonPresenter as the model; loadMyCourses and loadCourseList call its
        // loadMyCourses and searchCourses methods.
        return new LessonPresenter();
    }

    @Override
    public void loadMyCourses() {
        String page = view.getPage();
        String categoryId = "";
        if (view != null) {
            view.getKeyword();
            categoryId = view.getCategoryId();
        }
        // The course type is always ECourseType.ONLINE. categoryId stays "" when there is no view.
        model.loadMyCourses(ECourseType.ONLINE.getValue(), page, categoryId, new
                BaseCallback(view) {
                    @Override
                    public void onSuccess(Object result) {
                        // Whatever BaseCallback does on success runs first, before the view
                        // receives the result.
                        super.onSuccess(result);
                        if (view != null) view.onCourseListResult(result);
                    }
                });
    }

    @Override
    public void loadCourseList(int courseType) {
        // Unlike loadMyCourses, the course type comes from the caller and the keyword is sent.
        // Keyword and categoryId stay empty strings when no view is present.
        String page = view.getPage();
        String keyword = "";
        String categoryId = "";
        if (view != null) {
            keyword = view.getKeyword();
            categoryId = view.getCategoryId();
        }
        // The result goes to onCourseListResult, the same as in loadMyCourses.
        model.searchCourses(courseType, page, keyword, categoryId, new
                BaseCallback(view) {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        if (view != null) view.onCourseListResult(result);
                    }
                });
    }
}
