package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.CartContract;
import com.ralnonia.ryx.presenter.impl.AccountApi;

public class SearchResultPresenter extends BasePresenter<CartContract.View, CartContract.Model> implements
        CartContract.Presenter {

    public SearchResultPresenter(CartContract.View view) {
        super(view);
    }

    @Override
    public CartContract.Model createModel() {
        // Every action below calls createModel(), so each request gets its own AccountApi rather
        // than the model field.
        return new AccountApi();
    }

    @Override
    public void loadCart() {
        // Status and id are always sent in this order. Each request's result goes to one fixed
        // view method; here updateUser goes to showCartEmpty.
        String mCode = view.getCartStatus();
        String exact = view.getCartId();
        createModel().updateUser(mCode, exact, new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.showCartEmpty(result);
            }
        });
    }

    @Override
    public void clearCart() {
        String mCode = view.getCartStatus();
        String exact = view.getCartId();
        // deleteUser's result goes to showCheckout.
        createModel().deleteUser(mCode, exact, new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.showCheckout(result);
            }
        });
    }

    @Override
    public void checkoutCart() {
        String mCode = view.getCartStatus();
        String exact = view.getCartId();
        // loadUserByPhone's result goes to showCartTotal.
        createModel().loadUserByPhone(mCode, exact, new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.showCartTotal(result);
            }
        });
    }

    @Override
    public void refreshCart() {
        String mCode = view.getCartStatus();
        String exact = view.getCartId();
        // loadUserByEmail's result goes to showCartError.
        createModel().loadUserByEmail(mCode, exact, new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.showCartError(result);
            }
        });
    }

    @Override
    public void updateCart() {
        String mCode = view.getCartStatus();
        // Only the status is sent here, not the cart id.
        createModel().loadUserById(mCode, new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.showCartItems(result);
            }
        });
    }
}
