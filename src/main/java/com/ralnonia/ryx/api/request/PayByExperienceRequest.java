/*
 * Pays for order courses with an experience coupon through payByExperienceApi: couponId and
 * orderCourseIds go as given, and the reply is parsed as plain BaseInfo.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;

public class PayByExperienceRequest extends BaseRequest {

    public PayByExperienceRequest(String orderCourseIds, String couponId) {
        // Unlike the other pay requests, this one sends no orderId, isUsingCoupon or pay_type.
        add("couponId", couponId);
        add("orderCourseIds", orderCourseIds);

    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return BaseInfo.class;
    }

    @Override
    public String getApi() {
        return "payByExperienceApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
