/*
 * Model for FavoriteContract and ReportContract. Each of its four methods builds one request with
 * no arguments and hands it, with the caller's callback, to BaseModelImpl's execute. The class
 * adds no fields, checks or state.
 */
package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.FavoriteContract;
import com.ralnonia.ryx.contract.ReportContract;
import com.ralnonia.ryx.api.request.CategoryRequest;
import com.ralnonia.ryx.api.request.GetVersionRequest;
import com.ralnonia.ryx.api.request.IndexRequest;
import com.ralnonia.ryx.api.request.IndexGuideBannerRequest;

public class ExamPresenter extends BaseModelImpl implements FavoriteContract.Model, ReportContract.Model {
    @Override
    public void getCategoryList(Callback callback) {
        // Sends CategoryRequest, the same type CoursePresenter.loadCategories sends.
        execute(new CategoryRequest(), callback);
    }

    @Override
    public void getVersion(Callback callback) {
        execute(new GetVersionRequest(), callback);
    }

    @Override
    public void loadIndexData(Callback callback) {
        execute(new IndexRequest(), callback);
    }

    /**
     * Splash ads come from the guide banner request, not from the IndexRequest that loadIndexData
     * sends.
     */
    @Override
    public void loadSplashAds(Callback callback) {
        execute(new IndexGuideBannerRequest(), callback);
    }
}
