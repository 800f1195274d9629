/*
 * Asks sendMobileCodeApi to send a code to a mobile number; the number is the only parameter, and
 * the reply is parsed as plain BaseInfo.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;

public class SendMobileCodeRequest extends BaseRequest {

    public SendMobileCodeRequest(String mobile) {
        // The number is passed as given, with no format check here.
        add("mobile", mobile);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return BaseInfo.class;
    }

    @Override
    public String getApi() {
        return "sendMobileCodeApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
