/*
 * Asks getVersionApi for version data, parsed as VersionJson; the only parameter is a fixed
 * client_type.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.jsonObject.VersionJson;

public class GetVersionRequest extends BaseRequest {

    public GetVersionRequest() {
        // client_type is always the int 1, and callers cannot change it; note that this key is
        // snake_case.
        add("client_type", 1);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return VersionJson.class;
    }

    @Override
    public String getApi() {
        return "getVersionApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
