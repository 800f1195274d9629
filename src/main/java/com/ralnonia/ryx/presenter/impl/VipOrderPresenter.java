package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.VipContracts;
import com.ralnonia.ryx.net.request.VipOrdersRequest;

/**
 * VIP order model. loadVipOrders sends a VipOrdersRequest that takes no arguments.
 */
public class VipOrderPresenter extends BaseModelImpl implements VipContracts.VipOrderView {
    @Override
    public void loadVipOrders(Callback callback) {
        execute(new VipOrdersRequest(), callback);
    }
}
