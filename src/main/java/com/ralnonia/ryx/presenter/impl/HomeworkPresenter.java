package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.FeedbackContract;
import com.ralnonia.ryx.api.request.SaveBalanceOrderRequest;
import com.ralnonia.ryx.api.request.PayByAlipayRequest;
import com.ralnonia.ryx.api.request.PayByWeixinRequest;

/**
 * Recharge model. Several methods reuse request types from other models.
 */
public class HomeworkPresenter extends BaseModelImpl implements FeedbackContract.Model {

    @Override
    public void saveBalanceOrder(String amount, Callback callback) {
        // Both payment paths send this SaveBalanceOrderRequest holding only the amount string.
        execute(new SaveBalanceOrderRequest(amount), callback);
    }

    @Override
    public void requestWxPay(String orderId, Callback callback) {
        // Second argument is the literal string "false", as in ScorePresenter.requestWxPay.
        execute(new PayByWeixinRequest(orderId, "false"), callback);
    }

    @Override
    public void requestAlipay(String orderId, Callback callback) {
        execute(new PayByAlipayRequest(orderId, "false"), callback);
    }
}
