/*
 * Deletes messages through deleteMessageApi, taking the ids as one string and parsing the reply as
 * DeleteMessagesInfo.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.DeleteMessagesInfo;

public class DeleteMessageRequest extends BaseRequest {

    public DeleteMessageRequest(String ids) {
        // The ids string is passed as a single value; this class does not split, join or check it,
        // so its format is set by the caller.
        add("ids", ids);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return DeleteMessagesInfo.class;
    }

    @Override
    public String getApi() {
        return "deleteMessageApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
