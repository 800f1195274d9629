/*
 * Loads the user's courses of one type for a paged list. loadMyCourses reads the page index from
 * the view, sends it with the type to the model, and passes a successful reply to showCourses;
 * createModel returns a LessonPresenter.
 */
package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.TradeContract;
import com.ralnonia.ryx.presenter.impl.LessonPresenter;

public class DetailPresenter extends BasePresenter<TradeContract.View, TradeContract.Model> implements TradeContract.Presenter {

    public DetailPresenter(TradeContract.View view) {
        super(view);
    }

    @Override
    public void loadMyCourses(int courseType) {

        // The view's page index is sent as the page argument alongside courseType. The view must
        // be attached here.
        String pageIndex = view.getPageIndex();

        // This request goes through the inherited model field, not a fresh createModel() instance.
        model.loadMyCourses(courseType, pageIndex, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // The view may be gone when the reply arrives, so it is checked before
                // showCourses.
                if (view != null) {
                    view.showCourses(data);
                }
            }

        });
    }
    @Override
    public TradeContract.Model createModel() {
        return new LessonPresenter();
    }
}
