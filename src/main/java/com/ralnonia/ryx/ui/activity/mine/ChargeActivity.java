/*
 * Lets the user pick or type a top-up amount, shows a discount preview for it, and starts WeChat
 * or Alipay payment through the presenter. Preset amounts come from a tag layout whose selection
 * sets selectedMoney. Focusing the amount field clears that selection, so the two inputs replace
 * each other, and getChargeMoney prefers the typed text. Each payment button asks the presenter to
 * save an order; the order callbacks request payment info, and the payment-info callbacks launch
 * the payment SDK. Alipay runs its blocking payV2 on a worker thread and hands the result map back
 * through payHandler. onPaySuccess is reached from an Alipay success or from a checked
 * CheckedRequest event.
 */
package com.ralnonia.ryx.ui.activity.mine;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.alipay.sdk.app.PayTask;
import com.neo.duan.util.NumberParseUtils;
import com.neo.duan.util.StringUtils;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.MockDataProvider;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.AlipayInfo;
import com.ralnonia.ryx.entity.WxPayInfo;
import com.ralnonia.ryx.entity.jsonObject.OrderJson;
import com.ralnonia.ryx.entity.jsonObject.WxPayJson;
import com.ralnonia.ryx.event.CheckedRequest;
import com.ralnonia.ryx.contract.FeedbackContract;
import com.ralnonia.ryx.presenter2.WithdrawPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.GenericTagAdapter;
import com.ralnonia.ryx.ui.view.FlowTagLayout;
import com.ralnonia.ryx.utils.DecimalInputFilter;
import com.ralnonia.ryx.utils.MoneyUtils;
import com.ralnonia.ryx.utils.alipay.AuthResult;
import com.ralnonia.ryx.utils.alipay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class ChargeActivity extends BaseActivity<FeedbackContract.Presenter>  implements FeedbackContract.View{
    /**
     * These codes tell payHandler which kind of message it got: MSG_PAY_RESULT carries an Alipay
     * pay result map, and MSG_AUTH_RESULT carries an authorization result map.
     */
    private static final int MSG_PAY_RESULT = 1;
    private static final int MSG_AUTH_RESULT = 2;

    @BindView(R.id.price_tag)FlowTagLayout mFlowTag;
    @BindView(R.id.wx_ll)LinearLayout mWxLl;
    @BindView(R.id.alipay_ll)LinearLayout mAlipayLl;
    @BindView(R.id.edit_text)EditText mMoneyText;
    @BindView(R.id.tv_chongzhi_money)TextView mTvczMoney;
    @BindView(R.id.tv_manjian_money)TextView mTvmjMoney;
    /**
     * Created in initView and filled in initData, so initView must run before initData or addItems
     * is called on null.
     */
    GenericTagAdapter<Integer> tagAdapter;
    List<Integer> tagMoneys;
    /**
     * The preset amount chosen in the tag layout. It is 0 when no tag is selected or after the
     * amount field gains focus, and getChargeMoney uses it only when the field is empty.
     */
    int selectedMoney = 0;
    int payType = 1;




    @Override
    public void initLayout() {
        setContentView(R.layout.activity_charge);
    }

    @Override
    public void initTitle() {
        setTitle(true, "我要充值", R.color.common_black);
        setLeftText(true, "返回");
    }

    @Override
    public void initData() {
        // Tag positions reported by the layout are indexes into this list.
        tagMoneys = MockDataProvider.getAmountOptions();
        tagAdapter.addItems(tagMoneys);

        mFlowTag.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onTagSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList.size() > 0) {
                    // The listener reports positions, not amounts, so the first selected position
                    // is looked up in tagMoneys. With amounts [50, 100], selecting the second tag
                    // sets selectedMoney to 100.
                    selectedMoney = tagMoneys.get(selectedList.get(0));
                    mMoneyText.getText();
                    // Writing the amount into the field also fires the text watcher added in
                    // initListener, which refreshes the discount preview.
                    mMoneyText.setText(String.valueOf(selectedMoney));
                    // Focus is dropped and the keyboard hidden so the preset amount is shown
                    // without inviting edits; focusing the field again clears the tag selection
                    // through focusEdit.
                    mMoneyText.clearFocus();

                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mMoneyText.getWindowToken(), 0);

                } else {
                    // Deselecting every tag resets the amount, but any text already in the field
                    // stays, and getChargeMoney keeps using it.
                    selectedMoney = 0;
                }
            }
        });
    }

    @Override
    public FeedbackContract.Presenter createPresenter() {
        return new WithdrawPresenter(this);
    }

    @Override
    public void initView() {
        tagAdapter = new GenericTagAdapter<>(this);
        mFlowTag.setTagCheckedMode(1);
        mFlowTag.setAdapter(tagAdapter);

        // setFilters replaces any filters already on the field, leaving DecimalInputFilter as the
        // only one.
        InputFilter[] filters = {new DecimalInputFilter()};
        mMoneyText.setFilters(filters);
    }

    @Override
    public void initListener() {
        initMoneyInput();

        mMoneyText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The preview is recomputed on every edit, including text written from a tag. The
                // text is parsed as a long, with 0L passed as the default argument.
                long mmoney = NumberParseUtils.parseLong(mMoneyText.getText().toString(), 0L);
                updateDiscount(mmoney);
            }
        });
    }

    private void updateDiscount(long mmoney) {
        // Amounts under 100, including an empty field, show the 100 threshold with 10 off rather
        // than the amount itself.
        if (mmoney < 100) {
            mTvczMoney.setText("100");
            mTvmjMoney.setText("10");
        } else {
            mTvczMoney.setText(String.valueOf(mmoney));
            // mmoney / 100 is integer division done before the float cast, so the discount is 10
            // per full hundred. For example, 250 gives 2, then 20.0, shown as 20; 199 gives 1,
            // shown as 10.
            int mjMoney = (int)(((float)(mmoney / 100)) * 10);
            mTvmjMoney.setText(String.valueOf(mjMoney));
        }

    }

    @Override
    public String getChargeMoney() {
        // Typed text wins over the tag amount. "88.5" is parsed as a float and formatted by
        // MoneyUtils, and an empty field yields selectedMoney as text ("0" when no tag is chosen).
        // Text that Float.parseFloat rejects leaves the empty string.
        String result = "";
        try {
            if (! StringUtils.isEmpty(mMoneyText.getText().toString())) {
                result = MoneyUtils.formatAmount(Float.parseFloat(mMoneyText.getText().toString()));
            } else {
                result = selectedMoney + "";
            }
        } catch (Exception ex) {

        }
        return result;
    }

    @OnFocusChange(R.id.edit_text)
    public void focusEdit(View arg, boolean hasFocus) {
        // Gaining focus means the user is about to type, so the preset amount and the tag
        // highlight are cleared to keep a single source for the amount. Losing focus changes
        // nothing.
        if (hasFocus) {
            selectedMoney = 0;
            mFlowTag.clearSelection();
        }
    }

    @OnClick(R.id.wx_ll)
    public void wxClick() {
        // Asks the presenter to save an order for WeChat payment. The WeChat request in this class
        // is made from onOrderSubmitted, which passes the returned order id to requestWxPay.
        presenter.saveBalanceOrderForWxPay();
    }

    @OnClick(R.id.alipay_ll)
    public void alipayClick() {
        // Asks the presenter to save an order for Alipay. The Alipay request in this class is made
        // from onOrderCreated, which passes the returned order id to requestAlipay.
        presenter.saveBalanceOrderForAlipay();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindViews();
    }

    @Subscribe
    public void payResult(CheckedRequest request){
        // Only a checked request counts as success; an unchecked one is ignored with no message.
        if (request.getChecked()) {
            onPaySuccess();
        }
    }


    /**
     * 唤起支付宝支付
     */
    @Override
    public void onAlipayInfo(Object obj) {
        // The cast expects the presenter to pass an AlipayInfo; its body is handed to payV2 as the
        // order string.
        AlipayInfo aliOrder = (AlipayInfo) obj;
        startAlipay(aliOrder.getBody());
    }

    public void startAlipay(String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread instead of the main
        // thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ChargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // The result map travels in msg.obj to payHandler, so the toasts and onPaySuccess
                // run on the handler's thread rather than on the worker thread.
                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;

                payHandler.sendMessage(msg);

            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * 支付返回结果,第三方支付宝结果的返回,
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT: {
                    // PayResult wraps the map, and parseResult supplies the status compared on the
                    // next lines.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.parseResult();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show("支付成功");
                        onPaySuccess();

                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        ToastUtils.show("支付失败");
                    }
                    break;
                }
                case MSG_AUTH_RESULT: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功

                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.show("授权成功");
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.show("授权失败");
                    }

                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * 提交到我们平台后台的订单ID
     */
    @Override
    public void onOrderSubmitted(Object obj) {
        OrderJson orderRes = (OrderJson) obj;
        // A null response, or one without an order, is ignored with no toast, so no payment
        // starts.
        if (orderRes != null && orderRes.getOrder() != null) {
            // The id becomes a string by concatenation; for example, id 42 becomes "42".
            presenter.requestWxPay("" + orderRes.getOrder().getId());
        }

    }

    /**
     * 我们平台后台的订单ID
     */
    @Override
    public void onOrderCreated(Object obj) {
        OrderJson orderRes = (OrderJson) obj;
        // Same guard as onOrderSubmitted, but this one continues on the Alipay route.
        if (orderRes != null && orderRes.getOrder() != null) {
            presenter.requestAlipay("" + orderRes.getOrder().getId());
        }

    }

    /**
     * 生成微信支付请求并唤起微信
     * @param obj  点击微信支付返回的订单信息，
     */
    @Override
    public void onWxPayInfo(Object obj) {
        WxPayJson orderRes = (WxPayJson) obj;
        WxPayInfo wxInfo = orderRes.getBody();

        IWXAPI api = WXAPIFactory.createWXAPI(context,"YOUR_WX_APP_ID" );
        // Every field of the request comes from the server's WxPayInfo except packageValue, which
        // is the fixed value that WeChat app payments use.
        PayReq req = new PayReq();
        req.appId = wxInfo.getAppid();
        req.partnerId = wxInfo.getPartnerid();
        req.prepayId = wxInfo.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wxInfo.getNoncestr();
        req.timeStamp = wxInfo.getTimestamp();
        req.sign = wxInfo.getSign();

        // sendReq hands the request to the WeChat app; no payment outcome is returned here.
        api.sendReq(req);

    }
}
