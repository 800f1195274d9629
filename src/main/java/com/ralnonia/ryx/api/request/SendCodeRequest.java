/*
 * Sends an SMS code request for a mobile number to "sendSmsCodeApi", with BaseInfo as the response
 * class.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;

public class SendCodeRequest extends BaseRequest{

    public SendCodeRequest(String mobile, boolean hasLogin) {
        super();
        add("mobile", mobile);
        // hasLogin is sent as a boolean under "allowExist". The one-argument constructor omits
        // this key entirely rather than sending false.
        add("allowExist", hasLogin);
    }

    public SendCodeRequest(String mobile) {
        super();
        add("mobile", mobile);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return BaseInfo.class;
    }

    @Override
    public String getApi() {
        return "sendSmsCodeApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
