/*
 * Login screen offering account-and-password and WeChat sign-in, both blocked until the agreement
 * checkbox sets agreed. Password login goes from loginCLick to presenter.checkInput and
 * presenter.login, on the PasswordLoginPresenter from createPresenter, and success arrives in
 * showLoginSuccess. That method caches the account, loads the profile through a CoursePresenter,
 * uploads any pending favorite through a VerifyApi, posts a StatusMessage and finishes. WeChat
 * login gets a unionid from UMShareAPI, exchanges it through loginByWeChat, then either opens
 * BindRegisterActivity or follows the same finish path. Both helper presenters are created lazily
 * and torn down in onDestroy, and a ToggleHolder event closes the screen.
 */
package com.ralnonia.ryx.ui.activity.account;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.util.EventBusUtils;
import com.neo.duan.util.Logger;
import com.neo.duan.util.ToastUtils;
import com.neo.duan.util.prefs.PreferenceUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.AppCache;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.contract.CollectContract;
import com.ralnonia.ryx.entity.TokenInfo;
import com.ralnonia.ryx.entity.UserInfo;
import com.ralnonia.ryx.entity.WeChatUserInfo;
import com.ralnonia.ryx.entity.jsonObject.UserJson;
import com.ralnonia.ryx.event.StatusMessage;
import com.ralnonia.ryx.event.ToggleHolder;
import com.ralnonia.ryx.presenter.impl.CoursePresenter;
import com.ralnonia.ryx.presenter.impl.VerifyApi;
import com.ralnonia.ryx.presenter2.PasswordLoginPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.view.FocusEditTextView;
import com.ralnonia.ryx.utils.LoginCarrier;
import com.ralnonia.ryx.utils.StatusBarUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * The TextWatcher implemented here is attached to both input fields in initListener, and getPhone
 * and getPassword are the values this screen exposes through CollectContract.View.
 */
