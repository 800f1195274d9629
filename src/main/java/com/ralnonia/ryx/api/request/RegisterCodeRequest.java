/*
 * Sends a mobile number to "getRegisterCode", with BaseInfo as the response class. Unlike most
 * names here, this API name has no "Api" suffix.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;

public class RegisterCodeRequest extends BaseRequest{

    public RegisterCodeRequest(String mobile) {
        super();
        add("mobile", mobile);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return BaseInfo.class;
    }

    @Override
    public String getApi() {
        return "getRegisterCode";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
