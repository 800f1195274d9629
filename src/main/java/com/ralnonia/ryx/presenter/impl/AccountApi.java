package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.api.request.SearchOfflineByKeywordRequest;
import com.ralnonia.ryx.api.request.SearchCountRequest;
import com.ralnonia.ryx.api.request.SearchVideoByKeywordRequest;
import com.ralnonia.ryx.api.request.SearchOnlineByKeywordRequest;
import com.ralnonia.ryx.api.request.SearchTeacherRequest;
import com.ralnonia.ryx.contract.CartContract;

/**
 * Model for CartContract. Each method sends one account request.
 */
public class AccountApi extends BaseModelImpl implements CartContract.Model {

    public AccountApi(){

    }

    @Override
    public void loadUserByPhone(String phoneNo, String payType, Callback callback) {
        // Only phoneNo is placed in the request.
        execute(new SearchVideoByKeywordRequest(phoneNo), callback);
    }

    @Override
    public void loadUserByEmail(String progressType, String orderType, Callback callback) {
        // progressType goes first and orderType second in the SearchTeacherRequest.
        execute(new SearchTeacherRequest(progressType,orderType), callback);
    }

    @Override
    public void loadUserById(String progressType, Callback callback) {
        execute(new SearchCountRequest(progressType), callback);
    }

    @Override
    public void updateUser(String targetId, String shopId, Callback callback) {
        // updateUser and deleteUser both put targetId first, in a bind and an unbind request
        // respectively.
        execute(new SearchOfflineByKeywordRequest(targetId,shopId), callback);
    }

    @Override
    public void deleteUser(String targetId, String deleteCode, Callback callback) {
        execute(new SearchOnlineByKeywordRequest(targetId,deleteCode), callback);
    }

}
