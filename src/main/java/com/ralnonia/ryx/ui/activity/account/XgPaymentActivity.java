/*
 * Screen for setting or resetting the payment password. It collects the phone number, SMS code,
 * new password and confirmation, and enables the submit button once all four fields have text. The
 * send-code and submit clicks go to a RegisterPresenter, which reads the form back through the
 * getters; the outcomes are shown by showSmsCodeSent and showPayPasswordChanged. The user info
 * cached from the application is shared by loadData, getMobile and the success handler. codeTimer
 * is built in initData and must exist before showSmsCodeSent starts it.
 */
package com.ralnonia.ryx.ui.activity.account;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.util.StringUtils;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.contract.NoticeContract;
import com.ralnonia.ryx.entity.UserInfo;
import com.ralnonia.ryx.presenter2.RegisterPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.view.FocusEditTextView;

/**
 * 设置和重置支付密码
 */
public class XgPaymentActivity extends BaseActivity<NoticeContract.Presenter> implements
        NoticeContract.View, TextWatcher {
    /**
     * Cached application user. getMobile and showPayPasswordChanged read it without a null check,
     * so it must be loaded before either runs.
     */
    UserInfo userInfo;
    /**
     * Intent extras. This may be null when the screen is opened without any, and initListener
     * treats that as the reset case.
     */
    Bundle extras;
    /**
     * Resend countdown. It is built in initData and cancelled in onDestroy so its callbacks stop
     * touching the views once the screen is gone.
     */
    CountDownTimer codeTimer;
    @BindView(R.id.rl_verification)
    RelativeLayout relativeLayout;
    @BindView(R.id.et_verification)
    EditText etverification;
    @BindView(R.id.tv_verification)
    Button verifyBtn;
    @BindView(R.id.fe_phone)
    FocusEditTextView mFePhone;
    @BindView(R.id.btn_pay)
    Button setbtn;
    @BindView(R.id.fe_password)
    FocusEditTextView mFePassword;
    @BindView(R.id.fe_used_password)
    FocusEditTextView mFeConfirmPassword;

    /**
     * When the user already has a mobile number, the phone field shows the masked form and becomes
     * read-only. getMobile then returns the stored number instead of this field's text.
     */
    @Override
    public void loadData() {
        userInfo = RyxApplication.getInstance().getUserInfo();
        if (!StringUtils.isEmpty(userInfo.getMobile())) {
            mFePhone.setText("您的手机号码：" + userInfo.getSecretMobile());
            mFePhone.setEnabled(false);
        }
    }

    @Override
    public void initExtras() {
        extras = getIntent().getExtras();
        setBackButton(true, "返回");
    }

    @Override
    public void initData() {
        // Counts down 30000 ms in 1000 ms steps. onTick shows whole seconds by integer division,
        // so 29400 ms remaining displays 已发送(29s).
        codeTimer = new CountDownTimer(30 * 1000, 1000) {
            /**
             * 定时过程
             */
            @Override
            public void onTick(long millisUntilFinished) {
                verifyBtn.setText(String.valueOf("已发送(" + millisUntilFinished / 1000 + "s)"));
                verifyBtn.setTextColor(getResources().getColor(R.color.gray_text));
            }

            /**
             * 定时完成
             */
            @Override
            public void onFinish() {
                // The resend button is enabled again only here. showSmsCodeSent disables it when a
                // code is sent.
                verifyBtn.setEnabled(true);
                verifyBtn.setText("获取验证码");
                verifyBtn.setTextColor(getResources().getColor(R.color.dark_orange));
            }
        };
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_xg_payment);
    }

    @Override
    protected void onDestroy() {
        // codeTimer is still null if initData never ran, so the cancel is guarded.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after every edit to any of the four watched inputs. The submit button is enabled only
     * while all four are non-empty, so clearing any one disables it again.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (etverification.length() > 0 && mFePhone.getTextLength() > 0
                && mFePassword.getTextLength() > 0 && mFeConfirmPassword.getTextLength() > 0) {
            setbtn.setEnabled(true);
        } else {
            setbtn.setEnabled(false);
        }
    }

    /**
     * The mobile from getMobile is written into the cached user and stored back in the application
     * before the screen closes. A number typed in by a user who had none on record is therefore
     * kept.
     */
    @Override
    public void showPayPasswordChanged(Object data) {
        ToastUtils.show("修改成功");
        userInfo.setMobile(getMobile());
        RyxApplication.getInstance().setUserInfo(userInfo);
        closeActivity();
    }

    /**
     * Disables and greys the resend button before the countdown starts, so it cannot be pressed
     * again while the timer runs.
     */
    @Override
    public void showSmsCodeSent(Object data) {
        ToastUtils.show("短信发送成功");
        verifyBtn.setEnabled(false);
        verifyBtn.setTextColor(getResources().getColor(R.color.gray_text));
        codeTimer.start();
    }

    @Override
    public void initListener() {
        // Shows the bg_et_style background on the verification row while the code field has focus,
        // and bg_et_normal when focus leaves.
        etverification.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    relativeLayout.setBackground(ContextCompat.
                            getDrawable(getContext(), R.drawable.bg_et_style));
                } else {
                    relativeLayout.setBackground(ContextCompat.
                            getDrawable(getContext(), R.drawable.bg_et_normal));
                }
            }
        });
        // Only an explicit reset=false extra selects the set-password wording. Null extras, a
        // missing key or reset=true all fall through to the reset wording.
        if (null != extras && extras.containsKey("reset") && !extras.getBoolean("reset")) {
            setTitleBar(true, "设置支付密码", R.color.common_black);
            setbtn.setText("设置支付密码");
        } else {
            setTitleBar(true, "重置支付密码", R.color.common_black);
            setbtn.setText("重置支付密码");
        }
        // This activity is the watcher for all four inputs, so afterTextChanged sees every edit
        // and keeps the submit button current.
        etverification.addTextChangedListener(this);
        mFePhone.addTextChangedListener(this);
        mFePassword.addTextChangedListener(this);
        mFeConfirmPassword.addTextChangedListener(this);
    }

    @Override
    public String getPassword() {
        // The presenter reads the form values through these getters.
        return mFePassword.getText();
    }

    /**
     * Prefers the stored mobile. The phone field's text is used only when no mobile is on record,
     * because otherwise the field holds the masked display label set in loadData.
     */
    @Override
    public String getMobile() {
        if (StringUtils.isEmpty(userInfo.getMobile())) {
            return mFePhone.getText();
        } else {
            return userInfo.getMobile();
        }
    }

    @Override
    public String getVerifyCode() {
        return etverification.getText().toString();
    }

    @Override
    public String getConfirmPassword() {
        return mFeConfirmPassword.getText();
    }

    @Override
    public NoticeContract.Presenter createPresenter() {
        return new RegisterPresenter(this);
    }

    /**
     * Sends no request itself. The presenter handles it, and a successful send is shown through
     * showSmsCodeSent.
     */
    @OnClick(R.id.tv_verification)
    public void verifyClick() {
        presenter.sendSmsCode();
    }

    /**
     * Validation and the request are left to the presenter. No local check runs before this call.
     */
    @OnClick(R.id.btn_pay)
    public void saveClick() {
        presenter.changePayPassword();
    }
}
