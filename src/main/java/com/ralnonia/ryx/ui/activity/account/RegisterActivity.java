/*
 * Registration screen taking phone, password, SMS code and an optional invite code, with
 * registration blocked until the agreement is ticked. The LoginPresenter from createPresenter
 * sends the code through sendPhoneCode and replies with showCodeSent, which starts the 30 s
 * countdown built in loadData. registerClick calls register, whose success in showRegisterSuccess
 * leads to presenter.login. showLoginSuccess then loads the profile, uploads the cached favorite,
 * opens the first-profile screen and finishes. The countdown and both helper presenters are
 * released in onDestroy.
 */
package com.ralnonia.ryx.ui.activity.account;

import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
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
import com.neo.duan.util.ToastUtils;
import com.neo.duan.util.prefs.PreferenceUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.AppCache;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.contract.ProfileContract;
import com.ralnonia.ryx.entity.UserInfo;
import com.ralnonia.ryx.entity.jsonObject.UserJson;
import com.ralnonia.ryx.presenter.impl.CoursePresenter;
import com.ralnonia.ryx.presenter.impl.VerifyApi;
import com.ralnonia.ryx.presenter2.LoginPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.view.FocusEditTextView;

/**
 * Registration screen. Contract getters map fields as follows: getPhone returns the telno field,
 * getPassword the password, getVerifyCode the verification code, getInviteCode the invite code.
 */
public class RegisterActivity extends BaseActivity<ProfileContract.Presenter> implements ProfileContract.View, TextWatcher {

    /**
     * Code button, disabled by showCodeSent and enabled again only by the countdown's onFinish.
     */
    @BindView(R.id.tv_verification)
    Button verifyBtn;
    @BindView(R.id.telnoFetv)
    FocusEditTextView mTelnoTv;
    @BindView(R.id.passwordFetv)
    FocusEditTextView mPasswordTv;
    @BindView(R.id.et_verification)
    EditText etverification;
    @BindView(R.id.inviteCodeFetv)
    FocusEditTextView mInviteCodeTv;
    @BindView(R.id.btn_register)
    Button btn_register;
    @BindView(R.id.agree_img)
    ImageView agreeImg;
    /**
     * Wrapper around the code field; its background follows that field's focus.
     */
    @BindView(R.id.rl_verification)
    RelativeLayout relativeLayout;
    /**
     * Starts false, and registerClick refuses to register until agreeImgClick sets it.
     */
    private boolean agreed = false;

    UserInfo userInfo;
    private CoursePresenter accountPresenter;
    private VerifyApi favoritePresenter;

    @Override
    public void initTitleBar() {
        this.setTitleBar(true, "注册", R.color.common_black);
        this.setBackButton(true, "返回");
    }

    @Override
    public String getInviteCode() {
        // Returned untrimmed, like getPhone and getPassword here, unlike the trimmed getters in
        // LoginActivity.
        return mInviteCodeTv.getText();
    }

    @Override
    public void loadData() {
        // 30 s timer ticking each second. The label shows whole seconds left, e.g. 12500 ms shows
        // "12s". It must be built here before showCodeSent starts it.
        verifyCountDown = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String btnText = "已发送(" + millisUntilFinished / 1000+"s)";
                verifyBtn.setText(String.valueOf(btnText));
                verifyBtn.setTextColor(getResources().getColor(R.color.gray_text));
            }

