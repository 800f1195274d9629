/*
 * Fetches hot search terms. loadHotSearch asks a model from createModel for the terms and forwards
 * a successful reply to showHotSearch; nothing is kept between calls.
 */
package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.TimerContract;
import com.ralnonia.ryx.presenter.impl.SettingPresenter;

public class FavoritePresenter extends BasePresenter<TimerContract.View, TimerContract.Model> implements TimerContract.Presenter {
    public FavoritePresenter(TimerContract.View view) {
        super(view);
    }


    @Override
    public void loadHotSearch() {

        // A fresh SettingPresenter model is built per call. The terms are shown only while the
        // view is non-null.
        createModel().loadHotSearch(new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                // super.onSuccess runs first, so the base callback's success handling happens
                // before the view is updated.
                super.onSuccess(data);
                if (view != null) {
                    view.showHotSearch(data);
                }
            }


        });
    }


    @Override
    public TimerContract.Model createModel() {
        return new SettingPresenter();
    }
}
