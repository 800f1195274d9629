/*
 * Screen that links a WeChat login to a new phone account. loadData reads unionid and courseIds
 * from the intent. The user enters phone, password and SMS code and must tick the agreement image;
 * the bind button then asks the LoginPresenter to register with the union id. The presenter
 * answers through showWeChatRegisterSuccess, which logs in, stores the token and user in
 * RyxApplication, posts a StatusMessage with the course ids, closes the page (running a forwarded
 * LoginCarrier after 200 ms), and on a first login without a gender opens the info page. Another
 * link forwards the carrier to BindAccountActivity.
 */
package com.ralnonia.ryx.ui.activity.account;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.util.EventBusUtils;
import com.neo.duan.util.ToastUtils;
import com.neo.duan.util.prefs.PreferenceUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.contract.ProfileContract;
import com.ralnonia.ryx.entity.TokenInfo;
import com.ralnonia.ryx.entity.UserInfo;
import com.ralnonia.ryx.entity.WeChatUserInfo;
import com.ralnonia.ryx.event.StatusMessage;
import com.ralnonia.ryx.event.ToggleHolder;
import com.ralnonia.ryx.presenter.impl.CoursePresenter;
import com.ralnonia.ryx.presenter2.LoginPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.view.FocusEditTextView;
import com.ralnonia.ryx.utils.LoginCarrier;

import org.greenrobot.eventbus.Subscribe;

/**
 * 绑定手机
 */

public class BindRegisterActivity extends BaseActivity<ProfileContract.Presenter> implements ProfileContract.View, TextWatcher {

    @BindView(R.id.tv_verification)
    Button verifyBtn;
    @BindView(R.id.rl_verification)
    RelativeLayout relativeLayout;
    @BindView(R.id.et_verification)
    EditText etverification;
    @BindView(R.id.telnoFetv)
    FocusEditTextView mTelnoTv;
    @BindView(R.id.passwordFetv)
    FocusEditTextView mPasswordTv;
    @BindView(R.id.btn_register)
    Button btn_register;
    @BindView(R.id.agree_img)
    ImageView agreeImg;
    /*标识是否同意协议，默认不同意协议*/
    private boolean agreed = false;

    /**
     * Created on the first registration success and reused after that; it runs the phone/password
     * and WeChat logins apart from mPresenter.
     */
    private CoursePresenter accountModel;
    private CountDownTimer countDownTimer;

    /**
     * Taken from the unionid extra; it is sent with registerWithWeChat and with both loginByWeChat
     * calls.
     */
    private String unionId;
    /**
     * Passed on unchanged in the StatusMessage posted after a successful login.
     */
    private String courseIds;

