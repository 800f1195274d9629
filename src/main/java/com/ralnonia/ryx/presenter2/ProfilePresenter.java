package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.LoginContract;
import com.ralnonia.ryx.presenter.impl.NoticePresenter;

/**
 * Presenter for LoginContract. Its model is a NoticePresenter instance.
 */
public class ProfilePresenter extends BasePresenter<LoginContract.View, LoginContract.Model>
        implements LoginContract.Presenter {

    public ProfilePresenter(LoginContract.View view) {
        super(view);
    }

    @Override
    public LoginContract.Model createModel() {
        return new NoticePresenter();
    }

    @Override
    public void loadAd(final String id) {
        // view.getId() is read before any null check, so a view must be present when loadAd is
        // called.
        model.loadAd(view.getId(), new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showAd(data);
                }
            }
        });
    }

}
