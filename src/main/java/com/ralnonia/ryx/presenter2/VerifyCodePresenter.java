/*
 * Presenter for DownloadContract that sends an SMS code and binds a mobile number, both through
 * the inherited model field; createModel returns a UserPresenter. Each action reads its values
 * from the view, and success data goes to a view method only while the view is still present.
 */
package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.neo.duan.util.StringUtils;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.contract.DownloadContract;
import com.ralnonia.ryx.presenter.impl.UserPresenter;

public class VerifyCodePresenter extends BasePresenter<DownloadContract.View, DownloadContract.Model>
        implements DownloadContract.Presenter {

    public VerifyCodePresenter(DownloadContract.View view) {
        super(view);
    }

    @Override
    public DownloadContract.Model createModel() {
        return new UserPresenter();
    }

    @Override
    public void sendSmsCode() {
        // Uses the model field and sends the mobile with no empty check, unlike bindMobile.
        model.sendSmsCode(view.getMobile(), new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showCodeSent(data);
                }
            }
        });
    }

    @Override
    public void bindMobile() {
        String mobile = view.getMobile();
        String verifyCode = view.getVerifyCode();
        // The mobile is checked first, then the verify code. bindMobile runs only when
        // both are non-empty.
        if(StringUtils.isEmpty(mobile)){
            ToastUtils.show("手机号码不能为空");
        }else if(StringUtils.isEmpty(verifyCode)){
            ToastUtils.show("验证码不能为空");
        }else{
            // The values sent come from fresh getter calls, not from the mobile and verifyCode
            // locals that were checked above.
            model.bindMobile(view.getMobile(), view.getVerifyCode(), new BaseCallback(view) {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    if (view != null) {
                        view.showMobileBound(data);
                    }
                }
            });

        }
    }

}
