package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.neo.duan.util.StringUtils;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.contract.NoticeContract;
import com.ralnonia.ryx.presenter.impl.PasswordApi;

/**
 * Presenter for NoticeContract, backed by PasswordApi.
 */
public class RegisterPresenter extends BasePresenter<NoticeContract.View, NoticeContract.Model>
        implements NoticeContract.Presenter {

    public RegisterPresenter(NoticeContract.View view) {
        super(view);
    }

    @Override
    public NoticeContract.Model createModel() {
        return new PasswordApi();
    }

    @Override
    public void changePayPassword() {
        String phoneNo = view.getMobile();
        String verifyCode = view.getVerifyCode();
        String password = view.getPassword();
        String confirmPassword = view.getConfirmPassword();
        // Checks stop at the first failure, in this order: phone, code, password match. equals
        // throws if getPassword() returns null. Two empty passwords count as matching and are
        // sent.
        if(StringUtils.isEmpty(phoneNo)){
            view.showToast("手机号码不能为空");
        }else if(StringUtils.isEmpty(verifyCode)){
            view.showToast("验证码不能为空");
        }else if(!password.equals(confirmPassword)){
            view.showToast("确认密码和密码不一致");
        }else{
            // Sends the phone, the code and the first password. The confirmation copy was only
            // used for the match check.
            createModel().changePayPassword(phoneNo, verifyCode, password, new BaseCallback(view) {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    if (view != null) {
                        view.showPayPasswordChanged(data);
                    }
                }
            });
        }
    }

    @Override
    public void sendSmsCode() {
        // getMobile() is read twice, once for the check and once for the request. This path
        // uses the model field, while changePayPassword uses createModel().
        if(StringUtils.isEmpty(view.getMobile())){
            ToastUtils.show("手机号码不能为空");
        }else{
            model.sendSmsCode(view.getMobile(), new BaseCallback(view) {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    if (view != null) {
                        view.showSmsCodeSent(data);
                    }
                }
            });

        }
    }

}
