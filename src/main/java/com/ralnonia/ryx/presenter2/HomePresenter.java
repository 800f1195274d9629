package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.SettingsContract;
import com.ralnonia.ryx.presenter.impl.CoursePresenter;

public class HomePresenter extends BasePresenter<SettingsContract.View, SettingsContract.Model> implements
        SettingsContract.Presenter {

    public HomePresenter(SettingsContract.View view) {
        super(view);
    }

    @Override
    public SettingsContract.Model createModel() {
        // The model is a CoursePresenter, the same type LoginPresenter uses.
        return new CoursePresenter();
    }

    @Override
    public void loadSettings() {
        // No input is read. The result goes straight to showSettings.
        model.hasPayPassword(new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.showSettings(result);
            }
        });
    }

    @Override
    public void saveSettings() {
        String	domParams = view.getSettingKey();
        // Only the setting key is sent. The result goes to showSaveResult.
        model.checkPayPassword(domParams, new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.showSaveResult(result);
            }
        });
    }

    @Override
    public void resetSettings() {
        // The value comes before the title in this call. The result goes to showSettingError.
        model.payByRyx(view.getSettingValue(), view.getSettingTitle(), new
                BaseCallback(view) {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        if (view != null) view.showSettingError(result);
                    }
                });
    }
}
