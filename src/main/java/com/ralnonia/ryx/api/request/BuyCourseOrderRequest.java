/*
 * Creates an order for a course through "buyCourseOrderApi" and reports OrderJson as its response
 * class, the same type the other order requests here use.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.jsonObject.OrderJson;

public class BuyCourseOrderRequest extends BaseRequest{

    public BuyCourseOrderRequest(String courseId) {
        super();
        // The single course id string goes under the plural key "orderCourseIds". The constructor
        // neither splits nor validates it.
        add("orderCourseIds", courseId);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return OrderJson.class;
    }

    @Override
    public String getApi() {
        return "buyCourseOrderApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
