package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.LocationContract;
import com.ralnonia.ryx.api.request.ResetPasswordRequest;
import com.ralnonia.ryx.api.request.SendCodeRequest;

public class FeedbackPresenter extends BaseModelImpl implements LocationContract.Model {
    @Override
    public void resetPassword(String mobile, String verifyCode, String password, Callback callback) {
        // mobile, verifyCode and password are forwarded in that order.
        execute(new ResetPasswordRequest(mobile, verifyCode, password), callback);
    }

    @Override
    public void sendSmsCode(String mobile, Callback callback) {
        // mobile is sent with flag true, the same request ClassPresenter.sendSmsCode builds.
        execute(new SendCodeRequest(mobile, true), callback);
    }
}
