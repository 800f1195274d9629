package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.presenter.CourseCallback;

public interface CollectContract {

    interface View extends BaseView {
        void showCollectionEmpty();
        String getCollectionId();
        String getCollectionTitle();
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void loadCollections();
        /**
         * Returns a boolean directly, unlike the callback-based loads in other contracts.
         */
        boolean isCollected();
    }

    /**
     * Adds nothing, so its methods come from CourseCallback.
     */
    interface Model extends CourseCallback {
    }
}
