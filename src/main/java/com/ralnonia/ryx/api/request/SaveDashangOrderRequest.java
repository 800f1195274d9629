/*
 * Saves a Dashang order at saveDashangOrderApi from an amount and an object id, both strings, and
 * parses the reply as DashangInfo.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.DashangInfo;

public class SaveDashangOrderRequest extends BaseRequest {

    public SaveDashangOrderRequest(String amount, String objId) {
        // The amount is a string, so the caller sets its format; nothing here parses or checks it.
        add("amount", amount);
        add("objId", objId);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return DashangInfo.class;
    }

    @Override
    public String getApi() {
        return "saveDashangOrderApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
