/*
 * Lists the user's VIP cards and offers a buy button. createPresenter supplies a MyVipPresenter,
 * and initData asks it to load the orders. showVipInfo, the view callback, puts the received list
 * into the adapter. initView registers the activity for events and onDestroy unregisters it; while
 * it is registered, any PositionHolder event triggers a refresh.
 */
package com.ralnonia.ryx.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.entity.MyVipInfo;
import com.ralnonia.ryx.event.PositionHolder;
import com.ralnonia.ryx.contract.VipContracts;
import com.ralnonia.ryx.presenter2.MyVipPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.MyVipAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyVipActivity extends BaseActivity<VipContracts.Presenter> implements VipContracts.View {

    @BindView(R.id.rlv_vip)
    RecyclerView mRecyclerView;
    MyVipAdapter adapter;

    @Override
    public VipContracts.Presenter createPresenter() {
        return new MyVipPresenter(this);
    }

    @Override
    public void initData() {
        mPresenter.loadVipOrders();
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_my_vip);
    }

    @Override
    public void initToolbar() {
        showTitleWithColor(true,"我的VIP卡",R.color.common_black);
        showLeftText(true, "返回");
    }

    @Override
    public void initView() {
        register();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
    }

    @Override
    public void showVipInfo(List<MyVipInfo> data) {
        adapter.setNewData(data);
    }

    @Override
    public void initAdapter() {
        adapter=new MyVipAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.btn_buy)
    public void onClickbuy(View view){
        // Opens the buy-VIP screen through the shared Navigator.
        Navigator.getInstance().openBuyVip(mContext);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown, matching the register() call in initView.
        unregister();
    }

    /**
     * The event's contents are not read; its arrival alone triggers refreshData.
     */
    @Subscribe
    public void use(PositionHolder event){
        refreshData();
    }
}
