/*
 * Loads two separate data sets through the inherited model, which createModel supplies as an
 * ExamPresenter. Each load is independent: its callback runs the base handling and then hands the
 * raw result to one view method, only while the view is attached. No state is shared between the
 * two, so they may be called in either order.
 */
package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.ReportContract;
import com.ralnonia.ryx.presenter.impl.ExamPresenter;

public class IndexPresenter extends BasePresenter<ReportContract.View, ReportContract.Model> implements ReportContract.Presenter {

    public IndexPresenter(ReportContract.View view) {
        super(view);
    }

    @Override
    public void loadSplashAds() {

        // Both requests go through the inherited model field. loadSplashAds shows its result
        // through showSplashAds.
        model.loadSplashAds(new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                // The base handling runs even when the view has already gone.
                super.onSuccess(data);
                if (view != null) {
                    view.showSplashAds(data);

                }
            }
        });
    }

    @Override
    public void loadIndexData() {

        // The loaded index data is handed to showIndexData, not showSplashAds.
        model.loadIndexData(new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showIndexData(data);
                }
            }
        });
    }

    @Override
    public ReportContract.Model createModel() {
        // ExamPresenter has to implement ReportContract.Model for this to compile.
        return new ExamPresenter();
    }
}
