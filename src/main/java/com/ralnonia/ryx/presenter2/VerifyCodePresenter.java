package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.neo.duan.util.StringUtils;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.contract.DownloadContract;
import com.ralnonia.ryx.presenter.impl.UserPresenter;

/**
 * Presenter for DownloadContract. Its model is a UserPresenter.
 */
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
    public void pauseDownload() {
        // Uses the model field and sends the save path with no empty check, unlike cancelDownload.
        model.downloadFile(view.getSavePath(), new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showComplete(data);
                }
            }
        });
    }

    @Override
    public void cancelDownload() {
        String CheckCode = view.getSavePath();
        String password = view.getDownloadUrl();
        // The save path is checked first, then the download URL. resumeDownload runs only when
        // both are non-empty.
        if(StringUtils.isEmpty(CheckCode)){
            ToastUtils.show("手机号码不能为空");
        }else if(StringUtils.isEmpty(password)){
            ToastUtils.show("验证码不能为空");
        }else{
            // The getters are called again here, so the request carries whatever the view returns
            // at that moment, not the values checked above.
            model.resumeDownload(view.getSavePath(), view.getDownloadUrl(), new BaseCallback(view) {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    if (view != null) {
                        view.showProgress(data);
                    }
                }
            });

        }
    }

}
