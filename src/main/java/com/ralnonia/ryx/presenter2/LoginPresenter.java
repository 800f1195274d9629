/*
 * Handles phone sign-up, WeChat binding, login and verification-code requests for a
 * ProfileContract view, using a CoursePresenter model. Most actions first validate view fields
 * with checkPhoneInput or checkRegisterInput. On empty input these show a toast and the call
 * stops. Each request then goes to the model with a BaseCallback whose onStart shows a loading
 * text and whose onSuccess reports to the view. Login also stores the returned token in
 * preferences and on the application instance.
 */
package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.neo.duan.util.StringUtils;
import com.neo.duan.util.ToastUtils;
import com.neo.duan.util.prefs.PreferenceUtils;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.contract.ProfileContract;
import com.ralnonia.ryx.entity.TokenInfo;
import com.ralnonia.ryx.entity.WeChatRegisterInfo;
import com.ralnonia.ryx.presenter.impl.CoursePresenter;

/**
 * 登录注册Presenter
 */
public class LoginPresenter extends BasePresenter<ProfileContract.View, ProfileContract.Model> implements
        ProfileContract.Presenter {

    public LoginPresenter(ProfileContract.View view) {
        super(view);
    }

    @Override
    public ProfileContract.Model createModel() {
        // Supplies the CoursePresenter used as the model for every request in this presenter.
        return new CoursePresenter();
    }

    @Override
    public void sendVerifyCode() {
        // checkPhoneInput checks only that view.getPhone() is non-empty; otherwise it shows a toast
        // and no code request is sent.
        if (!checkPhoneInput()) return;
        model.sendVerifyCode(view.getPhone(), new BaseCallback(view) {
            @Override
            public void onStart() {
                if (view != null) view.showLoadingText("正在发送...");
            }

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.showCodeSent();
            }
        });
    }

    @Override
    public void register() {
        // Validation stops at the first empty field among phone, code and password. The invite
        // code is sent even when empty.
        if (!checkRegisterInput()) return;
        model.register(view.getPhone(), view.getPassword(), view.getVerifyCode(),
                view.getInviteCode(), new BaseCallback(view) {
                    @Override
                    public void onStart() {
                        if (view != null) view.showLoadingText("正在注册");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        if (view != null) view.showRegisterSuccess();
                    }
                });
    }

    @Override
    public void registerWithWeChat(String weixinUnionId) {
        if (!checkRegisterInput()) return;
        model.registerWithWeChat(view.getPhone(), view.getPassword(), view.getVerifyCode(), view.getInviteCode(),
                weixinUnionId, new BaseCallback(view) {
                    @Override
                    public void onStart() {
                        if (view != null) view.showLoadingText("正在绑定");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        // The result is cast to WeChatRegisterInfo. Only isNewUser equal to 1
                        // counts as a new user, so 0 or any other value passes false to the view.
                        int isNewUser = ((WeChatRegisterInfo) result).getIsNewUser();
                        if (view != null) view.showWeChatRegisterSuccess(isNewUser == 1);
                    }
                });
    }

    @Override
    public void login() {
        // No input check runs before login, so an empty phone or password goes to the model as
        // read.
        model.login(view.getPhone(), view.getPassword(), new BaseCallback(view) {
            @Override
            public void onStart() {
                if (view != null) view.showLoadingText("正在登录");
            }

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                // The token is saved under key_user_token only when a view exists, because the
                // preferences need its context. The application instance receives the token either
                // way, before the view is told.
                if (view != null)
                    PreferenceUtils.putString(view.getContext(), "key_user_token",
                            ((TokenInfo) result).getToken());
                RyxApplication.getInstance().setToken(((TokenInfo) result).getToken());
                if (view != null) view.showLoginSuccess();
            }
        });
    }

    @Override
    public void sendPhoneCode() {
        // Same phone check and callbacks as sendVerifyCode, but the request goes to
        // model.sendPhoneCode. Both report success through showCodeSent.
        if (!checkPhoneInput()) return;
        model.sendPhoneCode(view.getPhone(), new BaseCallback(view) {
            @Override
            public void onStart() {
                if (view != null) view.showLoadingText("正在发送...");
            }

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.showCodeSent();
            }
        });
    }

    /**
     * 校验手机号是否已输入
     */
    private boolean checkPhoneInput() {
        // Only view.getPhone() is checked here.
        if (StringUtils.isEmpty(view.getPhone())) {
            ToastUtils.show("请输入手机号");
            return false;
        }
        return true;
    }

    /**
     * 验证输入的正确性
     */
    private boolean checkRegisterInput() {
        // All three fields are read first and then checked in the order phone, code, password, so
        // only the first empty one gets a toast.
        String phone = view.getPhone();
        String password = view.getPassword();
        String code = view.getVerifyCode();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return false;
        }
        if (StringUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return false;
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtils.show("请输入密码");
            return false;
        }
        return true;
    }
}
