/*
 * Starts a Weixin payment for an order and parses the reply as WxPayJson; orderId and the
 * isUsingCoupon string pass through unchanged.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.jsonObject.WxPayJson;

/**
 * Same keys as PayByAlipayRequest, sent to payByWeixinErweimaApi.
 */
public class PayByWeixinRequest extends BaseRequest {

    public PayByWeixinRequest(String orderId, String isUsingCoupon) {
        add("orderId", orderId);
        add("isUsingCoupon", isUsingCoupon);
        // pay_type is fixed to "android", as in the two sibling pay requests, so callers cannot
        // choose another value.
        add("pay_type", "android");
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return WxPayJson.class;
    }

    @Override
    public String getApi() {
        return "payByWeixinErweimaApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
