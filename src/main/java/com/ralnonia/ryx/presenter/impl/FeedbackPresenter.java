package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.LocationContract;
import com.ralnonia.ryx.api.request.ResetPasswordRequest;
import com.ralnonia.ryx.api.request.SendCodeRequest;

public class FeedbackPresenter extends BaseModelImpl implements LocationContract.Model {
    @Override
    public void geocodeAddress(String city, String address, String orderId, Callback callback) {
        // city, address and orderId are forwarded in that order.
        execute(new ResetPasswordRequest(city, address, orderId), callback);
    }

    @Override
    public void reverseGeocode(String location, Callback callback) {
        // location is sent with flag true, the same request ClassPresenter.readMessage builds.
        execute(new SendCodeRequest(location, true), callback);
    }
}
