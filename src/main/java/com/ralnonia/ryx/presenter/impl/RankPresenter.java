package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.ContentContract;
import com.ralnonia.ryx.api.request.CreateFeedbackRequest;

/**
 * Content model. All five ids go into a CreateFeedbackRequest in parameter order.
 */
public class RankPresenter extends BaseModelImpl implements ContentContract.Model {

    @Override
    public void loadContent(String rankId, String rankName, String orderId, String categoryId, String contentId, Callback callback) {
        execute(new CreateFeedbackRequest(rankId, rankName, orderId, categoryId, contentId), callback);
    }
}
