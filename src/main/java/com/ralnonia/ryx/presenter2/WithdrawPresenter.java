/*
 * Creates balance top-up orders and requests WeChat Pay or Alipay payment details for a
 * FeedbackContract view, through a HomeworkPresenter model. Both save methods validate the amount
 * the same way and call the same saveBalanceOrder. They differ only in which view method gets the
 * result. requestWxPay and requestAlipay take an id from the caller and forward the returned
 * payment info to onWxPayInfo or onAlipayInfo.
 */
package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.contract.FeedbackContract;
import com.ralnonia.ryx.presenter.impl.HomeworkPresenter;
import com.ralnonia.ryx.utils.MoneyUtils;

public class WithdrawPresenter extends BasePresenter<FeedbackContract.View, FeedbackContract.Model> implements
        FeedbackContract.Presenter {

    public WithdrawPresenter(FeedbackContract.View view) {
        super(view);
    }

    @Override
    public FeedbackContract.Model createModel() {
        return new HomeworkPresenter();
    }

    @Override
    public void saveBalanceOrderForWxPay() {
        // The amount must be numeric and greater than zero. isNumeric is checked first, so text
        // like abc is rejected before parseFloat could throw. For example, 0 or 0.00 fail with a
        // toast, while 12.5 passes.
        if (!(MoneyUtils.isNumeric(view.getChargeMoney()) && !(Float.parseFloat(view
                .getChargeMoney()) <= 0.00f))) {
            ToastUtils.show("金额不对");
            return;
        }
        // The amount is sent as the original string from the view, not as the parsed float.
        model.saveBalanceOrder(view.getChargeMoney(), new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.onOrderSubmitted(result);
            }
        });
    }

    @Override
    public void requestAlipay(String id) {
        // The id goes to requestAlipay unchecked. The result goes to onAlipayInfo.
        model.requestAlipay(id, new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.onAlipayInfo(result);
            }
        });
    }

    @Override
    public void saveBalanceOrderForAlipay() {
        // This check matches saveBalanceOrderForWxPay; change both together.
        if (!(MoneyUtils.isNumeric(view.getChargeMoney()) && !(Float.parseFloat(view
                .getChargeMoney()) <= 0.00f))) {
            ToastUtils.show("金额不对");
            return;
        }
        // Same request as the WeChat Pay path; only the view callback, onOrderCreated, differs.
        model.saveBalanceOrder(view.getChargeMoney(), new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.onOrderCreated(result);
            }
        });
    }

    @Override
    public void requestWxPay(String id) {
        // The id is passed unchecked, and the result goes to onWxPayInfo.
        model.requestWxPay(id, new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.onWxPayInfo(result);
            }
        });
    }
}
