package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.PayContract;
import com.ralnonia.ryx.presenter.impl.UserInfoApi;

/**
* 支付P层
*/

public class NewsPresenter extends BasePresenter<PayContract.Screen, PayContract.Model> implements PayContract.Presenter {
    public NewsPresenter(PayContract.Screen view) {
        super(view);
    }

    @Override
    public void submitPay(String coursesId, String someSale, String smsCode, String orderId, String payPwd, int payType) {

    }

    @Override
    public void startPay() {
        // The view is checked again inside the callback because it may have detached while the
        // request was running.
        model.queryBalance(new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (NewsPresenter.this.view != null){
                    NewsPresenter.this.view.showPayStatus(data);
                }
            }
        });
    }

    @Override
    public void handleResult(int payType) {
        // The view must be attached here because it is read without a null check. The pay method
        // is captured before the async call starts.
        String mPayStatus = view.getPayMethod();
        model.queryPayResult(payType, mPayStatus, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (NewsPresenter.this.view != null){
                    NewsPresenter.this.view.showPayError(data);
                }
            }
        });
    }

    @Override
    public PayContract.Model createModel() {
        return new UserInfoApi();
    }
}
