/*
 * Asks countUnreadMessageApi for the unread-message count; the request adds no parameters of its
 * own, and the reply is parsed as CountInfo.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.CountInfo;

public class CountUnreadMessageRequest extends BaseRequest {

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return CountInfo.class;
    }

    @Override
    public String getApi() {
        return "countUnreadMessageApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
