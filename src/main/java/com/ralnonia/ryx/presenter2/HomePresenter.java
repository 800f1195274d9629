/*
 * Drives the pay-password and payment steps of a SettingsContract view through a CoursePresenter
 * model. Each of the three actions reads what it needs from the view and calls one model method
 * with a BaseCallback tied to that view. On success it forwards the raw result to one matching
 * view method. Nothing in this code forces hasPayPassword or checkPayPassword to run before
 * payByRyx.
 */
package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.SettingsContract;
import com.ralnonia.ryx.presenter.impl.CoursePresenter;

public class HomePresenter extends BasePresenter<SettingsContract.View, SettingsContract.Model> implements
        SettingsContract.Presenter {

    public HomePresenter(SettingsContract.View view) {
        super(view);
    }

    @Override
    public SettingsContract.Model createModel() {
        // Supplies the CoursePresenter that hasPayPassword, checkPayPassword and payByRyx call
        // through.
        return new CoursePresenter();
    }

    @Override
    public void hasPayPassword() {
        // No input is read. The result goes straight to showPasswordState.
        model.hasPayPassword(new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.showPasswordState(result);
            }
        });
    }

    @Override
    public void checkPayPassword() {
        // The password is read as entered; no empty check is made here before it is sent.
        String	payPassword = view.getPayPassword();
        // Only the pay password is sent. The result goes to showPasswordChecked.
        model.checkPayPassword(payPassword, new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.showPasswordChecked(result);
            }
        });
    }

    @Override
    public void payByRyx() {
        // The order id comes before the using-coupon flag. The result goes to showPaySuccess.
        model.payByRyx(view.getOrderId(), view.getUsingCoupon(), new
                BaseCallback(view) {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        if (view != null) view.showPaySuccess(result);
                    }
                });
    }
}
