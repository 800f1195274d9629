/*
 * Sends one message id to "readMessageApi", with BaseInfo as the response class. The API name and
 * the class name use different word orders.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;

public class MessageReadRequest extends BaseRequest{

    public MessageReadRequest(String messageId) {
        super();
        add("messageId", messageId);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return BaseInfo.class;
    }

    @Override
    public String getApi() {
        return "readMessageApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
