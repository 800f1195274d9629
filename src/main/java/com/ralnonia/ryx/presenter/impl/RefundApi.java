package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.api.request.OrderListRequest;
import com.ralnonia.ryx.contract.UploadContract;

/**
 * Model for UploadContract. uploadFile places filePath and then fileName into an OrderListRequest.
 */
public class RefundApi extends BaseModelImpl implements UploadContract.Model {

    public RefundApi(){

    }

    @Override
    public void uploadFile(String filePath, String fileName, Callback callback) {
        execute(new OrderListRequest(filePath, fileName), callback);
    }

}
