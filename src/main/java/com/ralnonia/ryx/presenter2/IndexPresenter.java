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
    public void submitReport() {

        // Both requests go through the inherited model field. submitReport shows its result
        // through showReportResult.
        model.loadReportSummary(new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showReportResult(data);

                }
            }
        });
    }

    @Override
    public void index() {

        // The loaded report is handed to showReportError, not showReportResult.
        model.loadReports(new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showReportError(data);
                }
            }
        });
    }

    @Override
    public ReportContract.Model createModel() {
        return new ExamPresenter();
    }
}
