/*
 * Loads news categories and paged news searches through the inherited model, a UserInfoApi from
 * createModel. Each call wraps its result in a BaseCallback tied to the view. On success, the raw
 * data goes uncast to showInfoCategories or showNewsList.
 */
package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.PayContract;
import com.ralnonia.ryx.presenter.impl.UserInfoApi;

/**
* 资讯P层
*/

public class NewsPresenter extends BasePresenter<PayContract.Screen, PayContract.Model> implements PayContract.Presenter {
    public NewsPresenter(PayContract.Screen view) {
        super(view);
    }

    @Override
    public void createFeedback(String userId, String uname, String mobile, String content, String type, int courseId) {

    }

    @Override
    public void loadInfoCategories() {
        // Uses the stored model field, unlike MyVipPresenter, which builds a new model for each
        // call.
        model.loadInfoCategories(new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // The view can detach while the request is in flight, so it is checked before
                // rendering. The data is passed on without casting.
                if (NewsPresenter.this.view != null){
                    NewsPresenter.this.view.showInfoCategories(data);
                }
            }
        });
    }

    @Override
    public void searchInfo(int categoryId) {
        // The view must be attached here because it is read without a null check. The page number
        // is captured before the async call starts.
        String currentPage = view.getCurrentPage();
        model.searchInfo(categoryId, currentPage, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // Same detach check as for categories. showNewsList receives the untyped result,
                // so the view decides how to read it.
                if (NewsPresenter.this.view != null){
                    NewsPresenter.this.view.showNewsList(data);
                }
            }
        });
    }

    @Override
    public PayContract.Model createModel() {
        // Returns a new UserInfoApi on each call. loadInfoCategories and searchInfo read the model
        // field and do not call this method themselves.
        return new UserInfoApi();
    }
}
