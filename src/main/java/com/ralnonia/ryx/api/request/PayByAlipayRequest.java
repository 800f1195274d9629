/*
 * Starts an Alipay payment for an order: orderId, a coupon flag and a fixed pay_type go to
 * PayByAlipayApi, and the reply is parsed as AlipayInfo.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.AlipayInfo;

public class PayByAlipayRequest extends BaseRequest {

    public PayByAlipayRequest(String orderId, String isUsingCoupon) {
        add("orderId", orderId);
        // isUsingCoupon is a string, not a boolean, so the caller chooses its exact text.
        add("isUsingCoupon", isUsingCoupon);
        // pay_type is always android; PayByRyxRequest and PayByWeixinRequest send the same three
        // keys.
        add("pay_type", "android");
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return AlipayInfo.class;
    }

    @Override
    public String getApi() {
        // This API name starts with a capital P, unlike the other API names here, so keep its case
        // as written.
        return "PayByAlipayApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
