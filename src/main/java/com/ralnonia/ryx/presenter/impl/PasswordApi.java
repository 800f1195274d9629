package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.api.request.ChangePayPasswordRequest;
import com.ralnonia.ryx.api.request.SendCodeRequest;
import com.ralnonia.ryx.contract.NoticeContract;

/**
 * Model for NoticeContract.
 */
public class PasswordApi extends BaseModelImpl implements NoticeContract.Model {

    public PasswordApi(){

    }

    @Override
    public void loadNoticeByType(String password1,String password2, String orderNo,Callback callback) {
        // The three strings go to ChangePayPasswordRequest in the order received, so callers must pass them
        // in that order.
        execute(new ChangePayPasswordRequest(password1, password2, orderNo), callback);
    }

    @Override
    public void loadNotice(String refundOrder, Callback callback) {
        // loadNotice sends a SendCodeRequest carrying only the single value.
        execute(new SendCodeRequest(refundOrder), callback);
    }

}
