package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.UploadContract;
import com.ralnonia.ryx.presenter.impl.RefundApi;

/**
 * Presenter for UploadContract, backed by a new RefundApi for each request.
 */
public class RefundPresenter extends BasePresenter<UploadContract.View, UploadContract.Model>
        implements UploadContract.Presenter {

    public RefundPresenter(UploadContract.View view) {
        super(view);
    }

    @Override
    public UploadContract.Model createModel() {
        return new RefundApi();
    }

    @Override
    public void loadOrderList() {
        String flag = view.getFlag();
        String currentPage = view.getCurrentPage();
        // The flag and page are read from the view and passed on with no empty check before
        // the request.
        createModel().loadOrderList(flag, currentPage, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showOrderList(data);
                }
            }
        });
    }

}
