package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.api.request.OrderDetailRequest;
import com.ralnonia.ryx.api.request.OrderItemsRequest;
import com.ralnonia.ryx.api.request.OrderListRequest;
import com.ralnonia.ryx.api.request.OrderStatusRequest;
import com.ralnonia.ryx.contract.OrderContract;

/**
 * Model for OrderContract. Each method maps to exactly one request type, and the pairing below is
 * the only link between them.
 */
public class OrderApi extends BaseModelImpl implements OrderContract.Model {

    public OrderApi(){

    }

    @Override
    public void queryOrder(String orderType, Callback callback) {
        execute(new OrderDetailRequest(orderType), callback);
    }

    @Override
    public void cancelOrder(String refundOrder,Callback callback) {
        // cancelOrder sends an OrderStatusRequest built from the given value.
        execute(new OrderStatusRequest(refundOrder), callback);
    }

    @Override
    public void confirmOrder(String order, Callback callback) {
        // confirmOrder sends an OrderItemsRequest.
        execute(new OrderItemsRequest(order), callback);
    }

    @Override
    public void refundOrder(String progressType,Callback callback) {
        // refundOrder sends an OrderListRequest built from progressType.
        execute(new OrderListRequest(progressType), callback);
    }
}
