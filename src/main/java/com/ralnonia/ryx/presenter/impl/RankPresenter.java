/*
 * Sends user feedback with one request per call. No field is checked or trimmed here, so empty or
 * null values reach the request unchanged.
 */
package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.ContentContract;
import com.ralnonia.ryx.api.request.CreateFeedbackRequest;

/**
 * Content model. All five values go into a CreateFeedbackRequest in parameter order.
 */
public class RankPresenter extends BaseModelImpl implements ContentContract.Model {

    /**
     * Every parameter except the callback is a String, so a swapped pair still compiles.
     */
    @Override
    public void createFeedback(String userId, String uname, String mobile, String content, String type, Callback callback) {
        execute(new CreateFeedbackRequest(userId, uname, mobile, content, type), callback);
    }
}
