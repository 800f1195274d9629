package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.CourseContracts;
import com.ralnonia.ryx.presenter.impl.VipPresenter;

/**
 * The type arguments are CourseContracts types, with View as the view and Model as the
 * model.
 */
public class OrderListPresenter extends BasePresenter<CourseContracts.View, CourseContracts.Model> implements CourseContracts.Presenter {
    public OrderListPresenter(CourseContracts.View view) {
        super(view);
    }

    @Override
    public void loadMessages() {
        String pageIndex = view.getPageIndex();
        // The page index from the view goes to loadMessages, and a new VipPresenter model is
        // built per call.
        createModel().loadMessages(pageIndex, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showMessages(data);
                }
            }
        });
    }

    @Override
    public void deleteMessages(String ids) {

        // The ids are passed straight to the model, and the result goes to showDeleteResult.
        createModel().deleteMessages(ids, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showDeleteResult(data);
                }
            }
        });
    }

    @Override
    public CourseContracts.Model createModel() {
        return new VipPresenter();
    }

}
