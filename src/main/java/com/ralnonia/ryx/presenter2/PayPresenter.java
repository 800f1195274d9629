package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.SearchContract;
import com.ralnonia.ryx.presenter.impl.PayApi;

/**
 * Presenter for SearchContract. Each action goes through a newly created PayApi.
 */
public class PayPresenter extends BasePresenter<SearchContract.View, SearchContract.Model>
        implements SearchContract.Presenter {

    public PayPresenter(SearchContract.View view) {
        super(view);
    }

    @Override
    public SearchContract.Model createModel() {
        return new PayApi();
    }

    @Override
    public void aliPay() {
        // aliPay and wxPay send the same pair, order id then using-coupon flag. They
        // differ only in the request type and in which view method receives the result.
        createModel().requestAlipay(view.getOrderId(), view.getUsingCoupon(), new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showAlipayInfo(data);
                }
            }
        });
    }

    @Override
    public void loadBalance() {
        // loadBalance takes no input, and its result goes to showBalance.
        createModel().loadBalance(new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showBalance(data);
                }
            }
        });
    }

    @Override
    public void wxPay() {
        createModel().requestWxPay(view.getOrderId(), view.getUsingCoupon(), new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showWxPayInfo(data);
                }
            }
        });
    }

}
