package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface ChatContract {

    /**
     * The view supplies input, draft, target, ids and sender data on request. It receives history,
     * new, failed and recalled messages as untyped Objects.
     */
    interface View extends BaseView {
        void showMessage(Object message);
        String getMessageText();
        void hideKeyboard();
        String showTyping();
        void hideTyping();
        void showHistory(Object history);
        void showError(Object orderError);
        void showSendFailed(Object message);
        void showRecalled(Object message);
        String getDraftText();
        void showUnread(Object unread);
        String getInputText();
        String getChatTarget();
        String getChatId();
        String getAvatarUrl();
        String getSenderName();
        String getId();
        void showNewMessage(Object chatMessage);
    }


    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void getOrder();
        void clearUnread();
        void setChatType(int type);
        void startChat();
        void stopChat();
        void setChatTarget(String id);
        void loadMore();
        void scrollToBottom();
    }

    interface Model extends BaseModel {
        /**
         * content is an int here, not text.
         */
        void sendMessage(String chatId, int content, Callback callback);
        void loadHistory(String chatId, Callback callback);
        /**
         * All five inputs are Strings, so passing them out of order still compiles. The order is
         * mediaType, filePath, thumbnailPath, duration, chatId.
         */
        void sendMediaMessage(String mediaType, String filePath, String thumbnailPath,
                              String duration, String chatId, Callback callback);
        /**
         * These act on a single message by id and report through the callback.
         */
        void deleteMessage(String messageId, Callback callback);
        void recallMessage(String messageId, Callback callback);
        void markRead(String messageId, Callback callback);
        void syncMessages(String chatId, Callback callback);
    }
}
