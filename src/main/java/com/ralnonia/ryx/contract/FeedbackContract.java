package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface FeedbackContract {

    interface View extends BaseView {
        void showSubmitResult(Object submitResult);
        String getFeedbackContent();
        void showFeedbackList(Object feedbackList);
        void showScreenshot(Object screenshot);
        void showFeedbackError(Object calculatedAmount);
    }

    /**
     * Besides its actions, this presenter declares display helpers: showLoadingText and
     * showToast2.
     */
    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void showLoadingText(String text);
        void showToast2(String string);
        void clearFeedback();
        void sendFeedbackForm();
    }

    /**
     * Only the text content goes here. A screenshot is sent separately through uploadScreenshot,
     * using its path.
     */
    interface Model extends BaseModel {
        void submitFeedback(String content, Callback callback);
        void uploadScreenshot(String path, Callback callback);
        /**
         * Querying and deleting identify an entry by a String tag.
         */
        void queryFeedback(String tag, Callback callback);
        void deleteFeedback(String tag, Callback callback);
    }
}
