package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.LiveContract;
import com.ralnonia.ryx.presenter.impl.OnlineCoursePresenter;

public class RecordPresenter extends BasePresenter<LiveContract.View2, LiveContract.Model> implements LiveContract.Presenter {
    public RecordPresenter(LiveContract.View2 view) {
        super(view);
    }


    @Override
    public void startLive() {
        // Goes through the inherited model field, not a new createModel() instance.
        model.loadCategories(new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showLiveStream(data);
                }
            }

            // Overrides onStart without calling super, so showing the loading text is the only
            // start action.
            @Override
            public void onStart() {
                if (view != null) {
                    view.showLoadingText("加载中");
                }
            }
        });
    }

    @Override
    public void setLiveQuality(int quality) {
        // The quality value is passed through unchecked, and its result is shown as live chat.
        model.loadCourseCount(quality, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showLiveChat(data);
                }
            }
        });
    }

    @Override
    public LiveContract.Model createModel() {
        return new OnlineCoursePresenter();
    }

}
