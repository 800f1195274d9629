package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface LoginContract {

    /**
     * getId supplies the String that checkAccount and loadUserInfo take.
     */
    interface View extends BaseView {
        void showLogin(Object login);
        String getId();
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void checkAccount(String id);
    }

    interface Model extends BaseModel {
        /**
         * The result is delivered through the callback, not returned.
         */
        void loadUserInfo(String id, Callback callback);
    }
}
