package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.presenter.CourseCallback;

public interface ProfileContract {

    /**
     * The view exposes the four editable fields as Strings, plus loading, error, save-success and
     * avatar-picker signals.
     */
    interface View extends BaseView {
        String getNickname();
        String getEmail();
        String getAvatar();
        String getPhone();
        void showProfileError();
        void showSaveSuccess();
        void showAvatarPicker();
        void showLoading(boolean loading);
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void loadProfile();
        void saveProfile();
        void updateNickname(String nickname);
        void logout();
        void refreshProfile();
    }

    /**
     * Adds nothing, so its methods come from CourseCallback.
     */
    interface Model extends CourseCallback {
    }
}
