/*
 * Requests one page of messages from "myMessagesApi", with MyMessagesInfo as the response class.
 * The page number is passed as a string.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.MyMessagesInfo;

public class MyMessagesRequest extends BaseRequest{

    public MyMessagesRequest(String currentPage) {
        super();
        add("currentPage", currentPage);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return MyMessagesInfo.class;
    }

    @Override
    public String getApi() {
        return "myMessagesApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
