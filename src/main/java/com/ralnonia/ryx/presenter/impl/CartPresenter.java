package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.TicketContract;
import com.ralnonia.ryx.api.request.ProfileRequest;
import com.ralnonia.ryx.api.request.UpdateProfileRequest;

public class CartPresenter extends BaseModelImpl implements TicketContract.Model {
    @Override
    public void updateProfile(String username, String gender, String email, String industry, String path, String province, Callback callback) {
        // Six-argument UpdateProfileRequest. The two-string updateProfile uses the two-argument
        // form of the same type.
        execute(new UpdateProfileRequest(username, gender, email, industry, province, path), callback);
    }

    @Override
    public void loadUserInfo(Callback callback) {
        // Takes no arguments, and the ProfileRequest it sends carries none.
        execute(new ProfileRequest(), callback);
    }

    @Override
    public void updateProfile(String username, String path, Callback callback) {
        execute(new UpdateProfileRequest(username, path), callback);
    }
}
