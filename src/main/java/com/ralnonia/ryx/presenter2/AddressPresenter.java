package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.PhotoContract;
import com.ralnonia.ryx.presenter.impl.SearchPresenter;

public class AddressPresenter extends BasePresenter<PhotoContract.View, PhotoContract.Model> implements PhotoContract.Presenter {

    public AddressPresenter(PhotoContract.View view) {
        super(view);
    }

    @Override
    public void savePhoto(String photoPath, String photoName) {

        // The upload goes through the inherited model field, while refreshPhotos builds a fresh
        // model.
        model.uploadPhoto(photoPath, photoName, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showPhotoList(data);
                }
            }
        });

    }

    @Override
    public void refreshPhotos() {
        // The photo path from the view is sent to deletePhoto as the id. The view must be
        // attached, since it is read before any null check.
        String photoId = view.getPhotoPath();
        createModel().deletePhoto(photoId, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showPhotoDetail(data);
                }
            }
        });

    }

    @Override
    public PhotoContract.Model createModel() {
        return new SearchPresenter();
    }
}
