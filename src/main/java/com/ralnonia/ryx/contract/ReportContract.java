package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.presenter.OrderCallback;

public interface ReportContract {

    interface View extends BaseView {
        void showReportResult(Object reportResult);
        void showReportError(Object appVersion);
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void submitReport();
        /**
         * Declared alongside submitReport with no arguments.
         */
        void index();
    }

    /**
     * Declares nothing itself, so its methods come from OrderCallback.
     */
    interface Model extends OrderCallback {
    }
}
