/*
 * Declares a contract whose presenter loads a category list for the view to show, with a model
 * that only extends OrderCallback.
 */
package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.presenter.OrderCallback;

/**
 * 定义了收藏管理的视图和操作功能
 */
public interface FavoriteContract {

    interface View extends BaseView {
        void showCategories(Object categories);
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void getCategoryList();
    }

    interface Model extends OrderCallback {
    }
}
