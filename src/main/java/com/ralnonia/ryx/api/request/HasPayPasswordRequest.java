/*
 * Asks hasPayPasswordApi whether a pay password is set, adding no parameters of its own and
 * parsing the reply as HasInfo.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.HasInfo;

public class HasPayPasswordRequest extends BaseRequest {

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return HasInfo.class;
    }

    @Override
    public String getApi() {
        return "hasPayPasswordApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
