/*
 * Declares empty view, presenter and model types that add nothing to their base interfaces.
 */
package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.view.BaseView;

public interface ShopContract {

    interface View extends BaseView {
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
    }

    interface Model extends BaseModel {
    }
}
