package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.RewardContract;
import com.ralnonia.ryx.api.request.OnlineCourseDetailRequest;

/**
 * Model for RewardContract. The detail is fetched with an OnlineCourseDetailRequest built from
 * the course id.
 */
public class AnnouncementPresenter extends BaseModelImpl implements RewardContract.Model {
    @Override
    public void getCourseDetail(String courseId, Callback callback) {
        execute(new OnlineCourseDetailRequest(courseId), callback);
    }
}
