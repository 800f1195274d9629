/*
 * Declares a start screen's contract. The presenter loads splash ads and index data, and the view
 * shows each as an untyped Object, while the model only extends OrderCallback.
 */
package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.presenter.OrderCallback;

public interface ReportContract {

    interface View extends BaseView {
        void showSplashAds(Object splashAds);
        void showIndexData(Object indexData);
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void loadSplashAds();
        /**
         * Declared alongside loadSplashAds with no arguments.
         */
        void loadIndexData();
    }

    interface Model extends OrderCallback {
    }
}
