package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.api.request.CourseDetailRequest;
import com.ralnonia.ryx.api.request.CourseListRequest;
import com.ralnonia.ryx.api.request.CourseUpdateRequest;
import com.ralnonia.ryx.api.request.OrderDetailRequest;
import com.ralnonia.ryx.api.request.OrderItemsRequest;
import com.ralnonia.ryx.contract.ChatContract;

/**
 * Model for ChatContract. Some request types are shared: sendMessage and markRead both build a
 * CourseListRequest (with and without a type), and recallMessage uses OrderItemsRequest.
 */
public class CourseApi extends BaseModelImpl implements ChatContract.Model {

    public CourseApi(){

    }

    @Override
    public void sendMessage(String text, int type, Callback callback) {
        execute(new CourseListRequest(text, type), callback);
    }

    @Override
    public void sendMediaMessage(String text, String imageUrl, String title, String content, String creator, Callback callback) {
        execute(new CourseUpdateRequest(text, imageUrl, title, content, creator), callback);
    }

    @Override
    public void deleteMessage(String text, Callback callback) {
        execute(new CourseDetailRequest(text), callback);
    }

    @Override
    public void recallMessage(String orderType,Callback callback) {
        execute(new OrderItemsRequest(orderType), callback);
    }

    @Override
    public void markRead(String messageId, Callback callback) {
        execute(new CourseListRequest(messageId), callback);
    }

    @Override
    public void loadHistory(String content, Callback callback) {
        // loadHistory builds an OrderDetailRequest from content.
        execute(new OrderDetailRequest(content), callback);
    }

    /**
     * Sends no request and never calls the callback.
     */
    @Override
    public void syncMessages(String conversationId, Callback callback) {

    }
}
