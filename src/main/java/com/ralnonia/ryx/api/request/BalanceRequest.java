/*
 * A request that adds no parameters of its own. It reports "balanceApi" as the API name,
 * BalanceInfo as the response class and 1 as the method type.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.BalanceInfo;

public class BalanceRequest extends BaseRequest{

    public BalanceRequest() {
        super();
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return BalanceInfo.class;
    }

    @Override
    public String getApi() {
        return "balanceApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
