package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.TimerContract;
import com.ralnonia.ryx.api.request.HotSearchRequest;

/**
 * Model for TimerContract. loadHotSearch sends a HotSearchRequest that takes no arguments.
 */
public class SettingPresenter extends BaseModelImpl implements TimerContract.Model {
    @Override
    public void loadHotSearch(Callback callback) {
        execute(new HotSearchRequest(), callback);
    }
}
