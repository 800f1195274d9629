package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.presenter.CourseCallback;

public interface SettingsContract {

    /**
     * The key, value and title come from the view as Strings.
     */
    interface View extends BaseView {
        String getSettingKey();
        String getSettingValue();
        String getSettingTitle();
        void showSettings(Object response);
        void showSaveResult(Object e);
        void showSettingError(Object response);
    }
    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void loadSettings();
        void saveSettings();
        void resetSettings();
    }

    /**
     * Adds nothing, so its methods come from CourseCallback.
     */
    interface Model extends CourseCallback {
    }
}
