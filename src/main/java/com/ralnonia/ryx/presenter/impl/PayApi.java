package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.api.request.PayInfoRequest;
import com.ralnonia.ryx.api.request.PayListRequest;
import com.ralnonia.ryx.api.request.PaySubmitRequest;
import com.ralnonia.ryx.contract.SearchContract;

/**
 * Model for SearchContract. Both search methods pass keyword and then keywords to their request,
 * in that order.
 */
public class PayApi extends BaseModelImpl implements SearchContract.Model {

    public PayApi(){

    }

    @Override
    public void searchByKeyword(String keyword,String keywords, Callback callback) {
        execute(new PayInfoRequest(keyword,keywords), callback);
    }

    @Override
    public void searchHistory(String keyword,String keywords, Callback callback) {
        execute(new PaySubmitRequest(keyword,keywords), callback);
    }

    @Override
    public void clearHistory(Callback callback) {
        // clearHistory sends a PayListRequest with no parameters.
        execute(new PayListRequest(), callback);
    }

}
