/*
 * A request that adds no parameters. It reports "indexApi" as the API name, IndexJson as the
 * response class and 1 as the method type.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.jsonObject.IndexJson;

public class IndexRequest extends BaseRequest{

    public IndexRequest() {
        super();
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return IndexJson.class;
    }

    @Override
    public String getApi() {
        return "indexApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
