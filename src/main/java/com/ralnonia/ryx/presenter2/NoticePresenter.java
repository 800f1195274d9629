/*
 * Loads one course's detail for a RewardContract view and passes the result to showCourseDetail,
 * making the request through an AnnouncementPresenter.
 */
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
        // Returns a new AnnouncementPresenter on each call; getCourseDetail calls this directly
        // instead of using the model field.
        return new AnnouncementPresenter();
    }

    @Override
    public void getCourseDetail() {
        String courseId = view.getCourseId();
        // A new AnnouncementPresenter is built for each call. The course id is sent unchecked,
        // and the result goes to showCourseDetail.
        createModel().getCourseDetail(courseId, new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.showCourseDetail(result);
            }
        });
    }
}
