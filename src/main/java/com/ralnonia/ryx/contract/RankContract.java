package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface RankContract {

    /**
     * getRankType supplies the String that loadRank takes. Results come back through the callback.
     */
    interface View extends BaseView {
        String getRankType();
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void refreshRank();
    }

    interface Model extends BaseModel {
        void loadRank(String rankType, Callback callback);
    }
}
