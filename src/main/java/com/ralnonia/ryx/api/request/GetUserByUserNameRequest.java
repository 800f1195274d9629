/*
 * Looks up a user by user name through getUserByUserNameApi, sending only the username and parsing
 * the reply as HxUserJson.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.jsonObject.HxUserJson;

public class GetUserByUserNameRequest extends BaseRequest {

    public GetUserByUserNameRequest(String username) {
        // The key is the all-lower-case username, and the value is sent as given, without trimming
        // or checks.
        add("username", username);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return HxUserJson.class;
    }

    @Override
    public String getApi() {
        return "getUserByUserNameApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
