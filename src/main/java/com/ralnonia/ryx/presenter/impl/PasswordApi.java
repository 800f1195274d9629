package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.api.request.ChangePayPasswordRequest;
import com.ralnonia.ryx.api.request.SendCodeRequest;
import com.ralnonia.ryx.contract.NoticeContract;

/**
 * Model for NoticeContract.
 */
public class PasswordApi extends BaseModelImpl implements NoticeContract.Model {

    public PasswordApi(){

    }

    @Override
    public void changePayPassword(String mobile,String verifyCode, String password,Callback callback) {
        // The three strings go to ChangePayPasswordRequest in the order received, so callers must pass them
        // in that order.
        execute(new ChangePayPasswordRequest(mobile, verifyCode, password), callback);
    }

    @Override
    public void sendSmsCode(String mobile, Callback callback) {
        // sendSmsCode sends a SendCodeRequest carrying only the single value.
        execute(new SendCodeRequest(mobile), callback);
    }

}
