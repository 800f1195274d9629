package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

/**
 * Groups the news screens' view, presenter and model types.
 */
public interface PayContract {

    interface View extends BaseView {
        void showFeedbackCreated(Object result);
    }

    /**
     * A second view type alongside View. It adds the category list, the news list and the page
     * number, and a class may implement either one.
     */
    interface Screen extends BaseView {
        void showInfoCategories(Object categories);
        void showNewsList(Object newsList);
        String getCurrentPage();
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void loadInfoCategories();
        /**
         * type is a String, and it is followed by an int courseId. The model's createFeedback takes
         * the same values plus a callback.
         */
        void createFeedback(String userId, String uname, String mobile, String content,
                       String type, int courseId);
        void searchInfo(int categoryId);
    }

    interface Model extends BaseModel {
        void createFeedback(String userId, String uname, String mobile, String content,
                      String type, int courseId, Callback callback);
        /**
         * Results arrive through the callback rather than as a return value.
         */
        void searchInfo(int categoryId, String currentPage, Callback callback);
        void loadInfoCategories(Callback callback);
    }
}
