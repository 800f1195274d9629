/*
 * Creates a balance order through "saveBalanceOrderApi", with OrderJson as the response class.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.jsonObject.OrderJson;

public class SaveBalanceOrderRequest extends BaseRequest{

    public SaveBalanceOrderRequest(String amount) {
        super();
        // The amount is sent as the caller's string, without parsing, range checking or
        // formatting.
        add("amount", amount);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return OrderJson.class;
    }

    @Override
    public String getApi() {
        return "saveBalanceOrderApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
