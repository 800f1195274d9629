package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.navigation.Navigation;

/**
 * The outer type extends Navigation, so any class implementing RewardContract itself also takes on
 * Navigation's members.
 */
public interface RewardContract extends Navigation {

    interface View extends BaseView {
        String getRewardAmount();
        void showReward(Object reward);
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void loadReward();
    }

    interface Model extends BaseModel {
        /**
         * Takes only a type String, and the result goes to the callback.
         */
        void claimReward(String type, Callback callback);
    }
}
