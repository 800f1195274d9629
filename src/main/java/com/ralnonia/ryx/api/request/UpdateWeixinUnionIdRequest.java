/*
 * Links a WeChat union id to an id through "updateWeixinUnionIdApi", with BaseInfo as the response
 * class. Both values are sent as given.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;

public class UpdateWeixinUnionIdRequest extends BaseRequest{

    public UpdateWeixinUnionIdRequest(String id, String weixinUnionId) {
        super();
        add("id", id);
        add("weixinUnionId", weixinUnionId);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return BaseInfo.class;
    }

    @Override
    public String getApi() {
        return "updateWeixinUnionIdApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
