package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.ScanContract;
import com.ralnonia.ryx.api.request.VipCardRequest;
import com.ralnonia.ryx.api.request.SaveCardOrderRequest;

/**
 * Scan model. Both calls send a single request and hand the callback to execute.
 */
public class StudyPresenter extends BaseModelImpl implements ScanContract.Model {

    @Override
    public void decodeScan(Callback callback) {
        // decodeScan has no input, so its request is built without arguments.
        execute(new VipCardRequest(), callback);
    }

    @Override
    public void recognizeCode(String code, Callback callback) {
        execute(new SaveCardOrderRequest(code), callback);
    }
}
