/*
 * Declares four argument-free model calls, for categories, version, index data and splash ads,
 * each reporting only through its Callback.
 */
package com.ralnonia.ryx.presenter;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModel;

public interface OrderCallback extends BaseModel {
    void getCategoryList(Callback cb);
    void getVersion(Callback cb);
    void loadIndexData(Callback cb);
    void loadSplashAds(Callback cb);
}
