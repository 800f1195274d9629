/*
 * Looks up a user by Weixin union id through getUserByWeixinUnionIdApi and parses the reply as
 * WeChatUserInfo.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.WeChatUserInfo;

public class GetUserByWeixinUnionIdRequest extends BaseRequest {

    public GetUserByWeixinUnionIdRequest(String weixinUnionId) {
        // Uses the same weixinUnionId key as DeleteWeixinUnionIdRequest but sends no id alongside
        // it.
        add("weixinUnionId", weixinUnionId);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return WeChatUserInfo.class;
    }

    @Override
    public String getApi() {
        return "getUserByWeixinUnionIdApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
