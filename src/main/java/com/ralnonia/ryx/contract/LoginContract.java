/*
 * Declares an ad-loading contract in which the presenter loads the ad for an id, the model fetches
 * it through a callback, and the view shows it.
 */
package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface LoginContract {

    /**
     * getId supplies the ad id that loadAd takes.
     */
    interface View extends BaseView {
        void showAd(Object ad);
        String getId();
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        /**
         * The id is an argument here, while the model also needs the callback.
         */
        void loadAd(String id);
    }

    interface Model extends BaseModel {
        void loadAd(String id, Callback callback);
    }
}
