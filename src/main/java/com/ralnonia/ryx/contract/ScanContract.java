package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface ScanContract {

    interface View extends BaseView {
        void showPhoneDialog();
        void requestCallPermission();
        void showVipCards(Object vipCards);
        String getCardId();
        void showCardOrder(Object order);
    }

    /**
     * The cards are loaded on start; a card order is saved for the card the view names, and the
     * call permission is checked before the phone dialog.
     */
    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void loadVipCards();
        void checkCallPermission();
        void saveCardOrder();
    }

    interface Model extends BaseModel {
        /**
         * Takes no input, whereas saveCardOrder takes the id String of the chosen card.
         */
        void loadVipCards(Callback callback);
        void saveCardOrder(String cardId, Callback callback);
    }
}
