package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface PhotoContract {

    interface View extends BaseView {
        String getPhotoPath();
        void showPhotoList(Object photoList);
        void showPhotoDetail(Object photoDetail);
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        /**
         * The second argument is a String named length.
         */
        void savePhoto(String title, String length);
        void refreshPhotos();
    }

    interface Model extends BaseModel {
        /**
         * path comes before title, and both are Strings.
         */
        void uploadPhoto(String path, String title, Callback callback);
        /**
         * Deletes by photo id only.
         */
        void deletePhoto(String photoId, Callback callback);
    }
}
