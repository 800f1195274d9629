package com.ralnonia.ryx.presenter;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModel;

/**
 * No call takes an order id. Each one receives only a Callback.
 */
public interface OrderCallback extends BaseModel {
    void loadFavorites(Callback cb);
    void loadFavoriteCount(Callback cb);
    void loadReports(Callback cb);
    void loadReportSummary(Callback cb);
}
