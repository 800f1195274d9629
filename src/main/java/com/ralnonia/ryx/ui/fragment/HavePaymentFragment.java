/*
 * Lists orders for flag "2" in a pull-to-refresh list that loads twelve orders per page. The
 * isRefresh and isLoadingMore flags record which kind of request is in flight. getCurrentPage and
 * showLoading read them; showOrderList uses them to replace or append data and to decide whether
 * more pages exist, then resets both. onRequestFinished stops the refresh indicator and reports a
 * failed load-more.
 */
package com.ralnonia.ryx.ui.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.neo.duan.ui.widget.DividerItemDecoration;
import com.neo.duan.util.ListUtils;
import com.neo.duan.util.Logger;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.OrderListInfo;
import com.ralnonia.ryx.contract.UploadContract;
import com.ralnonia.ryx.presenter2.RefundPresenter;
import com.ralnonia.ryx.ui.adapter.OrderAdapter;
import com.ralnonia.ryx.ui.fragment.toast.BaseToastFragment;
import com.ralnonia.ryx.ui.view.emptyview.NormalEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class HavePaymentFragment extends BaseToastFragment<UploadContract.Presenter> implements UploadContract.View {

    @BindView(R.id.refresh_order)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rlv_order)
    RecyclerView mRecyclerView;


    private boolean isLoadingMore;
    /**
     * Starts true so the first loadData counts as a refresh: page 1, the full loading view, and
     * data replaced.
     */
    private boolean isRefresh = true;
    private OrderAdapter orderAdapter;

    @Override
    public String getCurrentPage() {
        // Example: with 24 orders loaded the next page is 24 / 12 + 1 = 3; with 20 it would be 2,
        // but paging has already ended below a full multiple of 12.
        if (isRefresh)
            return "1";
        else {
            // 每页 12 条，计算下一页页码
            return (ListUtils.getSize(orderAdapter.getData()) / 12 + 1) + "";
        }
    }

    @Override
    public String getFlag() {
        return "2";
    }

    @Override
    public void showLoading() {
        // Only a refresh shows the full loading view; a load-more relies on the adapter's footer.
        if (isRefresh) {
            super.showLoading();
        }
    }

    @Override
    public void loadData() {

        // Uses the current flags, so the first call loads page 1 as a refresh.
        presenter.loadOrderList();
    }

    @Override
    public void initParams() {
        setTitleBarVisible(false);
    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, 1,
                R.drawable.line_divider_travel2));

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Logger.log(simpleName, "下拉刷新");
                // Flags are exclusive. showOrderList replaces data on refresh and appends on
                // load-more.
                isRefresh = true;
                isLoadingMore = false;

                presenter.loadOrderList();
            }
        });

        // orderAdapter must already exist here; it is created in initListener.
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Logger.log(simpleName, "加载更多");
                // Clearing isRefresh makes getCurrentPage compute the next page from the current
                // count.
                isLoadingMore = true;
                isRefresh = false;
                presenter.loadOrderList();
            }
        }, mRecyclerView);
        // showOrderList calls showText on this view after each response, so it must be set before
        // the first one.
        emptyView2 = new NormalEmptyView(context);
        emptyView2.setText("当前没有订单");
        orderAdapter.setEmptyView(emptyView2);

    }

    @Override
    public void initListener() {
        mRecyclerView.setAdapter(orderAdapter = new OrderAdapter());
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.fragment_have_payment);
    }

    @Override
    public UploadContract.Presenter createPresenter() {
        return new RefundPresenter(this);
    }

    OrderListInfo orderListInfo;

    @Override
    public void showOrderList(Object orderList) {
         orderListInfo = (OrderListInfo) orderList;
        if (isRefresh) {
            orderAdapter.setNewData(orderListInfo.getList());
        }
        if (isLoadingMore) {
            orderAdapter.addData(orderListInfo.getList());
            orderAdapter.loadMoreComplete();
        }

        // Ends paging when the total is zero or not a multiple of 12: 12 rows plus 7 more gives
        // 19, and 19 % 12 = 7, so no further page is requested.
        if (orderAdapter.getData().size() == 0 || orderAdapter.getData().size() % 12 != 0) {
            orderAdapter.loadMoreEnd();
        } else if (isLoadingMore && orderListInfo.getList().size() == 0) {
            orderAdapter.loadMoreEnd();
        }

        // Both flags are cleared, so the next request needs the refresh or load-more listener to
        // set its flag again.
        isRefresh = false;
        isLoadingMore = false;
        emptyView2.showText();
    }


    @Override
    public void onRequestFinished(boolean success) {
        mRefreshLayout.finishRefresh();
        // Marks load-more as failed only when a request fails while the footer is loading; on
        // success, showOrderList has already completed it.
        if (orderAdapter.isLoading()) {
            if (!success) orderAdapter.loadMoreFail();
        }
        // Hides the superclass loading view after every request, whether it succeeded or failed.
        super.hideLoading();
    }

    NormalEmptyView emptyView2;
}
