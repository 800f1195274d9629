/*
 * Pays for an order with the payment password. Each time the page resumes, it asks the presenter
 * whether a password exists and shows either the "has" panel or the "none" panel. The pay button
 * sends the typed password for checking. A true check leads to payByRyx, and showPaySuccess posts
 * FlagHolder, closes the page and opens the order result. The order id, coupon and course flag
 * come from extras read in initListener and go back to the presenter through the getters.
 */
package com.ralnonia.ryx.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.util.EventBusUtils;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.contract.SettingsContract;
import com.ralnonia.ryx.entity.HasInfo;
import com.ralnonia.ryx.entity.ResultInfo;
import com.ralnonia.ryx.event.FlagHolder;
import com.ralnonia.ryx.event.OrderDetailHolder;
import com.ralnonia.ryx.presenter2.HomePresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.view.FocusEditTextView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 验证支付密码和支付密码的更新.
 *
 */
public class CheckPaymentActivity extends BaseActivity<SettingsContract.Presenter> implements SettingsContract.View {

    @BindView(R.id.no_pay_password_ll)
    LinearLayout mNoPayPassword;
    @BindView(R.id.has_pay_password_ll)
    LinearLayout mHasPayPassword;
    @BindView(R.id.et_password)
    FocusEditTextView mEtPassword;
    // 传递的订单id
    String orderId;
    // 使用的优惠券
    String usingCoupon;

    // 是否是课程订单
    boolean isCourse;

    @Override
    public void loadData() {
        // Also called from onResume, so the panels refresh after returning from the reset page.
        mPresenter.hasPayPassword();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_check_payment);
    }

    @Override
    public void initTitleBar() {
        showColoredTitle(true, "支付密码", R.color.common_black);
        setLeftText(true, "返回");
    }

    @Override
    public void initData() {

    }

    @Override
    public void showPasswordState(Object object) {
        // The result must be a HasInfo. Exactly one of the two panels is visible afterwards.
        if (((HasInfo) object).isHas()) {
            mHasPayPassword.setVisibility(View.VISIBLE);
            mNoPayPassword.setVisibility(View.GONE);
        } else {
            mNoPayPassword.setVisibility(View.VISIBLE);
            mHasPayPassword.setVisibility(View.GONE);
        }
    }

    @Override
    public SettingsContract.Presenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void showPasswordChecked(Object result) {
        // Only a true result leads to payByRyx. A false result does nothing here.
        if (((ResultInfo) result).isResult()) {
            mPresenter.payByRyx();
        }
    }

    @Subscribe
    public void buySuccess(OrderDetailHolder holder) {
        // Any OrderDetailHolder event closes this page. ExperienceActivity posts one after a
        // voucher purchase succeeds.
        closePage();
    }

    @Override
    public String getPayPassword() {
        // The typed password is what the presenter's checkPayPassword sends.
        return mEtPassword.getText();
    }

    @Override
    public void showPaySuccess(Object result) {
        // FlagHolder is posted before the page closes, so subscribers learn of the payment.
        EventBusUtils.post(new FlagHolder());
        ToastUtils.show("支付成功");
        closePage();
        // Opens the result page marked as successful, passing the same orderId and isCourse that
        // were used for payment.
        Navigator.getInstance().openOrderResult(mContext,orderId,true,isCourse);

    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getUsingCoupon() {
        return usingCoupon;
    }

    @Override
    public void initListener() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Absent keys leave orderId and usingCoupon null and isCourse false.
            orderId = getIntent().getExtras().getString("order_id");
            usingCoupon = getIntent().getExtras().getString("using_coupon");
            isCourse = getIntent().getExtras().getBoolean("is_course");
            if (isCourse) {
                getIntent().getExtras().getInt("id");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the password state on every resume, not only on the first load.
        loadData();
    }
    /**
     * 更新支付密码
     */
    @OnClick(R.id.btn_setting)
    public void settingClick() {
        Navigator.getInstance().openXgPaymentReset(mContext,false);
    }

    @OnClick(R.id.btn_pay)
    public void payClick() {
        mPresenter.checkPayPassword();
    }
}
