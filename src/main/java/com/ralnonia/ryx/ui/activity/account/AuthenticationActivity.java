/*
 * Screen that checks a phone number with an SMS code and binds it to the cached user. A tap on the
 * code button asks the presenter to send a code. The presenter replies through showCodeSent, which
 * locks the button and starts a 30-second countdown that relabels it every second and unlocks it
 * at the end. A tap on the bind button asks the presenter to bind; showMobileBound then writes the
 * entered mobile into the user info read in loadData, stores it back in RyxApplication and closes
 * the page. One TextWatcher on both inputs keeps the bind button enabled only while both hold
 * text.
 */
package com.ralnonia.ryx.ui.activity.account;

import android.os.Build;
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

import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.contract.DownloadContract;
import com.ralnonia.ryx.entity.UserInfo;
import com.ralnonia.ryx.presenter2.VerifyCodePresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.view.FocusEditTextView;

/**
 * 验证手机号码
 */
public class AuthenticationActivity extends BaseActivity<DownloadContract.Presenter> implements DownloadContract.View, TextWatcher {


    /**
     * Code button; once a code is sent, countDownTimer drives its enabled state, label and color.
     */
    @BindView(R.id.tv_verification)
    Button mCode;
    @BindView(R.id.fc_mobile)
    FocusEditTextView mMobileFt;
    @BindView(R.id.rl_verification)
    RelativeLayout relativeLayout;
    @BindView(R.id.et_verification)
    EditText etverification;
    @BindView(R.id.btn_register)
    Button btn_register;

    /**
     * Read from the application in loadData; showMobileBound changes it in place, so it must be
     * loaded before a bind reply arrives.
     */
    UserInfo userInfo;


    @Override
    public void showCodeSent(Object data) {
        ToastUtils.show("短信发送成功");
        // Re-enabled only in the timer's onFinish, so a sent code blocks further sends for the
        // 30-second count.
        mCode.setEnabled(false);
        mCode.setTextColor(getResources().getColor(R.color.gray_text));
        // Relies on initData having built the timer first.
        countDownTimer.start();
    }

    @Override
    public void showMobileBound(Object data) {
        ToastUtils.show("已绑定成功");
        // Reads the mobile field when the reply arrives, so the stored value is whatever the field
        // holds at that moment.
        userInfo.setMobile(getMobile());
        // Storing the changed object back is what makes the new mobile visible through the
        // application's user info.
        RyxApplication.getInstance().setUserInfo(userInfo);

        closePage();

    }

    /**
     * Returns the mobile field's text. showMobileBound also writes this same value into the user's
     * mobile.
     */
    @Override
    public String getMobile() {
        return mMobileFt.getText();
    }

    @Override
    public String getVerifyCode() {
        // An empty field gives an empty string, not null.
        return etverification.getText().toString();
    }

    @Override
    public void loadData() {
        userInfo = RyxApplication.getInstance().getUserInfo();
    }

    @Override
    public void setupToolbar() {
        showTitle(true, "验证手机号码", R.color.common_black);
        showBack(true, "返回");
    }


    CountDownTimer countDownTimer;

    @Override
    public void initData() {
        // 30 000 ms in total with a tick every 1 000 ms; it is only built here and is started from
        // showCodeSent.
        countDownTimer = new CountDownTimer(30 * 1000, 1000) {
            @Override
            public void onFinish() {
                mCode.setEnabled(true);
                mCode.setText("获取验证码");
                mCode.setTextColor(getResources().getColor(R.color.dark_orange));
            }

            @Override
            public void onTick(long millisUntilFinished) {

                // Integer division drops the remainder, so 12 400 ms left shows 已发送(12s).
                mCode.setText(String.valueOf("已发送(" + millisUntilFinished / 1000 + "s)"));
                mCode.setTextColor(getResources().getColor(R.color.gray_text));
            }
        };
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both inputs feed this watcher, so every edit re-checks both fields whatever s holds; a
        // code of 1234 with an empty mobile keeps the button disabled.
        if (etverification.length() > 0 && mMobileFt.getTextLength() > 0) {
            btn_register.setEnabled(true);
        }else {
            btn_register.setEnabled(false);
        }
    }

    @Override
    public void initListener() {
        etverification.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Highlights the code field's container while it has focus and restores the
                    // normal background when focus leaves.
                    relativeLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_et_style));
                } else {
                    relativeLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_et_normal));
                }
            }
        });
        mMobileFt.addTextChangedListener(this);
        etverification.addTextChangedListener(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_authentication);
    }

    /**
     * Send-code click. The presenter's reply comes back through showCodeSent.
     */
    @OnClick(R.id.tv_verification)
    public void sendSmsClick() {
        mPresenter.sendSmsCode();
    }

    @OnClick(R.id.btn_register)
    public void saveClick() {
        mPresenter.bindMobile();
    }

    @Override
    public DownloadContract.Presenter createPresenter() {
        return new VerifyCodePresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so onTick and onFinish cannot update views after destroy; the null
        // check covers a destroy before initData ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
