package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.TicketContract;
import com.ralnonia.ryx.net.request.EmptyRequest;
import com.ralnonia.ryx.net.request.TicketRequest;

public class CartPresenter extends BaseModelImpl implements TicketContract.Model {
    @Override
    public void bookTicket(String organizationId, String teacherId, String studentId, String time, String roomId, String paymentMethod, Callback callback) {
        // Six-argument TicketRequest. refundTicket uses the two-argument form of the same type.
        execute(new TicketRequest(organizationId, teacherId, studentId, time, roomId, paymentMethod), callback);
    }

    @Override
    public void cancelTicket(Callback callback) {
        // Cancel takes no ticket id, so it sends an EmptyRequest.
        execute(new EmptyRequest(), callback);
    }

    @Override
    public void refundTicket(String ticketId, String orderId, Callback callback) {
        execute(new TicketRequest(ticketId, orderId), callback);
    }
}
