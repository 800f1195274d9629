package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.RankContract;
import com.ralnonia.ryx.presenter.impl.VerifyApi;

public class SaveFavoritePresenter extends BasePresenter<RankContract.View, RankContract.Model> implements
        RankContract.Presenter {

    public SaveFavoritePresenter(RankContract.View view) {
        super(view);
    }

    @Override
    public RankContract.Model createModel() {
        return new VerifyApi();
    }

    @Override
    public void saveFavorite() {
        String favorite = view.getFavorite();
        // A new VerifyApi is built for each call. The result goes only to ApiCallback's own
        // onSuccess, never to the view.
        createModel().saveFavorite(favorite, new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
            }
        });
    }
}
