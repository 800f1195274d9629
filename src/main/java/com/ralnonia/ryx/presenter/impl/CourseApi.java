package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.api.request.BuyCourseOrderRequest;
import com.ralnonia.ryx.api.request.OnlineCourseDetailRequest;
import com.ralnonia.ryx.api.request.CourseEvaluateRequest;
import com.ralnonia.ryx.api.request.AddCourseFavoriteRequest;
import com.ralnonia.ryx.api.request.CancelFollowCourseRequest;
import com.ralnonia.ryx.contract.ChatContract;

/**
 * Model for ChatContract. Some request types are shared: sendMessage and markRead both build a
 * OnlineCourseDetailRequest (with and without a type), and recallMessage uses CancelFollowCourseRequest.
 */
public class CourseApi extends BaseModelImpl implements ChatContract.Model {

    public CourseApi(){

    }

    @Override
    public void sendMessage(String text, int type, Callback callback) {
        execute(new OnlineCourseDetailRequest(text, type), callback);
    }

    @Override
    public void sendMediaMessage(String text, String imageUrl, String title, String content, String creator, Callback callback) {
        execute(new CourseEvaluateRequest(text, imageUrl, title, content, creator), callback);
    }

    @Override
    public void deleteMessage(String text, Callback callback) {
        execute(new BuyCourseOrderRequest(text), callback);
    }

    @Override
    public void recallMessage(String orderType,Callback callback) {
        execute(new CancelFollowCourseRequest(orderType), callback);
    }

    @Override
    public void markRead(String messageId, Callback callback) {
        execute(new OnlineCourseDetailRequest(messageId), callback);
    }

    @Override
    public void loadHistory(String content, Callback callback) {
        // loadHistory builds an AddCourseFavoriteRequest from content.
        execute(new AddCourseFavoriteRequest(content), callback);
    }

    /**
     * Sends no request and never calls the callback.
     */
    @Override
    public void syncMessages(String conversationId, Callback callback) {

    }
}
