/*
 * Single-method model. loadAd adds no checks or state, so a null or empty id reaches the request
 * as is, and results arrive only through the callback.
 */
package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.LoginContract;
import com.ralnonia.ryx.api.request.AdRequest;

/**
 * Implements LoginContract.Model. id is wrapped in an AdRequest.
 */
public class NoticePresenter extends BaseModelImpl implements LoginContract.Model {
    @Override
    public void loadAd(String id, Callback callback) {
        execute(new AdRequest(id), callback);
    }
}
