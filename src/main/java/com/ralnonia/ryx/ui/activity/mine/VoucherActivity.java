/*
 * Shows the user's vouchers in a divided vertical list with a text empty view. initData asks the
 * CouponPresenter created in createPresenter to load coupons. showVouchers casts what arrives to
 * VoucherListInfo, puts its list into the adapter, marks loading as finished and tells the empty
 * view to show its text.
 */
package com.ralnonia.ryx.ui.activity.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.neo.duan.ui.widget.DividerItemDecoration;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.VoucherListInfo;
import com.ralnonia.ryx.contract.CameraContract;
import com.ralnonia.ryx.presenter2.CouponPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.VoucherAdapter;
import com.ralnonia.ryx.ui.view.emptyview.NormalEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Lists the user's vouchers. The data is delivered to showVouchers by CouponPresenter.
 */
public class VoucherActivity extends BaseActivity<CameraContract.Presenter> implements CameraContract.View {

    @BindView(R.id.rlv_voucher)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_voucher)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Last result passed to showVouchers; null until the first one arrives.
     */
    VoucherListInfo listInfo;
    VoucherAdapter adapter ;
    NormalEmptyView emptyView;

    @Override
    public void initData() {
        // showVouchers below treats its data as a VoucherListInfo.
        mPresenter.loadCoupons();
    }

    @Override
    public CameraContract.Presenter createPresenter() {
        return new CouponPresenter(this);
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, R.drawable.line_divider_travel));
        emptyView = new NormalEmptyView(mContext);
        emptyView.setText("当前没有代金券");
        // Uses the adapter created in initAdapter, so initAdapter must have run before this
        // method.
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_voucher);
    }

    @Override
    public void initToolbar() {
        showTitleWithColor(true, "我的代金劵", R.color.common_black);
        showLeftText(true,"返回");
    }


    @Override
    public void initAdapter() {
        adapter = new VoucherAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showVouchers(Object data) {
        // A data value of any other type makes this cast throw ClassCastException.
        listInfo = (VoucherListInfo) data;
        adapter.setNewData(listInfo.getList());
        // All vouchers come in one response, so paging is ended at once and no further page is
        // requested.
        adapter.loadMoreEnd();
        emptyView.showText();
    }
}
