/*
 * Fetches profile data from profileApi with no parameters of its own and parses the reply as
 * UserJson.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.jsonObject.UserJson;

public class ProfileRequest extends BaseRequest {

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return UserJson.class;
    }

    @Override
    public String getApi() {
        return "profileApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
