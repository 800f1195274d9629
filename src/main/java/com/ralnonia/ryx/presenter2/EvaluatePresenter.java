package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.MapContract;
import com.ralnonia.ryx.presenter.impl.ProfilePresenter;

public class EvaluatePresenter extends BasePresenter<MapContract.View, MapContract.Model> implements MapContract.Presenter {
    public EvaluatePresenter(MapContract.View view) {
        super(view);
    }

    @Override
    public void evaluateCourse() {
        // The score and comment text are both read before the request and sent in this order.
        // Swapping them still compiles, since both are Strings.
        String score = view.getScore();
        String descr = view.getCommentText();

        createModel().evaluateCourse(score, descr, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showEvaluateSuccess(data);
                }
            }
        });
    }

    @Override
    public MapContract.Model createModel() {
        return new ProfilePresenter();
    }
}
