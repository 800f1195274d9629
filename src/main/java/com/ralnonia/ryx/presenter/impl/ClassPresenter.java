package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.MessageContract;
import com.ralnonia.ryx.api.request.ChangeMobileRequest;
import com.ralnonia.ryx.api.request.SendCodeRequest;

public class ClassPresenter extends BaseModelImpl implements MessageContract.Model {

    @Override
    public void pushMessage(String content, String identifier, String loginId, String data, Callback callback) {
        // Order changes here: loginId goes into the request before identifier.
        execute(new ChangeMobileRequest(content, loginId, identifier, data), callback);
    }

    @Override
    public void readMessage(String identifier, Callback callback) {
        // readMessage and removeMessage differ only in the flag: true here, false below.
        execute(new SendCodeRequest(identifier, true), callback);
    }

    @Override
    public void removeMessage(String identifier, Callback callback) {
        execute(new SendCodeRequest(identifier, false), callback);
    }
}
