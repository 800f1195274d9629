package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.DownloadContract;
import com.ralnonia.ryx.api.request.BindMobileRequest;
import com.ralnonia.ryx.api.request.SendCodeRequest;

/**
 * Download model. Both calls forward sid unchanged.
 */
public class UserPresenter extends BaseModelImpl implements DownloadContract.Model {

    @Override
    public void downloadFile(String sid, Callback callback) {
        // Passes sid with flag false. ClassPresenter.removeMessage builds the same request.
        execute(new SendCodeRequest(sid, false), callback);
    }

    @Override
    public void resumeDownload(String sid, String params, Callback callback) {
        execute(new BindMobileRequest(sid, params), callback);
    }
}
