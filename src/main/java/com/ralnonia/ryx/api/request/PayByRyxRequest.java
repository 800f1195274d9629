/*
 * Pays an order through payByRyxApi, sending the same orderId, coupon flag and pay_type as the
 * Alipay and Weixin requests, and parses the reply as plain BaseInfo.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;

public class PayByRyxRequest extends BaseRequest {

    public PayByRyxRequest(String orderId, String isUsingCoupon) {
        add("orderId", orderId);
        add("isUsingCoupon", isUsingCoupon);
        // Same three keys as PayByAlipayRequest; only the API and the reply type differ.
        add("pay_type", "android");
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        // No payment payload type is named here, unlike AlipayInfo and WxPayJson in the sibling
        // pay requests.
        return BaseInfo.class;
    }

    @Override
    public String getApi() {
        return "payByRyxApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
