package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.api.request.OrderListRequest;
import com.ralnonia.ryx.contract.UploadContract;

/**
 * Model for UploadContract. loadOrderList places flag and then currentPage into an
 * OrderListRequest.
 */
public class RefundApi extends BaseModelImpl implements UploadContract.Model {

    public RefundApi(){

    }

    @Override
    public void loadOrderList(String flag, String currentPage, Callback callback) {
        execute(new OrderListRequest(flag, currentPage), callback);
    }

}