    @Override
    public void showWeChatRegisterSuccess(boolean isNewUser) {
        if (accountModel == null) {
            accountModel = new CoursePresenter();
        }

        // With isNewUser true, the phone and password login must succeed before the WeChat
        // login with unionId runs. With false, only the WeChat login runs. Both paths end in the
        // same success handling.
        if (isNewUser) {
            // Phone and password are read from the fields when the reply arrives.
            accountModel.login(mTelnoTv.getText(), mPasswordTv.getText(),new BaseCallback(this){
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    accountModel.loginByWeChat(unionId, new BaseCallback(BindRegisterActivity.this) {
                        @Override
                        public void onSuccess(Object data) {
                            super.onSuccess(data);

                            // The cast expects loginByWeChat to deliver a WeChatUserInfo; for any
                            // status other than OK nothing further happens here and the page stays
                            // open.
                            WeChatUserInfo weChatUserInfo = (WeChatUserInfo) data;
                            if ("OK".equals(weChatUserInfo.getStatus())) {
                                final UserInfo userInfo = weChatUserInfo.getUserInfo();
                                TokenInfo tokenInfo = weChatUserInfo.getToken();

                                // A null token leaves the application's current token in place,
                                // but the user info below is still replaced.
                                if (tokenInfo != null) {
                                    RyxApplication.getInstance().setToken(tokenInfo.getToken());
                                }

                                RyxApplication.getInstance().setUserInfo(userInfo);

                                // Posted before the page closes, so subscribers hear of the login
                                // together with the course ids from the intent.
                                EventBusUtils.post(new StatusMessage(true, courseIds));
                                final LoginCarrier loginCarrier = getIntent().getParcelableExtra("INTERCEPTOR_INVOKER");
                                if (loginCarrier != null) {
                                    // With a carrier, closing the page and resuming the waiting
                                    // action are delayed 200 ms on a Handler for the current
                                    // thread's looper; without one the page closes at once.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            closePage();
                                            loginCarrier.start(BindRegisterActivity.this);
                                        }
                                    }, 200);
                                } else {
                                    closePage();
                                }

                                // first_login reads as true when unset. On that first run it is
                                // cleared on either branch, and the info page opens only for an
                                // empty gender, so later logins never open it from here.
                                if (PreferenceUtils.getBoolean(BindRegisterActivity.this.mContext, "first_login", true)) {
                                    if (!TextUtils.isEmpty(userInfo.getGender())){
                                        PreferenceUtils.putBoolean(BindRegisterActivity.this.mContext, "first_login", false);
                                    }else {
                                        Navigator.getInstance().openInfo(BindRegisterActivity.this.mContext);
                                        PreferenceUtils.putBoolean(BindRegisterActivity.this.mContext, "first_login", false);
                                    }
                                }
                            }
                        }
                    });
                }
            });
        } else {
            // Same success handling as the nested call in the new-user branch; a change to one
            // branch needs the same change in the other.
            accountModel.loginByWeChat(unionId, new BaseCallback(this) {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);

                    WeChatUserInfo weChatUserInfo = (WeChatUserInfo) data;
                    if ("OK".equals(weChatUserInfo.getStatus())) {
                        final UserInfo userInfo = weChatUserInfo.getUserInfo();
                        TokenInfo tokenInfo = weChatUserInfo.getToken();

                        if (tokenInfo != null) {
                            RyxApplication.getInstance().setToken(tokenInfo.getToken());
                        }

                        RyxApplication.getInstance().setUserInfo(userInfo);

                        EventBusUtils.post(new StatusMessage(true, courseIds));
                        final LoginCarrier loginCarrier = getIntent().getParcelableExtra("INTERCEPTOR_INVOKER");
                        if (loginCarrier != null) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    closePage();
                                    loginCarrier.start(BindRegisterActivity.this);
                                }
                            }, 200);
                        } else {
                            closePage();
                        }

                        if (PreferenceUtils.getBoolean(BindRegisterActivity.this.mContext, "first_login", true)) {
                            if (!TextUtils.isEmpty(userInfo.getGender())){
                                PreferenceUtils.putBoolean(BindRegisterActivity.this.mContext, "first_login", false);
                            }else {
                                Navigator.getInstance().openInfo(BindRegisterActivity.this.mContext);
                                PreferenceUtils.putBoolean(BindRegisterActivity.this.mContext, "first_login", false);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public ProfileContract.Presenter createPresenter() {
        // LoginPresenter drives registration and code sending through this screen's View methods.
        return new LoginPresenter(this);
    }

    @Override
    public void loadData() {
        // Either value is null when the launching intent lacks that extra.
        unionId = getIntent().getStringExtra("unionid");
        courseIds = getIntent().getStringExtra("courseIds");
    }

    @Override
    public void setupToolbar() {
        showTitle(true, "绑定手机");
    }


    @Override
    public void initData() {
        registerEventBus();
        // 30 000 ms in total with a tick every 1 000 ms; it is only started from showCodeSent.
        countDownTimer = new CountDownTimer(30 * 1000, 1000) {
            @Override
            public void onFinish() {
                verifyBtn.setEnabled(true);
                verifyBtn.setText("获取验证码");
                verifyBtn.setTextColor(getResources().getColor(R.color.dark_orange));
            }

            @Override
            public void onTick(long millisUntilFinished) {

                // Integer division drops the remainder, so 7 800 ms left shows 已发送(7s).
                verifyBtn.setText(String.valueOf("已发送(" + millisUntilFinished / 1000 + "s)"));
                verifyBtn.setTextColor(getResources().getColor(R.color.gray_text));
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
        // All three inputs share this watcher; with code and phone filled but the password empty,
        // bind stays disabled. The agreement tick is not part of this check and is tested on click
        // instead.
        if (etverification.length() > 0 && mTelnoTv.getTextLength() > 0 && mPasswordTv.getTextLength() > 0) {
            btn_register.setEnabled(true);
        } else {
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
        etverification.addTextChangedListener(this);
        mTelnoTv.addTextChangedListener(this);
        mPasswordTv.addTextChangedListener(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_bind_register);
    }

    /**
     * 切换是否同意协议
     */
    @OnClick(R.id.agree_img)
    public void agreeImgClick() {
        // Each tap flips the flag and swaps the radio image to match; since the flag starts false,
        // the first tap selects it.
        agreed = !agreed;
        if (agreed) {
            agreeImg.setImageResource(R.mipmap.questionnaire_radio_selected);
        } else {
            agreeImg.setImageResource(R.mipmap.questionnaire_radio);
        }
    }


    @OnClick(R.id.btn_register)
    public void goToBindRegister() {
     // Without the tick, a toast asks for agreement and nothing is sent to the presenter.
     if (!agreed){
         ToastUtils.show("请先阅读并同意《用户服务协议》及《隐私政策》");
        return;
     }
        // The presenter's answer comes back through showWeChatRegisterSuccess.
        mPresenter.registerWithWeChat(unionId);

    }

    @OnClick(2131297511)
    public void goToBindExistAccount() {
        // Forwards the same INTERCEPTOR_INVOKER carrier, so BindAccountActivity can start it after
        // its own bind.
        Intent intent = new Intent(this, BindAccountActivity.class);
        LoginCarrier loginCarrier = getIntent().getParcelableExtra("INTERCEPTOR_INVOKER");
        if (loginCarrier != null) {
            intent.putExtra("INTERCEPTOR_INVOKER", loginCarrier);
        }
        startActivity(intent);
    }

    @OnClick(R.id.tv_hide)
    public void hideClick() {

        // Passes 1, while agreementClick passes 0 for the user agreement.
        Navigator.getInstance().openProtocol(mContext, 1);
    }

    /**
     * 用户协议
     */
    @OnClick(R.id.tv_agreement)
    public void agreementClick() {
        Navigator.getInstance().openProtocol(mContext, 0);
    }

    @Subscribe
    public void onThirdPartLogin(ToggleHolder holder) {
        // Receives the ToggleHolder that BindAccountActivity posts after a bind, so this screen
        // closes as well.
        if (holder != null) {
            finish();
        }
    }

    @Override
    public String getInviteCode() {
        // Always an empty invite code.
        return "";
    }

    @Override
    public String getPhone() {
        // The same text that the new-user login in showWeChatRegisterSuccess sends.
        return mTelnoTv.getText();
    }

    @Override
    public String getPassword() {
        return mPasswordTv.getText();
    }

    // 关于手机验证


    @Override
    public void showCodeSent() {
        ToastUtils.show("短信发送成功");
        // Stays locked until the timer's onFinish; relies on initData having built countDownTimer.
        verifyBtn.setEnabled(false);
        verifyBtn.setTextColor(getResources().getColor(R.color.gray_text));
        countDownTimer.start();

    }

    @Override
    public String getVerifyCode() {

        // A blank field gives an empty string, not null.
        return etverification.getText().toString();
    }
    @OnClick(R.id.tv_verification)
    public void verifyCodeClick() {
        // Code-button click. The reply arrives through showCodeSent.
        mPresenter.sendVerifyCode();
    }
    @Override
    public void showLoginSuccess() {

    }

    @Override
    public void showRegisterSuccess() {

    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so that no callback touches verifyBtn after destroy; the null check
        // covers a destroy before initData ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
