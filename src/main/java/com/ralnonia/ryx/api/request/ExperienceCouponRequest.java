/*
 * Pages through experience coupons: one currentPage parameter goes to perienceCouponApi, and the
 * reply is parsed as VoucherListInfo, as in CouponListRequest.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.VoucherListInfo;

public class ExperienceCouponRequest extends BaseRequest {

    public ExperienceCouponRequest(String currentPage) {
        // The page is a string, as in the other paged requests, so the caller formats the number.
        add("currentPage", currentPage);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return VoucherListInfo.class;
    }

    @Override
    public String getApi() {
        return "perienceCouponApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
