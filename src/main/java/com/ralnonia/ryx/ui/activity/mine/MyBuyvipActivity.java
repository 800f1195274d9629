/*
 * Shows the buy-VIP-card screen: the activity_my_buyvip layout with a black "购买VIP卡" title and a
 * "返回" text on the left, and no presenter, data or adapter of its own.
 */
package com.ralnonia.ryx.ui.activity.mine;

import com.neo.duan.mvp.presenter.Presenter;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;

public class MyBuyvipActivity extends BaseActivity{



    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initAdapter() {

    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_my_buyvip);
    }

    @Override
    public void initToolbar() {
        showTitleWithColor(true,"购买VIP卡",R.color.common_black);
        showLeftText(true, "返回");
    }

}
