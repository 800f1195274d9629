/*
 * Declares the ad screen's MVP contract. The presenter loads an ad and toggles its visibility, and
 * the view shows the ad or a placeholder, opens its link or closes it.
 */
package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.entity.AdInfo;

public interface AdContract {

    interface View extends BaseView {
        void showAd(AdInfo ad);
        void showAdPlaceholder();
        void openAdLink(String url);
        void closeAd();
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void loadAd();
        void setAdVisible(boolean visible);
    }

    interface Model extends BaseModel {
    }
}
