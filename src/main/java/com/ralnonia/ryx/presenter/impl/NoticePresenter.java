package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.LoginContract;
import com.ralnonia.ryx.api.request.AdRequest;

/**
 * Implements LoginContract.Model. userId is wrapped in an AdRequest.
 */
public class NoticePresenter extends BaseModelImpl implements LoginContract.Model {
    @Override
    public void loadUserInfo(String userId, Callback callback) {
        execute(new AdRequest(userId), callback);
    }
}
