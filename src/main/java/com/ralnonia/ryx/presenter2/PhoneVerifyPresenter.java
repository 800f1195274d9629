package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.neo.duan.util.StringUtils;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.contract.MessageContract;
import com.ralnonia.ryx.presenter.impl.ClassPresenter;

/**
 * 验证码Presenter
 */
public class PhoneVerifyPresenter extends BasePresenter<MessageContract.View, MessageContract.Model> implements
        MessageContract.Presenter {

    public PhoneVerifyPresenter(MessageContract.View view) {
        super(view);
    }

    @Override
    public MessageContract.Model createModel() {
        return new ClassPresenter();
    }

    @Override
    public void sendNewPhoneCode() {
        // The new phone is validated and then sent to sendSmsCode. The result goes to
        // showNewPhoneCodeSent.
        if (StringUtils.isEmpty(view.getNewPhone())) {
            ToastUtils.show("手机号码不能为空");
            return;
        }

        model.sendSmsCode(view.getNewPhone(), new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.showNewPhoneCodeSent(result);
            }
        });
    }

    @Override
    public void sendOldPhoneCode() {
        // Same request as sendNewPhoneCode, but for the old phone. The result goes to
        // showOldPhoneCodeSent.
        if (StringUtils.isEmpty(view.getOldPhone())) {
            ToastUtils.show("手机号码不能为空");
            return;
        }

        model.sendSmsCode(view.getOldPhone(), new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.showOldPhoneCodeSent(result);
            }
        });
    }

    @Override
    public void changeMobile() {
        String oldPhone = view.getOldPhone();
        String oldVerifyCode = view.getOldVerifyCode();
        String newPhone = view.getNewPhone();
        String newVerifyCode = view.getNewVerifyCode();
        // All four fields must be non-empty. They are checked as old phone, old code, new phone,
        // new code. Each phone shows the phone-number toast and each code the code toast.
        if (StringUtils.isEmpty(oldPhone)) {
            ToastUtils.show("手机号码不能为空");
            return;
        }
        if (StringUtils.isEmpty(oldVerifyCode)) {
            ToastUtils.show("验证码不能为空");
            return;
        }
        if (StringUtils.isEmpty(newPhone)) {
            ToastUtils.show("手机号码不能为空");
            return;
        }
        if (StringUtils.isEmpty(newVerifyCode)) {
            ToastUtils.show("验证码不能为空");
            return;
        }

        // A new model from createModel() handles this call instead of the model field.
        createModel().changeMobile(oldPhone, oldVerifyCode, newPhone, newVerifyCode, new
                BaseCallback(view) {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        if (view != null) view.showMobileChanged(result);
                    }
                });
    }
}
