package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface TimerContract {

    interface View extends BaseView {
        /**
         * The countdown arrives as an untyped Object.
         */
        void showCountdown(Object countdown);
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void startTimer();
    }

    interface Model extends BaseModel {
        /**
         * Takes only a callback, which is where the time result arrives.
         */
        void syncTime(Callback callback);
    }
}
