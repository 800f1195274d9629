/*
 * Shows an order that is waiting for payment and lets the user pay by balance and coupon
 * confirmation, by Alipay or by WeChat Pay. initData reads the serialized OrderJson from the
 * "model" extra. loadData then fills the item list and the amounts and chooses which payment rows
 * to show. The presenter answers Alipay and WeChat requests through showAlipayInfo and
 * showWxPayInfo, which pass the returned data to each SDK. The Alipay result comes back from a
 * worker thread through handler. Alipay success, a checked CheckedRequest or any FlagHolder event
 * posts an OrderDetailHolder with the order's details and closes the page.
 */
package com.ralnonia.ryx.ui.activity.mine.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.neo.duan.ui.widget.DividerItemDecoration;
import com.neo.duan.util.EventBusUtils;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.contract.SearchContract;
import com.ralnonia.ryx.entity.AlipayInfo;
import com.ralnonia.ryx.entity.BalanceInfo;
import com.ralnonia.ryx.entity.OrderInfo;
import com.ralnonia.ryx.entity.WxPayInfo;
import com.ralnonia.ryx.entity.jsonObject.OrderJson;
import com.ralnonia.ryx.entity.jsonObject.WxPayJson;
import com.ralnonia.ryx.event.CheckedRequest;
import com.ralnonia.ryx.event.FlagHolder;
import com.ralnonia.ryx.event.OrderDetailHolder;
import com.ralnonia.ryx.presenter2.PayPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.OrdersubpageAdapter;
import com.ralnonia.ryx.utils.MoneyUtils;
import com.ralnonia.ryx.utils.alipay.AuthResult;
import com.ralnonia.ryx.utils.alipay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class OrderDetailActivity extends BaseActivity<SearchContract.Presenter> implements SearchContract.View {
    @BindView(R.id.rlv_order)
    RecyclerView mRecyclerView;
    @BindView(R.id.pay_money)
    TextView mPayMoney;
    @BindView(R.id.should_ll)
    LinearLayout mShouldLl;
    @BindView(R.id.money)
    TextView mShouldMoney;
    @BindView(R.id.daijinquan_rl)
    LinearLayout mDaijinquanLl;
    @BindView(R.id.daijinquan)
    TextView mDaijinquanMoney;
    @BindView(R.id.yue_ll)
    LinearLayout mBalanceLl;
    @BindView(R.id.balance)
    TextView mBalanceMoney;
    @BindView(R.id.should_pay_rl)
    RelativeLayout mShouldPayLl;
    @BindView(R.id.pay_by_others)
    TextView mPayOthers;
    @BindView(R.id.balance_rl)
    RelativeLayout mBalanceRl;
    @BindView(R.id.wx_ll)
    LinearLayout mWxLl;
    @BindView(R.id.alipay_ll)
    LinearLayout mAlipayLl;
    /**
     * Always the same object as orderJson.getOrder(); both fields are set together in initData and
     * are needed by nearly every method here.
     */
    OrderInfo orderInfo;
    OrderJson orderJson;
    OrdersubpageAdapter adapter;


    @Override
    public void loadData() {
        adapter = new OrdersubpageAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setOrderType(orderJson.getOrder().getOrdertype());
        adapter.setNewData(orderInfo.getDetailList());

        // Amount shown = order amount minus usable coupon; for example, "100.00" with coupon 20
        // gives 80, formatted by MoneyUtils. parseFloat throws NumberFormatException if the amount
        // string is not numeric.
        mPayMoney.setText(String.valueOf("" +
                MoneyUtils.formatAmount((Float.parseFloat(orderInfo.getOrderAmount())-
                        orderJson.getCanUsedCoupon()))));

        // The coupon row appears only for a positive coupon value.
        if (orderJson.getCanUsedCoupon() > 0) {
            mDaijinquanLl.setVisibility(View.VISIBLE);
            mDaijinquanMoney.setText(String.valueOf("¥" + orderJson.getCanUsedCoupon()));
        } else {
            mDaijinquanLl.setVisibility(View.GONE);
        }
        mShouldMoney.setText(String.valueOf("" + orderInfo.getOrderAmount()));
        mBalanceMoney.setText(String.valueOf("¥" + orderJson.getBalance()));
        // Remainder for a third-party payment = amount - (coupon + balance); for example, 100 -
        // (20 + 30) = 50. It reaches zero or below exactly when coupon and balance cover the
        // order, the case the branch below switches to the balance-only layout.
        mPayOthers.setText(String.valueOf("¥" + MoneyUtils.formatAmount((Float.parseFloat(orderInfo.getOrderAmount())-(orderJson.getCanUsedCoupon() + orderJson.getBalance())))));

        // Type 3 orders always show the amount and balance rows plus both third-party options,
        // with no toast; getUsingCoupon also reports "false" for this type.
        if (orderJson.getOrder().getOrdertype() == 3) {
            mShouldLl.setVisibility(View.VISIBLE);
            mBalanceLl.setVisibility(View.VISIBLE);
            mShouldPayLl.setVisibility(View.GONE);
            mBalanceRl.setVisibility(View.GONE);
            mWxLl.setVisibility(View.VISIBLE);
            mAlipayLl.setVisibility(View.VISIBLE);
        } else {


            // Equality counts as covered: 100 against 20 + 80 takes the balance-only path, which
            // hides WeChat, Alipay and the breakdown rows.
            if (orderJson.getCanUsedCoupon() + orderJson.getBalance() >= Float.parseFloat(orderInfo.getOrderAmount())) {
                ToastUtils.show("可使用余额支付");
                mBalanceRl.setVisibility(View.VISIBLE);
                mWxLl.setVisibility(View.GONE);
                mAlipayLl.setVisibility(View.GONE);
                mShouldLl.setVisibility(View.GONE);
                mBalanceLl.setVisibility(View.GONE);
                mShouldPayLl.setVisibility(View.GONE);
            } else {
                ToastUtils.show("余额不足");
                mShouldLl.setVisibility(View.VISIBLE);
                mBalanceLl.setVisibility(View.VISIBLE);
                mShouldPayLl.setVisibility(View.VISIBLE);
                mBalanceRl.setVisibility(View.GONE);
                mWxLl.setVisibility(View.VISIBLE);
                mAlipayLl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showBalance(Object object) {//余额

        // The balance must be strictly greater than the order amount, so a balance equal to it
        // shows the insufficient toast; this only toasts and changes no views.
        if (Float.parseFloat(((BalanceInfo)object).getBalance()) > Float.parseFloat(orderInfo.getOrderAmount())) {   //判断余额够不够支付
            ToastUtils.show("可使用余额支付");
        } else {
            ToastUtils.show("余额不足");
        }
    }


    /**
     * what codes that route a message through handler to the matching branch.
     */
    private static final int ALIPAY_PAY_CODE = 1;
    private static final int ALIPAY_AUTH_CODE = 2;
    /**
     * Created during construction on the main thread, so the handler runs messages there; this
     * lets the Alipay worker thread's result update toasts and close the page safely.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAY_PAY_CODE:
                    // msg.obj is the map returned by payV2. Success requires the status string to
                    // equal "9000" exactly; any other value, including null, shows the failure
                    // toast.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show("支付成功");
                        EventBusUtils.post(new OrderDetailHolder(orderJson.getOrder().getDetailList()));
                        closePage();
                    } else {
                        ToastUtils.show("支付失败");
                    }
                    break;
                case ALIPAY_AUTH_CODE:
                    // Succeeds only when the status is "9000" and the result code is "200"; any
                    // other combination shows the failure toast.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStr = authResult.getResultStatus();

                    String resultCode = authResult.getResultCode();
                    if (TextUtils.equals(resultStr, "9000") && TextUtils.equals(resultCode, "200")) {
                        ToastUtils.show("授权成功");
                    } else {
                        ToastUtils.show("授权失败");
                    }
                    break;
                default:
                    break;
            }

        }
    };



    @Override
    public void showAlipayInfo(Object o) {//支付宝
        // The object must be an AlipayInfo, or the cast throws; its body is the order string
        // passed to the SDK unchanged.
        final String payInfo = ((AlipayInfo)o).getBody();
        payByAlipay(payInfo);
    }


    @Override
    public void initTitleBar() {
        setTitleText(true, "我要支付", R.color.common_black);
        setBackText(true, "返回");
    }

    @Override
    public void initViews() {
        // Registration lets the @Subscribe payResult methods below receive events.
        registerEventBus();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, LinearLayout.VERTICAL, R.drawable.line_divider));

    }

    @OnClick(R.id.alipay_ll)
    public void aliClick() {
        // Asks the presenter for payment data; the reply arrives through showAlipayInfo.
        mPresenter.aliPay();
    }

    @OnClick(R.id.btn_confirm)
    public void confirmClick() {
        // For course orders it also passes the first detail's course id, so the detail list must
        // be non-empty; other orders pass 0.
        Navigator.getInstance().openCheckPayment(mActivity, getOrderId(), getUsingCoupon(), orderInfo.isCourseOrder(),
                orderInfo.isCourseOrder() ? orderInfo.getDetailList().get(0).getCourse().getId() : 0);
    }//确认按钮
    /**
     * The parameter is the signed order string and not the OrderInfo field of the same name; payV2
     * blocks, so it runs on a new thread and the result returns through handler.
     */
    public void payByAlipay(String orderInfo) {
        final String payInfo = orderInfo;

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetailActivity.this);
                // The true flag asks the SDK to show its own loading indicator while it works.
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = ALIPAY_PAY_CODE;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread thread = new Thread(payRunnable);
        thread.start();
    }

    @Override
    public void showWxPayInfo(Object o) {//微信支付
        // The object must be a WxPayJson; each PayReq field is copied from the server's WxPayInfo
        // except packageValue, which is the fixed "Sign=WXPay". sendReq only hands the request to
        // WeChat.
        WxPayInfo wxPayInfo = ((WxPayJson) o).getBody();

        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = wxPayInfo.getAppid();//app的appID
        req.partnerId = wxPayInfo.getPartnerid();
        req.prepayId = wxPayInfo.getPrepayid();//预支付交易会话ID
        req.packageValue = "Sign=WXPay";//拓展字段
        req.nonceStr = wxPayInfo.getNoncestr();
        req.timeStamp = wxPayInfo.getTimestamp();
        req.sign = wxPayInfo.getSign();
        api.sendReq(req);
    }

    @Override
    public String getOrderId() {
        return orderInfo.getId();
    }

    @Override
    public String getUsingCoupon() {
        // Returns the strings "false" for type 3 orders and "true" otherwise, not booleans.
        return orderJson.getOrder().getOrdertype() == 3 ? "false" : "true";
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras both order fields stay null, and every later method that reads them needs
        // them set.
        if (bundle != null) {
            orderJson= (OrderJson) bundle.getSerializable("model");
            orderInfo = orderJson.getOrder();

        }
    }

    @Subscribe
    public void payResult(CheckedRequest request) {
        // An unchecked request is ignored and the page stays open.
        if (request.getChecked()) {
            EventBusUtils.post(new OrderDetailHolder(orderJson.getOrder().getDetailList()));
            closePage();
        }
    }
    @OnClick(R.id.wx_ll)
    public void wxClick() {
        mPresenter.wxPay();
    }
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    public SearchContract.Presenter createPresenter() {
        return new PayPresenter(this);
    }

    @Subscribe
    public void payResult(FlagHolder request) {
        // Any non-null FlagHolder counts as a completed payment.
        if (request != null) {
            EventBusUtils.post(new OrderDetailHolder(orderJson.getOrder().getDetailList()));
            closePage();
        }
    }

}
