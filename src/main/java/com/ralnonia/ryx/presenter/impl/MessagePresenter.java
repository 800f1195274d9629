package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.CameraContract;
import com.ralnonia.ryx.api.request.CouponListRequest;

/**
 * Voucher model. loadCoupons only sends a CouponListRequest with no arguments.
 */
public class MessagePresenter extends BaseModelImpl implements CameraContract.Model {

    @Override
    public void loadCoupons(Callback callback) {
        execute(new CouponListRequest(), callback);
    }
}
