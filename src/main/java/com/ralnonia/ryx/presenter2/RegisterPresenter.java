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
    public void closeNotice() {
        String phoneNo = view.getNoticeContent();
        String realName = view.getNoticeDate();
        String password = view.getNoticeTitle();
        String password2 = view.getNoticeType();
        // Checks stop at the first failure, in this order: phone, code, password match. equals
        // throws if getNoticeTitle() returns null. Two empty passwords count as matching and are
        // sent.
        if(StringUtils.isEmpty(phoneNo)){
            view.showToast("手机号码不能为空");
        }else if(StringUtils.isEmpty(realName)){
            view.showToast("验证码不能为空");
        }else if(!password.equals(password2)){
            view.showToast("确认密码和密码不一致");
        }else{
            // Sends the phone, the code and the first password. The confirmation copy was only
            // used for the match check.
            createModel().loadNoticeByType(phoneNo, realName, password, new BaseCallback(view) {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    if (view != null) {
                        view.showNotice(data);
                    }
                }
            });
        }
    }

    @Override
    public void openNotice() {
        // getNoticeContent() is read twice, once for the check and once for the request. This path
        // uses the model field, while closeNotice uses createModel().
        if(StringUtils.isEmpty(view.getNoticeContent())){
            ToastUtils.show("手机号码不能为空");
        }else{
            model.loadNotice(view.getNoticeContent(), new BaseCallback(view) {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    if (view != null) {
                        view.showNoticeList(data);
                    }
                }
            });

        }
    }

}
