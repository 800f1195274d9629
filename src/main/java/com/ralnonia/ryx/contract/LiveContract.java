package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.presenter.ClassCallback;

public interface LiveContract {

    interface View2 extends BaseView {
        void showLiveStream(Object liveStream);
        void showLiveChat(Object liveChat);
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void startLive();
        /**
         * quality is an int, and no allowed range is given here.
         */
        void setLiveQuality(int quality);
    }

    /**
     * Adds nothing, so its methods come from ClassCallback.
     */
    interface Model extends ClassCallback {
    }
}
