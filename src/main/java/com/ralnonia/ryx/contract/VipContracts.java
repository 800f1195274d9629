/*
 * Declares the VIP orders contract: Model.loadVipOrders reports through a Callback,
 * Presenter.loadVipOrders takes nothing, and View receives a list of MyVipInfo.
 */
package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.entity.MyVipInfo;

import java.util.List;

public interface VipContracts {
    interface Model extends BaseModel { void loadVipOrders(Callback cb); }
    interface Presenter extends com.neo.duan.mvp.presenter.Presenter { void loadVipOrders(); }
    interface View extends BaseView { void showVipInfo(List<MyVipInfo> infos); }
}