            @Override
            public void onFinish() {
                // Re-enables the code button that showCodeSent disabled.
                verifyBtn.setEnabled(true);
                verifyBtn.setText("获取验证码");
                verifyBtn.setTextColor(getResources().getColor(R.color.dark_orange));
            }
        };
    }

    @Override
    public void initData() {

    }

    @Override
    public void showWeChatRegisterSuccess(boolean isNewUser) {

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Register is enabled only when phone, password and code are all non-empty; the invite
        // code is optional and not checked.
        if (mTelnoTv.getTextLength() > 0 && mPasswordTv.getTextLength() > 0 && etverification.length() > 0) {
            btn_register.setEnabled(true);
        } else {
            btn_register.setEnabled(false);
        }
    }

    @OnClick(R.id.agree_img)
    public void agreeImgClick() {
        agreed = !agreed;
        if (agreed) {
            agreeImg.setImageResource(R.mipmap.questionnaire_radio_selected);
        } else {
            agreeImg.setImageResource(R.mipmap.questionnaire_radio);
        }
    }

    @OnClick(R.id.tv_agreement)
    public void agreementClick() {
        Navigator.getInstance().openProtocol(context, 0);
    }

    @OnClick(R.id.tv_hide)
    public void hideClick() {
        Navigator.getInstance().openProtocol(context, 1);
    }


    @Override
    public void initListener() {

        // The highlight is drawn on relativeLayout: bg_et_style while the code field has focus,
        // bg_et_normal otherwise.
        etverification.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    relativeLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_et_style));
                } else {
                    relativeLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_et_normal));
                }
            }
        });
        // The same watcher goes on the three required fields. The invite field gets none, so it
        // never changes the button.
        etverification.addTextChangedListener(this);
        mPasswordTv.addTextChangedListener(this);
        mTelnoTv.addTextChangedListener(this);
    }

    @Override
    public String getPassword() {
        return mPasswordTv.getText();
    }

    @Override
    public String getVerifyCode() {
        // A plain EditText, so its Editable is turned into a String here.
        return etverification.getText().toString();
    }

    @Override
    public void showRegisterSuccess() {
        ToastUtils.show("注册成功");
        // After the success toast, presenter.login() is called.
        presenter.login();
    }

    @Override
    public void showLoginSuccess() {
        // Both helpers are created lazily. The favorite is sent with whatever the cache holds, and
        // the cache is not cleared afterwards.
        if (accountPresenter == null) {
            accountPresenter = new CoursePresenter();
        }
        if (favoritePresenter == null) {
            favoritePresenter = new VerifyApi();
        }
        accountPresenter.loadUserInfo(new BaseCallback(this) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                UserInfo loginUsers = ((UserJson) o).getLoginUsers();
                RyxApplication.getInstance().setUserInfo(loginUsers);
                favoritePresenter.saveFavorite(AppCache.getInstance(context).getFavorite(),
                        new BaseCallback(RegisterActivity.this) {});
                // A new account always opens the first-time profile screen, and first_login is set
                // to false, so LoginActivity's gender check does not run later.
                Navigator.getInstance().openInfoFirst(context, true);
                PreferenceUtils.putBoolean(context, "first_login", false);
                finishLogin();
            }
        });
    }

    @Override
    public void showCodeSent() {
        ToastUtils.show("短信发送成功");
        // The button stays disabled until onFinish 30 s later, so it cannot request another code
        // meanwhile.
        verifyBtn.setEnabled(false);
        verifyBtn.setTextColor(getResources().getColor(R.color.gray_text));
        verifyCountDown.start();
    }


    /**
     * Assigned in loadData, and onDestroy checks it for null before cancelling.
     */
    CountDownTimer verifyCountDown;

    @Override
    public String getPhone() {
        return mTelnoTv.getText();
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy so that no later tick updates verifyBtn after teardown.
        if (verifyCountDown != null) {
            verifyCountDown.cancel();
        }
        super.onDestroy();
        if (accountPresenter != null) {
            accountPresenter.onDestroy();
        }
        if (favoritePresenter != null) {
            favoritePresenter.onDestroy();
        }
    }

    @OnClick(R.id.btn_register)
    public void registerClick() {
        // Only a toast here, no shake. register runs only once the agreement is ticked.
        if (!agreed) {
            ToastUtils.show("请先阅读并同意《用户服务协议》及《隐私政策》");
        } else {
            presenter.register();
        }
    }

    @OnClick(R.id.tv_verification)
    public void verifyCodeClick() {
        presenter
                .sendPhoneCode();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_register);
    }

    @Override
    public ProfileContract.Presenter createPresenter() {
        // register, login and sendPhoneCode, the calls this screen makes, are made on this
        // LoginPresenter.
        return new LoginPresenter(this);
    }
}
