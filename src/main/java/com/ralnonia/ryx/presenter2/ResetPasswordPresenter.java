/*
 * Resets a password with an SMS code. sendSmsCode asks the model to send a code to the view's
 * phone, and resetPassword checks password, confirmation, phone and code in that order before
 * sending phone, code and password to a new FeedbackPresenter. Each failed check shows one toast
 * and returns without a request.
 */
package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.neo.duan.util.StringUtils;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.contract.LocationContract;
import com.ralnonia.ryx.presenter.impl.FeedbackPresenter;

public class ResetPasswordPresenter extends BasePresenter<LocationContract.View, LocationContract.Model> implements LocationContract.Presenter {
    public ResetPasswordPresenter(LocationContract.View view) {
        super(view);
    }

    @Override

    public void resetPassword() {
        String password = view.getPassword();
        String confirmPassword = view.getConfirmPassword();

        // The password is checked first, so an empty password is reported before any phone or code
        // problem.
        if (StringUtils.isEmpty(password)) {
            ToastUtils.show("请输入密码");
            return;
        } else {
            // equals compares exactly, with no trimming, so "abc" and "abc " differ; an empty
            // confirmation with a non-empty password fails here.
            if (!password.equals(confirmPassword)) {
                ToastUtils.show("确认密码和密码不一致");
                return;
            }
        }
        String phone = view.getPhone();
        String verificationCode = view.getVerifyCode();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show("手机号码不能为空");
            return;
        }
        if (StringUtils.isEmpty(verificationCode)) {
            ToastUtils.show("验证码不能为空");
            return;
        }

        // The argument order is phone, code, then password.
        createModel().resetPassword(phone, verificationCode, password, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showPasswordReset(data);
                }
            }
        });

    }
    @Override
    public void sendSmsCode() {

        String phoneNum = view.getPhone();
        if (StringUtils.isEmpty(phoneNum)) {
            ToastUtils.show("手机号码不能为空");
            return;
        }

        // Uses the inherited model field, while resetPassword builds a fresh model.
        model.sendSmsCode(view.getPhone(), new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showCodeSent(data);
                }
            }
        });
    }


    @Override
    public LocationContract.Model createModel() {
        return new FeedbackPresenter();
    }
}
