package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.CouponContract;
import com.ralnonia.ryx.net.request.CouponExchangeRequest;
import com.ralnonia.ryx.net.request.CouponUseRequest;
import com.ralnonia.ryx.net.request.OrderDetailRequest;
import com.ralnonia.ryx.net.request.OrderItemsRequest;
import com.ralnonia.ryx.net.request.OrderStatusRequest;
import com.ralnonia.ryx.net.request.PayInfoRequest;
import com.ralnonia.ryx.net.request.PaySubmitRequest;

/**
 * Coupon model. Each call builds one request and passes the callback through unchanged.
 */
public class ScorePresenter extends BaseModelImpl implements CouponContract.Model {

    @Override
    public void useCoupon(float amount, String orderId, Callback callback) {
        // Concatenating with "" turns the float into text: 2.5f becomes "2.5" and 10f becomes
        // "10.0".
        execute(new CouponUseRequest("" +amount, orderId), callback);
    }

    @Override
    public void queryCoupon(String accountSid, Callback callback) {
        execute(new OrderDetailRequest(accountSid), callback);
    }

    @Override
    public void receiveCoupon(String orderId, Callback callback) {
        execute(new OrderStatusRequest(orderId), callback);
    }

    @Override
    public void expireCoupon(String accountSid, Callback callback) {
        execute(new OrderItemsRequest(accountSid), callback);
    }

    @Override
    public void exchangeCoupon(String orderId, Callback callback) {
        execute(new CouponExchangeRequest(orderId), callback);
    }

    @Override
    public void shareCoupon(String orderId, Callback callback) {
        // The second argument is the literal string "false", not a boolean.
        execute(new PayInfoRequest(orderId, "false"), callback);
    }

    @Override
    public void verifyCoupon(String orderId, Callback callback) {
        // Here too the fixed second argument is the string "false".
        execute(new PaySubmitRequest(orderId, "false"), callback);
    }
}
