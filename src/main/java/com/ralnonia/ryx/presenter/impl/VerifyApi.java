package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.http.callback.listener.RequestCallback;
import com.neo.duan.mvp.model.BaseModel;
import com.ralnonia.ryx.api.request.VerifyRequest;
import com.ralnonia.ryx.contract.RankContract;

/**
 * Model for RankContract. loadRank wraps content in a VerifyRequest.
 */
public class VerifyApi extends BaseModel implements RankContract.Model {

    public VerifyApi(){

    }


    @Override
    public void loadRank(String content, RequestCallback callback) {
        sendRequest(new VerifyRequest(content), callback);
    }

}
