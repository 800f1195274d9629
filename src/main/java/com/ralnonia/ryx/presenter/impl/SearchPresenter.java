package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.PhotoContract;
import com.ralnonia.ryx.api.request.ExperienceCouponRequest;
import com.ralnonia.ryx.api.request.PayByExperienceRequest;

/**
 * Experience coupon model. orderCourseIds and couponId go to the pay request in that order.
 */
public class SearchPresenter extends BaseModelImpl implements PhotoContract.Model {
    @Override
    public void payByExperience(String orderCourseIds, String couponId, Callback callback) {
        execute(new PayByExperienceRequest(orderCourseIds, couponId), callback);
    }

    @Override
    public void loadExperienceCoupons(String currentPage, Callback callback) {
        // currentPage is a single string, forwarded without checking.
        execute(new ExperienceCouponRequest(currentPage), callback);
    }
}
