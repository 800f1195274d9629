package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface MapContract {

    interface View extends BaseView {
        void showLocationMarker(Object locationMarker);
        String getAddressText();
        String getCityName();
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void locateUser();
    }

    interface Model extends BaseModel {
        /**
         * Latitude and longitude are both Strings in lat, lng order, so swapping them still
         * compiles.
         */
        void searchLocation(String lat, String lng, Callback callback);
    }
}
