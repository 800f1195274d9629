package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface UploadContract {

    /**
     * getUploadPath and getFileName correspond to the two strings uploadFile takes.
     */
    interface View extends BaseView {
        String getUploadPath();
        String getFileName();
        void showUploadResult(Object result);
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void startUpload();
    }

    interface Model extends BaseModel {
        /**
         * The outcome is reported through the callback, not returned.
         */
        void uploadFile(String filePath, String fileName, Callback callback);
    }
}
