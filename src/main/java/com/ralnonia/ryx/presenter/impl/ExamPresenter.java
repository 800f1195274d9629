package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.FavoriteContract;
import com.ralnonia.ryx.contract.ReportContract;
import com.ralnonia.ryx.net.request.AllCoursesRequest;
import com.ralnonia.ryx.net.request.FavoriteCountRequest;
import com.ralnonia.ryx.net.request.ReportListRequest;
import com.ralnonia.ryx.net.request.ReportSummaryRequest;

/**
 * Serves both FavoriteContract.Model and ReportContract.Model. Every method takes only a callback.
 */
public class ExamPresenter extends BaseModelImpl implements FavoriteContract.Model, ReportContract.Model {
    @Override
    public void loadFavorites(Callback callback) {
        // Favorites send AllCoursesRequest, the same type CoursePresenter.loadCourseList sends.
        execute(new AllCoursesRequest(), callback);
    }

    @Override
    public void loadFavoriteCount(Callback callback) {
        execute(new FavoriteCountRequest(), callback);
    }

    @Override
    public void loadReports(Callback callback) {
        execute(new ReportListRequest(), callback);
    }

    @Override
    public void loadReportSummary(Callback callback) {
        execute(new ReportSummaryRequest(), callback);
    }
}
