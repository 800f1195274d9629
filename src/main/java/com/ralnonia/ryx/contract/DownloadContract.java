package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface DownloadContract {

    interface View extends BaseView {
        String getDownloadUrl();
        String getSavePath();
        void showProgress(Object progress);
        void showComplete(Object completeMessage);
    }

    /**
     * The presenter declares pause and cancel but no start.
     */
    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void pauseDownload();
        void cancelDownload();
    }

    interface Model extends BaseModel {
        void downloadFile(String url, Callback callback);
        /**
         * Resuming needs the save path as well as the url, while downloadFile takes only the url.
         */
        void resumeDownload(String url, String savePath, Callback callback);
    }
}
