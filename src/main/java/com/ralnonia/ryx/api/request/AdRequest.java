/*
 * Sends an ad id under the key "id". The overrides report "getAdApi" as the API name, AdJson as
 * the response class and 1 as the method type.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.jsonObject.AdJson;

public class AdRequest extends BaseRequest{

    public AdRequest(String id) {
        super();
        add("id", id);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return AdJson.class;
    }

    @Override
    public String getApi() {
        return "getAdApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
