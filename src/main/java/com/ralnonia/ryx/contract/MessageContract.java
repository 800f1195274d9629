package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface MessageContract {

    /**
     * Lists, details and the empty state are all passed as untyped Objects.
     */
    interface View extends BaseView {
        void showMessageList(Object message);
        String getMessageTitle();
        String getMessageBody();
        String getMessageSender();
        String getMessageTime();
        void showMessageDetail(Object messageDetail);
        void showEmptyMessages(Object emptyMessages);
    }
    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void loadMessages();
        void markAllRead();
        void refreshMessages();
    }

    /**
     * Reading and removing identify a message only by its id.
     */
    interface Model extends BaseModel {
        /**
         * Four Strings come before the callback, so passing them out of order still compiles.
         */
        void pushMessage(String title, String content, String to, String content1, Callback callback);
        void readMessage(String messageId, Callback callback);
        void removeMessage(String messageId, Callback callback);
    }
}
