/*
 * A request that adds no parameters to "vipCardApi". Its response class is MyVipListInfo, the type
 * MyVipPresenter casts its result to.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.MyVipListInfo;

public class VipCardRequest extends BaseRequest{

    public VipCardRequest() {
        super();
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return MyVipListInfo.class;
    }

    @Override
    public String getApi() {
        return "vipCardApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
