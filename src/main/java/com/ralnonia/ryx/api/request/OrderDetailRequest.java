/*
 * Fetches one order by id from "orderDetailApi", with OrderJson as the response class.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.jsonObject.OrderJson;

public class OrderDetailRequest extends BaseRequest {

    public OrderDetailRequest(String orderId) {
        // The no-argument BaseRequest constructor still runs first, implicitly.
        add("orderId", orderId);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return OrderJson.class;
    }

    @Override
    public String getApi() {
        return "orderDetailApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
