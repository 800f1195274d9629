package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.api.request.AddCourseFavoriteRequest;
import com.ralnonia.ryx.api.request.CancelFollowCourseRequest;
import com.ralnonia.ryx.api.request.OfflineCourseDetailRequest;
import com.ralnonia.ryx.api.request.SaveApplyOrderRequest;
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
        execute(new AddCourseFavoriteRequest(orderType), callback);
    }

    @Override
    public void cancelOrder(String refundOrder,Callback callback) {
        // cancelOrder sends a SaveApplyOrderRequest built from the given value.
        execute(new SaveApplyOrderRequest(refundOrder), callback);
    }

    @Override
    public void confirmOrder(String order, Callback callback) {
        // confirmOrder sends a CancelFollowCourseRequest.
        execute(new CancelFollowCourseRequest(order), callback);
    }

    @Override
    public void refundOrder(String progressType,Callback callback) {
        // refundOrder sends an OfflineCourseDetailRequest built from progressType.
        execute(new OfflineCourseDetailRequest(progressType), callback);
    }
}
