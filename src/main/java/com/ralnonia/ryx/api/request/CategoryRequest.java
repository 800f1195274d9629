/*
 * A request that adds no parameters. It reports "categoryApi" as the API name, CategoryJson as the
 * response class and 1 as the method type.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.jsonObject.CategoryJson;

public class CategoryRequest extends BaseRequest{

    public CategoryRequest() {
        super();
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return CategoryJson.class;
    }

    @Override
    public String getApi() {
        return "categoryApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
