package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.api.request.PayByAlipayRequest;
import com.ralnonia.ryx.api.request.BalanceRequest;
import com.ralnonia.ryx.api.request.PayByWeixinRequest;
import com.ralnonia.ryx.contract.SearchContract;

/**
 * Model for SearchContract. Both pay methods pass orderId and then isUsingCoupon to their request,
 * in that order.
 */
public class PayApi extends BaseModelImpl implements SearchContract.Model {

    public PayApi(){

    }

    @Override
    public void requestAlipay(String orderId,String isUsingCoupon, Callback callback) {
        execute(new PayByAlipayRequest(orderId,isUsingCoupon), callback);
    }

    @Override
    public void requestWxPay(String orderId,String isUsingCoupon, Callback callback) {
        execute(new PayByWeixinRequest(orderId,isUsingCoupon), callback);
    }

    @Override
    public void loadBalance(Callback callback) {
        // loadBalance sends a BalanceRequest with no parameters.
        execute(new BalanceRequest(), callback);
    }

}
