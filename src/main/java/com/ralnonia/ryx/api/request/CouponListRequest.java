/*
 * Fetches the coupon list from couponApi with no parameters of its own and no paging; the reply is
 * parsed as VoucherListInfo, the same type ExperienceCouponRequest reads.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.VoucherListInfo;

public class CouponListRequest extends BaseRequest {

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return VoucherListInfo.class;
    }

    @Override
    public String getApi() {
        return "couponApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
