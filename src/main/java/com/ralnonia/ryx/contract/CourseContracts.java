package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.view.BaseView;

/**
 * Course contracts, grouped. Each nested interface extends a different MVP base: BaseModel,
 * Presenter or BaseView.
 */
public interface CourseContracts {
    /**
     * Extends BaseModel. Each call returns nothing and reports back only through the Callback it
     * is given.
     */
    interface Model extends BaseModel {
        void deleteMessages(String ids, Callback callback);
        void loadMessages(String currentPage, Callback callback);
        void getMessageCount(Callback callback);
        void markAsRead(String messageId, Callback callback);
    }
    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void deleteMessages(String ids);
        void loadMessages();
    }
    /**
     * The view supplies the page index through getPageIndex. The messages and the delete result
     * arrive untyped, as Object.
     */
    interface View extends BaseView {
        String getPageIndex();
        void showMessages(Object messages);
        void showDeleteResult(Object deleteResult);
    }
}
