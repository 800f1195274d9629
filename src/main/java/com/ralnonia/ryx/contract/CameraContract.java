package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface CameraContract {

    interface View extends BaseView {
        void showCameraPreview(Object cameraPreview);
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void openCamera();
    }

    interface Model extends BaseModel {
        /**
         * Takes only a callback, which is where the photo result arrives.
         */
        void takePhoto(Callback callback);
    }
}
