package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.MapContract;
import com.ralnonia.ryx.api.request.CourseEvaluateRequest;

public class ProfilePresenter extends BaseModelImpl implements MapContract.Model {

    @Override
    public void evaluateCourse(String score, String descr, Callback callback) {
        // Only score and descr are set. The remaining three request fields get empty strings.
        execute(new CourseEvaluateRequest(score, descr, "", "", ""), callback);
    }
}
