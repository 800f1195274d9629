package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.api.request.InfoCategoryListRequest;
import com.ralnonia.ryx.api.request.SearchInfoRequest;
import com.ralnonia.ryx.api.request.CreateFeedbackRequest;
import com.ralnonia.ryx.contract.PayContract;

/**
 * Model for PayContract. Each method wraps its arguments in one request object and passes it to
 * execute along with the caller's callback.
 */
public class UserInfoApi extends BaseModelImpl implements PayContract.Model {

    public UserInfoApi(){

    }

    @Override
    public void payOrder(String userId, String title, String outTradeNo, String tradeNo, String totalAmount, int type, Callback callback) {
        // The arguments go to CreateFeedbackRequest in the same order they arrive.
        execute(new CreateFeedbackRequest(userId, title, outTradeNo,tradeNo,totalAmount,type), callback);
    }

    @Override
    public void queryPayResult(int type, String target, Callback callback) {
        execute(new SearchInfoRequest(type, target), callback);
    }

    @Override
    public void queryBalance(Callback callback) {
        // queryBalance sends a request that carries no parameters.
        execute(new InfoCategoryListRequest(), callback);
    }
}
