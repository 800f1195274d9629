/*
 * Sends one favorite-save request per call through the inherited execute and reports the outcome
 * to the callback; the class keeps no state.
 */
package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.api.request.SaveFavoriteRequest;
import com.ralnonia.ryx.contract.RankContract;

/**
 * Model for RankContract. saveFavorite wraps favorite in a SaveFavoriteRequest.
 */
public class VerifyApi extends BaseModelImpl implements RankContract.Model {

    public VerifyApi(){

    }


    @Override
    public void saveFavorite(String favorite, Callback callback) {
        execute(new SaveFavoriteRequest(favorite), callback);
    }

}
