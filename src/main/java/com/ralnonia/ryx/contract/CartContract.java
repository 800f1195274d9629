package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.presenter.UserCallback;

public interface CartContract {

    /**
     * There are separate calls for the items, total, empty, error and checkout states, and each
     * takes an untyped Object.
     */
    interface View extends BaseView {
        void showCartItems(Object cartItems);
        void showCartTotal(Object listViewHolder);
        void showCartEmpty(Object cartEmpty);
        void showCartError(Object cartError);
        String getCartId();
        void showCheckout(Object checkout);
        String getCartStatus();
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void loadCart();
        void updateCart();
        void checkoutCart();
        void clearCart();
        void refreshCart();
    }

    /**
     * Adds no methods, so the whole contract comes from UserCallback.
     */
    interface Model extends UserCallback {
    }
}
