package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.api.request.InfoCategoryListRequest;
import com.ralnonia.ryx.api.request.SearchInfoRequest;
import com.ralnonia.ryx.api.request.CreateFeedbackRequest;
import com.ralnonia.ryx.contract.PayContract;

/**
 * Model for PayContract. Each method wraps its arguments in one request object and passes it to
 * execute along with the caller's callback.
 */
public class UserInfoApi extends BaseModelImpl implements PayContract.Model {

    public UserInfoApi(){

    }

    @Override
    public void createFeedback(String userId, String uname, String mobile, String content, String type, int courseId, Callback callback) {
        // The arguments go to CreateFeedbackRequest in the same order they arrive.
        execute(new CreateFeedbackRequest(userId, uname, mobile,content,type,courseId), callback);
    }

    @Override
    public void searchInfo(int categoryId, String currentPage, Callback callback) {
        execute(new SearchInfoRequest(categoryId, currentPage), callback);
    }

    @Override
    public void loadInfoCategories(Callback callback) {
        // loadInfoCategories sends a request that carries no parameters.
        execute(new InfoCategoryListRequest(), callback);
    }
}
