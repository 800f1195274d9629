/*
 * Pages through orders at orderApi, with an optional flag filter, and parses the reply as
 * OrderListInfo.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.neo.duan.util.StringUtils;
import com.ralnonia.ryx.entity.OrderListInfo;

public class OrderListRequest extends BaseRequest {

    // flag 为空时不传
    public OrderListRequest(String flag, String currentPage) {
        // When StringUtils.isEmpty reports the flag as empty, one key is sent; otherwise flag is
        // added first, giving two keys.
        if (!StringUtils.isEmpty(flag)) {
            add("flag", flag);
        }
        // currentPage is added on both paths.
        add("currentPage", currentPage);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return OrderListInfo.class;
    }

    @Override
    public String getApi() {
        return "orderApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
