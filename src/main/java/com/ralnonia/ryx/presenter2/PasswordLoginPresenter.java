/*
 * Handles password login. checkInput shows one toast for the first missing field and returns
 * false, and login sends phone and password to the model, shows a loading text on start, then on
 * success stores the returned token in preferences and in the application before telling the view.
 * login does not call checkInput itself, so the caller decides whether to run it first.
 */
package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.neo.duan.util.StringUtils;
import com.neo.duan.util.ToastUtils;
import com.neo.duan.util.prefs.PreferenceUtils;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.contract.CollectContract;
import com.ralnonia.ryx.entity.TokenInfo;
import com.ralnonia.ryx.presenter.impl.CoursePresenter;

public class PasswordLoginPresenter extends BasePresenter<CollectContract.View, CollectContract.Model> implements CollectContract.Presenter {
    public PasswordLoginPresenter(CollectContract.View view) {
        super(view);
    }

    @Override
    public void login() {

        // Credentials are sent exactly as the view returns them, untrimmed. Only checkInput
        // trims, and only for its own checks.
        model.login(view.getPhone(), view.getPassword(), new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.hideLoading();
                    // The token is saved under key_user_token so it outlasts the process; this
                    // needs the view's context, so it sits inside the null check.
                    PreferenceUtils.putString(view.getContext(), "key_user_token", ((TokenInfo) data).getToken());
                }
                // The application token is set even if the view is gone. The cast throws
                // ClassCastException if the reply is not a TokenInfo.
                RyxApplication.getInstance().setToken(((TokenInfo) data).getToken());
                if (view != null) {
                    view.showLoginSuccess();
                }
            }

            @Override
            public void onStart() {
                if (view != null) {
                    view.showLoadingText("正在登录");
                }
            }
        });
    }

    @Override
    public CollectContract.Model createModel() {
        return new CoursePresenter();
    }

    @Override
    public boolean checkInput() {
        // trim runs on the getter's result, so a null value throws here; input of only spaces
        // becomes empty and fails the check below.
        String phoneNum = view.getPhone().trim();
        String password = view.getPassword().trim();

        if (StringUtils.isEmpty(phoneNum)) {
            ToastUtils.show("请输入手机号");
            return false;
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtils.show("请输入密码");
            return false;
        }

        return true;
    }

}
