package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface RankContract {

    /**
     * getFavorite supplies the String that saveFavorite takes. Results come back through the
     * callback.
     */
    interface View extends BaseView {
        String getFavorite();
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void saveFavorite();
    }

    interface Model extends BaseModel {
        void saveFavorite(String favorite, Callback callback);
    }
}
