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
        return new LessonPresenter();
    }

    @Override
    public void loadAddresses() {
        String onlineCourse = view.getAddressId();
        String mId = "";
        if (view != null) {
            view.getReceiverName();
            mId = view.getReceiverPhone();
        }
        // The course type is always ECourseType.ONLINE. mId stays "" when there is no view.
        model.loadLessonsByRange(ECourseType.ONLINE.getValue(), onlineCourse, mId, new
                BaseCallback(view) {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        if (view != null) view.showAddresses(result);
                    }
                });
    }

    @Override
    public void selectAddress(int id) {
        String onlineCourse = view.getAddressId();
        // Both default to "", so the request gets empty strings rather than null when there is no
        // view.
        String uId = "";
        String mId = "";
        if (view != null) {
            uId = view.getReceiverName();
            mId = view.getReceiverPhone();
        }
        // The result goes to showAddresses, the same as in loadAddresses.
        model.createLesson(id, onlineCourse, uId, mId, new
                BaseCallback(view) {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        if (view != null) view.showAddresses(result);
                    }
                });
    }
}
