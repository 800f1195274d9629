package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.ScanContract;
import com.ralnonia.ryx.api.request.VipCardRequest;
import com.ralnonia.ryx.api.request.SaveCardOrderRequest;

/**
 * VIP card model. Both calls send a single request and hand the callback to execute.
 */
public class StudyPresenter extends BaseModelImpl implements ScanContract.Model {

    @Override
    public void loadVipCards(Callback callback) {
        // loadVipCards has no input, so its request is built without arguments.
        execute(new VipCardRequest(), callback);
    }

    @Override
    public void saveCardOrder(String cardId, Callback callback) {
        execute(new SaveCardOrderRequest(cardId), callback);
    }
}
