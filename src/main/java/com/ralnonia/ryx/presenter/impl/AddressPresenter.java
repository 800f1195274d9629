/*
 * Declares a ShopContract.Model on BaseModelImpl and adds no members.
 */
package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.ShopContract;

public class AddressPresenter extends BaseModelImpl implements ShopContract.Model {

}
