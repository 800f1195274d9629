package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.api.request.PayByAlipayRequest;
import com.ralnonia.ryx.api.request.BalanceRequest;
import com.ralnonia.ryx.api.request.PayByWeixinRequest;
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
        execute(new PayByAlipayRequest(keyword,keywords), callback);
    }

    @Override
    public void searchHistory(String keyword,String keywords, Callback callback) {
        execute(new PayByWeixinRequest(keyword,keywords), callback);
    }

    @Override
    public void clearHistory(Callback callback) {
        // clearHistory sends a BalanceRequest with no parameters.
        execute(new BalanceRequest(), callback);
    }

}
