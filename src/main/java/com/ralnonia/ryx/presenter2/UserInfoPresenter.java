/*
 * Presenter for PayContract whose createModel returns a UserInfoApi. Feedback goes out through the
 * inherited model field, and its result reaches the view only while the view is still present.
 */
package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.PayContract;
import com.ralnonia.ryx.presenter.impl.UserInfoApi;

public class UserInfoPresenter extends BasePresenter<PayContract.View, PayContract.Model>
        implements PayContract.Presenter {

    public UserInfoPresenter(PayContract.View view) {
        super(view);
    }

    @Override
    public PayContract.Model createModel() {
        return new UserInfoApi();
    }

    @Override
    public void loadInfoCategories() {

    }

    @Override
    public void createFeedback(String userId, String uname, String mobile, String content, String type, int courseId) {
        // Uses the model field from BasePresenter and passes every argument to createFeedback
        // unchanged.
        model.createFeedback(userId, uname, mobile, content, type, courseId, new BaseCallback(view) {
            @Override
            public void onSuccess(Object o) {
                // super.onSuccess runs before the view check, so BaseCallback's own success
                // handling happens even after the view is gone.
                super.onSuccess(o);
                if (view != null) {
                    view.showFeedbackCreated(o);
                }
            }
        });
    }

    @Override
    public void searchInfo(int categoryId) {

    }
}
