package com.ralnonia.ryx.ui.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.contract.LocationContract;
import com.ralnonia.ryx.presenter2.ResetPasswordPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.view.FocusEditTextView;

/**
 * 找回密码: a code sent by SMS to the phone, then a new login password.
 * <p>
 * ResetPasswordPresenter reads the form through the contract getters: getPhone is the phone,
 * getVerifyCode the code, getPassword the new password, getConfirmPassword its confirmation.
 * sendSmsCode sends the code (showCodeSent reports it sent), resetPassword resets the password
 * (showPasswordReset reports success). The presenter checks the fields and toasts what is missing.
 */
public class RetrieveActivity extends BaseActivity<LocationContract.Presenter> implements
        LocationContract.View, TextWatcher {

    @BindView(R.id.fe_phone)
    FocusEditTextView mFePhone;
    @BindView(R.id.et_verification)
    EditText etverification;
    @BindView(R.id.tv_verification)
    Button verifyBtn;
    @BindView(R.id.fe_password)
    FocusEditTextView mFePassword;
    @BindView(R.id.fe_used_password)
    FocusEditTextView mFeConfirmPassword;
    @BindView(R.id.btn_confirm)
    Button confirmBtn;
    CountDownTimer codeTimer;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_retrieve);
    }

    @Override
    public void initTitleBar() {
        setTitleBar(true, "找回密码", R.color.common_black);
        setBackButton(true, "返回");
    }

    @Override
    public void initData() {
        // 60 s before another code can be asked for.
        codeTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                verifyBtn.setText("已发送(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                verifyBtn.setEnabled(true);
                verifyBtn.setText("获取验证码");
                verifyBtn.setTextColor(getResources().getColor(R.color.dark_orange));
            }
        };
    }

    @Override
    public void initListener() {
        mFePhone.addTextChangedListener(this);
        etverification.addTextChangedListener(this);
        mFePassword.addTextChangedListener(this);
        mFeConfirmPassword.addTextChangedListener(this);
        confirmBtn.setEnabled(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Submit is enabled once all four fields have text.
        confirmBtn.setEnabled(mFePhone.getTextLength() > 0 && etverification.length() > 0
                && mFePassword.getTextLength() > 0 && mFeConfirmPassword.getTextLength() > 0);
    }

    @OnClick(R.id.tv_verification)
    public void verifyClick() {
        presenter.sendSmsCode();
    }

    @OnClick(R.id.btn_confirm)
    public void confirmClick() {
        presenter.resetPassword();
    }

    /**
     * The code was sent: the code button waits for the countdown.
     */
    @Override
    public void showCodeSent(Object result) {
        ToastUtils.show("短信发送成功");
        verifyBtn.setEnabled(false);
        verifyBtn.setTextColor(getResources().getColor(R.color.gray_text));
        codeTimer.start();
    }

    /**
     * The password was reset: back to the page that opened this one (login).
     */
    @Override
    public void showPasswordReset(Object result) {
        ToastUtils.show("密码重置成功，请重新登录");
        closePage();
    }

    @Override
    public String getPassword() {
        return mFePassword.getText();
    }

    @Override
    public String getPhone() {
        return mFePhone.getText();
    }

    @Override
    public String getConfirmPassword() {
        return mFeConfirmPassword.getText();
    }

    @Override
    public String getVerifyCode() {
        return etverification.getText().toString();
    }

    @Override
    public LocationContract.Presenter createPresenter() {
        return new ResetPasswordPresenter(this);
    }

    @Override
    protected void onDestroy() {
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }
}
