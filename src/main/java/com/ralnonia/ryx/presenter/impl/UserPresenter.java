package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.DownloadContract;
import com.ralnonia.ryx.api.request.BindMobileRequest;
import com.ralnonia.ryx.api.request.SendCodeRequest;

/**
 * Bind-mobile model. Both calls forward mobile unchanged.
 */
public class UserPresenter extends BaseModelImpl implements DownloadContract.Model {

    @Override
    public void sendSmsCode(String mobile, Callback callback) {
        // Passes mobile with flag false. ClassPresenter.sendSmsCodeToUnregistered builds the same
        // request.
        execute(new SendCodeRequest(mobile, false), callback);
    }

    @Override
    public void bindMobile(String mobile, String verifyCode, Callback callback) {
        execute(new BindMobileRequest(mobile, verifyCode), callback);
    }
}
