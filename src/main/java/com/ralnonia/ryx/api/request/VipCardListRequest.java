/*
 * Fetches the VIP card list from vipCardListApi with no parameters of its own and parses the reply
 * as MyVipListInfo.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.MyVipListInfo;

public class VipCardListRequest extends BaseRequest {

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return MyVipListInfo.class;
    }

    @Override
    public String getApi() {
        return "vipCardListApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
