/*
 * Sends a pay password to checkPayPasswordApi and parses the verdict as ResultInfo instead of
 * plain BaseInfo.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.ResultInfo;

public class CheckPayPasswordRequest extends BaseRequest {

    public CheckPayPasswordRequest(String payPassword) {
        // The password goes in as given, under the single key payPassword; nothing here hashes or
        // trims it.
        add("payPassword", payPassword);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return ResultInfo.class;
    }

    @Override
    public String getApi() {
        return "checkPayPasswordApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
