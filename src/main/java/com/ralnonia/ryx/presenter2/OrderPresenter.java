package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.neo.duan.util.PermissionHelper;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.contract.OrderContract;
import com.ralnonia.ryx.presenter.impl.OrderApi;

/**
 * Presenter for OrderContract. Each course action reads the course id from the view and sends it
 * through a newly created OrderApi.
 */
public class OrderPresenter extends BasePresenter<OrderContract.View, OrderContract.Model>
        implements OrderContract.Presenter {

    private PermissionHelper permissionHelper;

    public OrderPresenter(OrderContract.View view) {
        super(view);
    }

    @Override
    public OrderContract.Model createModel() {
        return new OrderApi();
    }

    @Override
    public void follow() {
        String courseId = view.getCourseId();
        // createModel() runs on every action, so each request goes through a fresh OrderApi rather
        // than the model field. getCourseId() is read before the null guard, so a view must be
        // present.
        createModel().follow(courseId, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showFollowed(data);
                }
            }
        });
    }

    @Override
    public void applyCourse() {
        String courseId = view.getCourseId();
        // applyCourse sends the id through the model's applyCourse, and its result goes to
        // showApplyOrder.
        createModel().applyCourse(courseId, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showApplyOrder(data);
                }
            }
        });
    }

    @Override
    public void getCourseDetail() {
        String courseId = view.getCourseId();
        createModel().getCourseDetail(courseId, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showCourseDetail(data);
                }
            }
        });
    }

    @Override
    public void unfollow() {
        String courseId = view.getCourseId();
        // The unfollow result is handed to showUnfollowed.
        createModel().unfollow(courseId, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showUnfollowed(data);
                }
            }
        });
    }

    @Override
    public void checkCallPermission() {
        // The helper is created on first use and reused afterwards. It needs view.getContext(), so
        // the view must be present the first time.
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(view.getContext());
        }

        // 检查所需权限是否已授予
        if (permissionHelper.lacksPermissions(RyxApplication.callPhonePermissions)) {
            // lacksPermissions is true while a callPhonePermissions entry is still missing. Then
            // only the call permission is requested and no request is sent.
            view.requestCallPermission();
        } else {
            // Otherwise the phone dialog is shown.
            view.showPhoneDialog();
        }
    }

}
