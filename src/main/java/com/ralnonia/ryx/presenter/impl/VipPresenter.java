/*
 * Message model. Deleting, paging, counting unread messages and marking one as read each build one
 * request from the given string and call execute with the callback. The class keeps no state.
 */
package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.CourseContracts;
import com.ralnonia.ryx.api.request.MessageReadRequest;
import com.ralnonia.ryx.api.request.CountUnreadMessageRequest;
import com.ralnonia.ryx.api.request.MyMessagesRequest;
import com.ralnonia.ryx.api.request.DeleteMessageRequest;

/**
 * Implements CourseContracts.Model, a BaseModel. Each id goes unchanged into its own
 * request type.
 */
public class VipPresenter extends BaseModelImpl implements CourseContracts.Model {
    /**
     * ids is a single string, not a list, so joining several ids is left to the caller.
     */
    @Override
    public void deleteMessages(String ids, Callback callback) {
        execute(new DeleteMessageRequest(ids), callback);
    }

    @Override
    public void loadMessages(String currentPage, Callback callback) {
        execute(new MyMessagesRequest(currentPage), callback);
    }

    @Override
    public void getMessageCount(Callback callback) {
        // Counting takes no arguments, so CountUnreadMessageRequest is built empty.
        execute(new CountUnreadMessageRequest(), callback);
    }

    /**
     * Takes one message id, unlike deleteMessages, which takes the ids string.
     */
    @Override
    public void markAsRead(String messageId, Callback callback) {
        execute(new MessageReadRequest(messageId), callback);
    }
}
