package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.PhotoContract;
import com.ralnonia.ryx.api.request.ExperienceCouponRequest;
import com.ralnonia.ryx.api.request.PayByExperienceRequest;

/**
 * Photo model. role and photo go to the upload request in that order.
 */
public class SearchPresenter extends BaseModelImpl implements PhotoContract.Model {
    @Override
    public void uploadPhoto(String role, String photo, Callback callback) {
        execute(new PayByExperienceRequest(role, photo), callback);
    }

    @Override
    public void deletePhoto(String photoIds, Callback callback) {
        // photoIds is a single string, forwarded without splitting or checking.
        execute(new ExperienceCouponRequest(photoIds), callback);
    }
}
