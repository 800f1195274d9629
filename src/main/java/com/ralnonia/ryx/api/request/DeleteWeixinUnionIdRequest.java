/*
 * Sends an id and a weixinUnionId to deleteWeixinUnionIdApi; both are strings passed as given, and
 * the reply is parsed as plain BaseInfo.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;

public class DeleteWeixinUnionIdRequest extends BaseRequest {

    public DeleteWeixinUnionIdRequest( String id, String weixinUnionId) {
        // Both keys are added without any check on either value.
        add("id", id);
        add("weixinUnionId", weixinUnionId);

    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return BaseInfo.class;
    }

    @Override
    public String getApi() {
        return "deleteWeixinUnionIdApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
