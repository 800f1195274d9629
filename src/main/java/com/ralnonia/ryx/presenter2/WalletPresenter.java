/*
 * Presenter for the shop contract with raw BasePresenter types; it adds no request methods and
 * only supplies an AddressPresenter from the impl package as its model.
 */
package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.contract.ShopContract;
import com.ralnonia.ryx.presenter.impl.AddressPresenter;

public class WalletPresenter extends BasePresenter implements ShopContract.Presenter {
    public WalletPresenter(BaseView view) {
        super(view);
    }


    @Override
    public BaseModel createModel() {
        return new AddressPresenter();
    }

}
