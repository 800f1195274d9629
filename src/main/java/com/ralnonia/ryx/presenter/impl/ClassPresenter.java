package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.MessageContract;
import com.ralnonia.ryx.api.request.ChangeMobileRequest;
import com.ralnonia.ryx.api.request.SendCodeRequest;

public class ClassPresenter extends BaseModelImpl implements MessageContract.Model {

    @Override
    public void changeMobile(String oldPhone, String oldVerifyCode, String newPhone, String newVerifyCode, Callback callback) {
        // Order changes here: newPhone goes into the request before oldVerifyCode.
        execute(new ChangeMobileRequest(oldPhone, newPhone, oldVerifyCode, newVerifyCode), callback);
    }

    @Override
    public void sendSmsCode(String mobile, Callback callback) {
        // sendSmsCode and sendSmsCodeToUnregistered differ only in the flag: true here, false below.
        execute(new SendCodeRequest(mobile, true), callback);
    }

    @Override
    public void sendSmsCodeToUnregistered(String mobile, Callback callback) {
        execute(new SendCodeRequest(mobile, false), callback);
    }
}
