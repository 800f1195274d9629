package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface TicketContract {

    interface View extends BaseView {
        void showTicketList(Object ticketList);
        void showTicketDetail(Object ticketDetail);
        String getTicketId();
        String getTicketSeat();
        String getTicketTime();
        String getTicketPlace();
        String getTicketPrice();
        String getTicketStatus();
        void hideTicketDialog();
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void startBooking();
        void confirmBooking();
    }

    interface Model extends BaseModel {
        /**
         * Six Strings come before the callback, in the order from, to, date, rack, price, status.
         * Swapping any two still compiles.
         */
        void bookTicket(String from, String to, String date, String rack,
                        String ticketPrice, String ticketStatus, Callback callback);
        /**
         * Takes no ticket id.
         */
        void cancelTicket(Callback callback);
        /**
         * Refunding takes the order and a reason, both as Strings.
         */
        void refundTicket(String order, String reason, Callback callback);
    }
}
