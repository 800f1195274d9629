package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.FeedbackContract;
import com.ralnonia.ryx.api.request.SaveBalanceOrderRequest;
import com.ralnonia.ryx.api.request.PayByAlipayRequest;
import com.ralnonia.ryx.api.request.PayByWeixinRequest;

/**
 * Feedback model. Several methods reuse request types from other models.
 */
public class HomeworkPresenter extends BaseModelImpl implements FeedbackContract.Model {

    @Override
    public void submitFeedback(String content, Callback callback) {
        // submitFeedback and uploadScreenshot both send a SaveBalanceOrderRequest holding only the content
        // string.
        execute(new SaveBalanceOrderRequest(content), callback);
    }

    @Override
    public void uploadScreenshot(String content, Callback callback) {
        execute(new SaveBalanceOrderRequest(content), callback);
    }

    @Override
    public void queryFeedback(String accountSid, Callback callback) {
        // Second argument is the literal string "false", as in ScorePresenter.requestWxPay.
        execute(new PayByWeixinRequest(accountSid, "false"), callback);
    }

    @Override
    public void deleteFeedback(String orderId, Callback callback) {
        execute(new PayByAlipayRequest(orderId, "false"), callback);
    }
}
