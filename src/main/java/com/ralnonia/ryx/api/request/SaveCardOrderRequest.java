/*
 * Creates a card order for a course through "saveCardOrderApi", with OrderJson as the response
 * class.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.jsonObject.OrderJson;

public class SaveCardOrderRequest extends BaseRequest{

    public SaveCardOrderRequest(String courseId) {
        super();
        // The key is "courseId" here, whereas BuyCourseOrderRequest sends its course id under
        // "orderCourseIds".
        add("courseId", courseId);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return OrderJson.class;
    }

    @Override
    public String getApi() {
        return "saveCardOrderApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
