/*
 * A request that adds no parameters. It reports "getHotSearchApi" as the API name, HotSearchJson
 * as the response class and 1 as the method type.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.jsonObject.HotSearchJson;

public class HotSearchRequest extends BaseRequest{

    public HotSearchRequest() {
        super();
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return HotSearchJson.class;
    }

    @Override
    public String getApi() {
        return "getHotSearchApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