public class LoginActivity extends BaseActivity<CollectContract.Presenter> implements CollectContract.View, TextWatcher {
    @BindView(R.id.et_account)
    FocusEditTextView mTelNoTv;
    @BindView(R.id.et_password)
    FocusEditTextView mPasswordTv;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.agree_img)
    ImageView agreeImg;
    /**
     * Starts false each time the screen is created, so the agreement must be ticked again on every
     * visit; only agreeImgClick flips it.
     */
    private boolean agreed = false;

    @BindView(R.id.rl_protocol)
    RelativeLayout rlProtocol;

    /**
     * Created lazily by showLoginSuccess or by the WeChat completion callback, so it stays null
     * unless a login got that far; onDestroy checks for null before destroying it.
     */
    private CoursePresenter accountPresenter;
    /**
     * Created only in showLoginSuccess and used there to upload the favorite cached in AppCache.
     */
    private VerifyApi favoritePresenter;
    /**
     * Read from the "courseIds" extra and forwarded in every StatusMessage and to
     * BindRegisterActivity; null when the caller did not supply it.
     */
    private String courseIds;

    @Override
    public void initTitleBar() {
        setTitleBar(true, "登录", R.color.common_black);
        setBackButton(true, "返回");
    }

    /**
     * Returns the agreement state; on false it also shakes the protocol row and shows a toast, so
     * callers simply return when it is false.
     */
    public boolean checkAgreement() {
        if (!agreed) {
            // With a CycleInterpolator of 5 the fraction swings between -1 and 1, so the row moves
            // between -20 and 20 px five times per 200 ms run; repeatCount 1 gives two runs, about
            // 400 ms in all.
            ObjectAnimator animator = ObjectAnimator.ofFloat(rlProtocol, "translationX", 0, 20);
            animator.setInterpolator(new CycleInterpolator(5));
            animator.setDuration(200);
            animator.setRepeatCount(1);
            animator.start();
            ToastUtils.show("请先阅读并同意《用户服务协议》及《隐私政策》");
        }
        return agreed;
    }

    @Override
    public void initData() {
        // Prefills the account that showLoginSuccess cached on the last login attempt.
        if (AppCache.getInstance(context).getAccountName() != null) {
            mTelNoTv.setText(AppCache.getInstance(context).getAccountName());
        }
        // Read once here; a null extra stays null and is passed on as null.
        courseIds = getIntent().getStringExtra("courseIds");
    }

    @Override
    public void loadData() {
        setupPresenter();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after an edit to either field. The button is enabled only while both fields are
     * non-empty, e.g. account "138" with an empty password keeps it disabled.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (mTelNoTv.getTextLength() > 0 && mPasswordTv.getTextLength() > 0) {
            btn_login.setEnabled(true);
        } else {
            btn_login.setEnabled(false);
        }
    }

    @OnClick(R.id.agree_img)
    public void agreeImgClick() {
        // The radio icon is swapped to match the flag, so the icon is the only visible sign of the
        // agreed state.
        agreed = !agreed;
        if (agreed) {
            agreeImg.setImageResource(R.mipmap.questionnaire_radio_selected);
        } else {
            agreeImg.setImageResource(R.mipmap.questionnaire_radio);
        }
    }

    @Override
    public void initListener() {
        StatusBarUtils.setStatusBarColor(this, R.color.status_bar_color, true);
        StatusBarUtils.setLightStatusBar(this, true);
        // Registering this activity on both fields is what makes afterTextChanged run.
        mTelNoTv.addTextChangedListener(this);
        mPasswordTv.addTextChangedListener(this);
    }


    @OnClick(R.id.btn_login)
    public void loginCLick() {
        // The agreement is checked before input validation, so an unticked box shakes even when
        // the input is also invalid.
        if (!checkAgreement()) {
            return;
        }
        // Nothing is sent when checkInput() is false.
        if (presenter.checkInput()) {
            presenter.login();
        }
    }

    @Override
    public void showLoginSuccess() {
        if (accountPresenter == null) {
            accountPresenter = new CoursePresenter();
        }
        if (favoritePresenter == null) {
            favoritePresenter = new VerifyApi();
        }
        // Stores the typed account untrimmed, unlike getPhone, and before the profile request, so
        // it is kept even if that request never succeeds.
        AppCache.getInstance(context).setAccountName(mTelNoTv.getText());
        accountPresenter.loadUserInfo(new BaseCallback(this) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                ToastUtils.show("登录成功");
                // The result is cast to UserJson, and its user is stored app-wide before anything
                // below reads it.
                UserJson userJson = (UserJson) o;
                final UserInfo userInfo = userJson.getLoginUsers();
                RyxApplication.getInstance().setUserInfo(userInfo);
                String favoriteCourse = AppCache.getInstance(context).getFavorite();
                // A favorite cached while logged out is uploaded now. The cache is cleared to ""
                // only on success, so after a failed upload the favorite is still there on the
                // next login.
                if (!TextUtils.isEmpty(favoriteCourse)) {
                    favoritePresenter.saveFavorite(favoriteCourse, new BaseCallback(LoginActivity.this) {
                        @Override
                        public void onSuccess(Object o) {
                            super.onSuccess(o);
                            AppCache.getInstance(context).setFavorite("");
                        }

                        @Override
                        public void onError(String message) {
                            super.onError(message);

                        }
                    });
                }
                // Posted before finishing so that subscribers receive the login state together
                // with the course ids.
                EventBusUtils.post(new StatusMessage(true, courseIds));
                // A carrier means another screen required login: after 200 ms this screen finishes
                // and carrier.start resumes that navigation with this activity as context. Without
                // a carrier it finishes at once.
                LoginCarrier carrier = getIntent().getParcelableExtra("INTERCEPTOR_INVOKER");
                if (carrier != null) {// resume the intercepted navigation after a short delay
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finishLogin();
                            carrier.start(LoginActivity.this);
                        }
                    }, 200);
                } else {
                    finishLogin();
                }
                // first_login defaults to true, so on the first login a profile with an empty
                // gender opens the info screen. Either way the flag becomes false, so later logins
                // skip this block.
                boolean firstTimeLogin = PreferenceUtils.getBoolean(context, "first_login", true);
                if (firstTimeLogin) {
                    String gender = userInfo.getGender();
                    if (!TextUtils.isEmpty(gender)) {
                        PreferenceUtils.putBoolean(context, "first_login", false);
                    } else {
                        Navigator.getInstance().openInfo(context);
                        PreferenceUtils.putBoolean(context, "first_login", false);
                    }
                }
            }
        });
    }

    @Override
    public String getPassword() {
        // Contract getters. getPassword gives the trimmed password, getPhone the
        // trimmed account.
        return mPasswordTv.getText().trim();
    }

    @Override
    public String getPhone() {
        return mTelNoTv.getText().trim();
    }

    @OnClick(R.id.tv_forget_password)
    public void onClickforgetpassword(View view) {
        Navigator.getInstance().openRetrieve(context);
    }

    @OnClick(R.id.lg_tv_register)
    public void onClickregister(View view) {
        Navigator.getInstance().openRegister(context);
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
    public void onDestroy() {
        // Hides any loading left from the WeChat flow, then destroys only the helper presenters
        // that were actually created.
        super.onDestroy();
        hideLoading();
        if (accountPresenter != null) {
            accountPresenter.onDestroy();
        }
        if (favoritePresenter != null) {
            favoritePresenter.onDestroy();
        }
    }

    /**
     * Any non-null ToggleHolder closes this screen; the event's contents are not read.
     */
    @Subscribe
    public void onThirdPartLogin(ToggleHolder toggleHolder) {
        if (toggleHolder != null) {
            finish();
        }
    }

    @OnClick(R.id.bt_wechat_login)
    public void weChatLogin() {
        if (!checkAgreement()) {
            return;
        }
        final UMShareAPI umShareAPI = UMShareAPI.get(this);
        umShareAPI.getversion(LoginActivity.this, SHARE_MEDIA.WEIXIN);
        umShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Logger.logEvent("第三方登录", "开始授权");
                showLoading();
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                hideLoading();
                Logger.logEvent("第三方登录", "完成");
                // The unionid from the WeChat data map is sent to the server as is, including null
                // when the map lacks it.
                final String unionId = data.get("unionid");
                if (accountPresenter == null) {
                    accountPresenter = new CoursePresenter();
                }
                // The reply's status picks the path: "ERROR" opens BindRegisterActivity with the
                // unionid and course ids, "OK" logs in directly, and any other status leaves the
                // screen as it is.
                accountPresenter.loginByWeChat(unionId, new BaseCallback(LoginActivity.this) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        WeChatUserInfo weChatUserInfo = (WeChatUserInfo) o;
                        String status = weChatUserInfo.getStatus();
                        if ("ERROR".equals(status)) {
                            Intent intent = new Intent(LoginActivity.this, BindRegisterActivity.class);
                            intent.putExtra("unionid", unionId);
                            intent.putExtra("courseIds", courseIds);
                            // With a carrier it is passed on and this screen stays open beneath
                            // BindRegisterActivity; without one, this screen finishes after
                            // starting it.
                            LoginCarrier carrier = getIntent().getParcelableExtra("INTERCEPTOR_INVOKER");
                            if (carrier != null) {
                                intent.putExtra("INTERCEPTOR_INVOKER", carrier);
                                startActivity(intent);
                            } else {
                                startActivity(intent);
                                finish();
                            }
                        } else if ("OK".equals(status)) {
                            UserInfo userInfo = weChatUserInfo.getUserInfo();
                            TokenInfo tokenInfo = weChatUserInfo.getToken();
                            // Stores the token and user from the reply, then runs the same
                            // broadcast, delayed finish and first-login steps as showLoginSuccess,
                            // without the favorite upload.
                            RyxApplication.getInstance().setToken(tokenInfo.getToken());
                            RyxApplication.getInstance().setUserInfo(userInfo);
                            EventBusUtils.post(new StatusMessage(true, courseIds));
                            LoginCarrier carrier = getIntent().getParcelableExtra("INTERCEPTOR_INVOKER");
                            if (carrier != null) {// resume the intercepted navigation after a short delay
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finishLogin();
                                        carrier.start(LoginActivity.this);
                                    }
                                }, 200);
                            } else {
                                finishLogin();
                            }
                            boolean firstTimeLogin = PreferenceUtils.getBoolean(context, "first_login", true);
                            if (firstTimeLogin) {
                                String gender = userInfo.getGender();
                                if (!TextUtils.isEmpty(gender)) {
                                    PreferenceUtils.putBoolean(context, "first_login", false);
                                } else {
                                    Navigator.getInstance().openInfo(context);
                                    PreferenceUtils.putBoolean(context, "first_login", false);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                hideLoading();
                Logger.logEvent("第三方登录", "错误");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                hideLoading();
                Logger.logEvent("第三方登录", "取消");
            }
        });
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public CollectContract.Presenter createPresenter() {
        // This becomes the presenter field that loginCLick calls checkInput and login on.
        return new PasswordLoginPresenter(this);
    }
}
