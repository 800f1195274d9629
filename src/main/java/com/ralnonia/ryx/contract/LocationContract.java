package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface LocationContract {

    interface View extends BaseView {
        void showLocation(Object location);
        void showLocationError(Object locationError);
        String getLatitude();
        String getLongitude();
        String getCity();
        String getAddress();
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void startLocating();
        void stopLocating();
    }

    interface Model extends BaseModel {
        /**
         * Takes only the latitude, unlike geocodeAddress below.
         */
        void reverseGeocode(String lat, Callback callback);
        /**
         * Takes the longitude together with the city and address Strings.
         */
        void geocodeAddress(String lng, String city, String address, Callback callback);
    }
}
