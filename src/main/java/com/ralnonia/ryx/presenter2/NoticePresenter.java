package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.RewardContract;
import com.ralnonia.ryx.presenter.impl.AnnouncementPresenter;

public class NoticePresenter extends BasePresenter<RewardContract.View, RewardContract.Model> implements
        RewardContract.Presenter {

    public NoticePresenter(RewardContract.View view) {
        super(view);
    }

    @Override
    public RewardContract.Model createModel() {
        return new AnnouncementPresenter();
    }

    @Override
    public void loadReward() {
        String num = view.getRewardAmount();
        // A new AnnouncementPresenter is built for each call. The amount text is sent unchecked,
        // and the result goes to showReward.
        createModel().claimReward(num, new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.showReward(result);
            }
        });
    }
}
