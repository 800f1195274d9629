package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.presenter.ExamCallback;

public interface TradeContract {

    interface View extends BaseView {
        String getTradeStatus();
        void showTrade(Object extend);
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        /**
         * pos is an int index, and no bounds are stated here.
         */
        void selectTrade(int pos);
    }

    /**
     * Its methods come from ExamCallback.
     */
    interface Model extends ExamCallback {
    }
}
