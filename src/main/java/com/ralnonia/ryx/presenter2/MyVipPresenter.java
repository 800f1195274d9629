/*
 * Fetches VIP orders and shows them in the view. loadVipOrders calls a new VipOrderPresenter model
 * with a BaseCallback tied to the view. On success, it casts the data to MyVipListInfo and passes
 * its list to showVipInfo.
 */
package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.entity.MyVipListInfo;
import com.ralnonia.ryx.contract.VipContracts;
import com.ralnonia.ryx.presenter.impl.VipOrderPresenter;

public class MyVipPresenter extends BasePresenter<VipContracts.View, VipContracts.Model> implements VipContracts.Presenter {
    public MyVipPresenter(VipContracts.View view) {
        super(view);
    }

    @Override
    public VipContracts.Model createModel() {
        return new VipOrderPresenter();
    }


    @Override
    public void loadVipOrders() {
        // a fresh model is created for this call rather than using the stored one
        createModel().loadVipOrders(new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                // The base callback's handling runs before the view is touched.
                super.onSuccess(data);
                // Skips rendering if the view has detached while the call ran or no data came
                // back. The cast below assumes the model delivers MyVipListInfo.
                if (MyVipPresenter.this.view != null && data != null) {
                    MyVipListInfo info = (MyVipListInfo) data;
                    MyVipPresenter.this.view.showVipInfo(info.getList());
                }
            }
        });
    }
}
