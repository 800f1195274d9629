package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.PhotoContract;
import com.ralnonia.ryx.presenter.impl.SearchPresenter;

public class AddressPresenter extends BasePresenter<PhotoContract.View, PhotoContract.Model> implements PhotoContract.Presenter {

    public AddressPresenter(PhotoContract.View view) {
        super(view);
    }

    @Override
    public void payByExperience(String orderCourseIds, String couponId) {

        // The payment goes through the inherited model field, while loadExperienceCoupons builds a
        // fresh model.
        model.payByExperience(orderCourseIds, couponId, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showPaySuccess(data);
                }
            }
        });

    }

    @Override
    public void loadExperienceCoupons() {
        // The page number from the view is sent to loadExperienceCoupons. The view must be
        // attached, since it is read before any null check.
        String currentPage = view.getCurrentPage();
        createModel().loadExperienceCoupons(currentPage, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showExperienceCoupons(data);
                }
            }
        });

    }

    @Override
    public PhotoContract.Model createModel() {
        return new SearchPresenter();
    }
}
