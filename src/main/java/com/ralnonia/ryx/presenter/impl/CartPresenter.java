package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.TicketContract;
import com.ralnonia.ryx.api.request.ProfileRequest;
import com.ralnonia.ryx.api.request.UpdateProfileRequest;

public class CartPresenter extends BaseModelImpl implements TicketContract.Model {
    @Override
    public void bookTicket(String organizationId, String teacherId, String studentId, String time, String roomId, String paymentMethod, Callback callback) {
        // Six-argument UpdateProfileRequest. refundTicket uses the two-argument form of the same type.
        execute(new UpdateProfileRequest(organizationId, teacherId, studentId, time, paymentMethod, roomId), callback);
    }

    @Override
    public void cancelTicket(Callback callback) {
        // Cancel takes no ticket id, so it sends a ProfileRequest.
        execute(new ProfileRequest(), callback);
    }

    @Override
    public void refundTicket(String ticketId, String orderId, Callback callback) {
        execute(new UpdateProfileRequest(ticketId, orderId), callback);
    }
}
