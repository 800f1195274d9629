package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.http.callback.listener.RequestCallback;
import com.neo.duan.mvp.model.BaseModel;
import com.ralnonia.ryx.api.request.RefundRequest;
import com.ralnonia.ryx.contract.UploadContract;

/**
 * Model for UploadContract. uploadFile places filePath and then fileName into a RefundRequest.
 */
public class RefundApi extends BaseModel implements UploadContract.Model {

    public RefundApi(){

    }

    @Override
    public void uploadFile(String filePath, String fileName, RequestCallback callback) {
        sendRequest(new RefundRequest(filePath, fileName), callback);
    }

}
