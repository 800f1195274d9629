package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.MapContract;
import com.ralnonia.ryx.presenter.impl.ProfilePresenter;

public class EvaluatePresenter extends BasePresenter<MapContract.View, MapContract.Model> implements MapContract.Presenter {
    public EvaluatePresenter(MapContract.View view) {
        super(view);
    }

    @Override
    public void locateUser() {
        // The address text and city name are both read before the request and sent in this order.
        // Swapping them still compiles, since both are Strings.
        String addressName = view.getAddressText();
        String city = view.getCityName();

        createModel().searchLocation(addressName, city, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showLocationMarker(data);
                }
            }
        });
    }

    @Override
    public MapContract.Model createModel() {
        return new ProfilePresenter();
    }
}
