package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.api.request.SearchOfflineCourseListRequest2;
import com.ralnonia.ryx.api.request.AccountDetailRequest;
import com.ralnonia.ryx.api.request.AccountInfoRequest;
import com.ralnonia.ryx.api.request.AccountUnbindRequest;
import com.ralnonia.ryx.api.request.AccountUpdateRequest;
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
        execute(new AccountInfoRequest(phoneNo), callback);
    }

    @Override
    public void loadUserByEmail(String progressType, String orderType, Callback callback) {
        // progressType goes first and orderType second in the AccountUpdateRequest.
        execute(new AccountUpdateRequest(progressType,orderType), callback);
    }

    @Override
    public void loadUserById(String progressType, Callback callback) {
        execute(new AccountDetailRequest(progressType), callback);
    }

    @Override
    public void updateUser(String targetId, String shopId, Callback callback) {
        // updateUser and deleteUser both put targetId first, in a bind and an unbind request
        // respectively.
        execute(new SearchOfflineCourseListRequest2(targetId,shopId), callback);
    }

    @Override
    public void deleteUser(String targetId, String deleteCode, Callback callback) {
        execute(new AccountUnbindRequest(targetId,deleteCode), callback);
    }

}
