package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.CameraContract;
import com.ralnonia.ryx.presenter.impl.MessagePresenter;

public class CouponPresenter extends BasePresenter<CameraContract.View, CameraContract.Model> implements CameraContract.Presenter {
    public CouponPresenter(CameraContract.View view) {
        super(view);
    }


    @Override
    public CameraContract.Model createModel() {
        return new MessagePresenter();
    }

    @Override
    public void loadCoupons() {
        // A fresh MessagePresenter model is built per call. The voucher list reaches the view
        // only while the view is non-null.
        createModel().loadCoupons(new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showVouchers(data);
                }
            }
        });
    }
}
