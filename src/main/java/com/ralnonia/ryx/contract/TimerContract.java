package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface TimerContract {

    interface View extends BaseView {
        /**
         * The hot search terms arrive as an untyped Object.
         */
        void showHotSearch(Object hotSearch);
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void loadHotSearch();
    }

    interface Model extends BaseModel {
        /**
         * Takes only a callback, which is where the hot search terms arrive.
         */
        void loadHotSearch(Callback callback);
    }
}
