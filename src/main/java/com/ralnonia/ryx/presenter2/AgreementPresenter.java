/*
 * Presenter for FavoriteContract that asks its model for the category list and forwards the result
 * to the view. createModel returns an ExamPresenter, and getCategoryList calls through the
 * inherited model field.
 */
package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.FavoriteContract;
import com.ralnonia.ryx.presenter.impl.ExamPresenter;

public class AgreementPresenter extends BasePresenter<FavoriteContract.View, FavoriteContract.Model>
        implements FavoriteContract.Presenter {

    public AgreementPresenter(FavoriteContract.View view) {
        super(view);
    }

    @Override
    public FavoriteContract.Model createModel() {
        return new ExamPresenter();
    }

    @Override
    public void getCategoryList() {
        // Uses the model field. The result reaches showCategories only while the view is non-null.
        model.getCategoryList(new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                // super.onSuccess runs before the view check, so BaseCallback's own success
                // handling happens even when the view is gone.
                super.onSuccess(data);
                if (view != null) {
                    view.showCategories(data);
                }
            }
        });
    }

}
