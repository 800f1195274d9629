/*
 * Saves an apply order for one object id through "saveMyApplyOrderApi". The response class is
 * OrderJson, the same type the other order requests here use.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.jsonObject.OrderJson;

public class SaveApplyOrderRequest extends BaseRequest{

    public SaveApplyOrderRequest(String objId) {
        super();
        add("objId", objId);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return OrderJson.class;
    }

    @Override
    public String getApi() {
        return "saveMyApplyOrderApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
