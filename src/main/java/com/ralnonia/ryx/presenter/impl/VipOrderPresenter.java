package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.VipContracts;
import com.ralnonia.ryx.api.request.VipCardListRequest;

/**
 * VIP order model. loadVipOrders sends a VipCardListRequest that takes no arguments.
 */
public class VipOrderPresenter extends BaseModelImpl implements VipContracts.Model {
    @Override
    public void loadVipOrders(Callback callback) {
        execute(new VipCardListRequest(), callback);
    }
}
