package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface TicketContract {

    interface View extends BaseView {
        void showProfileUpdated(Object result);
        void showUserInfo(Object userInfo);
        String getUsername();
        String getIndustry();
        String getProvince();
        String getPath();
        String getEmail();
        String getGender();
        void showPhotoPopup();
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void updateProfile();
        void loadUserInfo();
    }

    interface Model extends BaseModel {
        /**
         * Six Strings come before the callback, in the order username, gender, email, industry,
         * path, province. Swapping any two still compiles.
         */
        void updateProfile(String username, String gender, String email, String industry,
                        String path, String province, Callback callback);
        /**
         * Takes no arguments.
         */
        void loadUserInfo(Callback callback);
        /**
         * This form takes only the username and the path, both as Strings.
         */
        void updateProfile(String username, String path, Callback callback);
    }
}
