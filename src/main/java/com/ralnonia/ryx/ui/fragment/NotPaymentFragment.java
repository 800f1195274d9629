/*
 * Shows the user's unpaid orders as a paged list with pull-to-refresh and load-more, and opens an
 * order's detail page when its payment button is tapped. The flags isRefresh and isLoadMore are
 * set just before each presenter request. getCurrentPage reads them to pick the page number, and
 * showOrderList reads them to replace or append rows, then clears both. The adapter is created in
 * initListener and must exist before initData attaches listeners and the empty view to it. When a
 * request ends, onRequestFinished closes the refresh header, marks a failed load-more and hides
 * the loading view.
 */
package com.ralnonia.ryx.ui.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.ui.widget.DividerItemDecoration;
import com.neo.duan.util.ListUtils;
import com.neo.duan.util.Logger;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.contract.UploadContract;
import com.ralnonia.ryx.entity.OrderInfo;
import com.ralnonia.ryx.entity.OrderListInfo;
import com.ralnonia.ryx.entity.jsonObject.OrderJson;
import com.ralnonia.ryx.presenter.impl.LessonPresenter;
import com.ralnonia.ryx.presenter2.RefundPresenter;
import com.ralnonia.ryx.ui.adapter.OrderAdapter;
import com.ralnonia.ryx.ui.fragment.toast.BaseToastFragment;
import com.ralnonia.ryx.ui.view.emptyview.NormalEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

//个人中心-待付款 视图层
public class NotPaymentFragment extends BaseToastFragment<UploadContract.Presenter> implements UploadContract.View {

    /**
     * Empty-state view created in initData and set on the adapter; showOrderList calls showText on
     * it after every result.
     */
    NormalEmptyView emptyView4;

    @BindView(R.id.rlv_order)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_order)
    SmartRefreshLayout mRefreshLayout;

    private OrderAdapter orderAdapter;

    /**
     * Only a first load or a refresh shows the full loading view, so a load-more request does not
     * cover the list.
     */
    @Override
    public void showLoading() {
        if (isRefresh) {
            super.showLoading();
        }
    }

    @Override
    public void initParams() {
        setTitleBarVisible(false);
    }

    @Override
    public void loadData() {
        // The same request serves the first load, refresh and load-more. The isRefresh and
        // isLoadMore flags decide whether showOrderList replaces or appends the data.
        presenter.loadOrderList();
    }

    /**
     * Calls the base showLoading directly and skips the isRefresh check in the override, so the
     * loading view still appears for the order lookup after the first page has loaded.
     */
    public void onBackClicked() {
        super.showLoading();
    }

    @Override
    public void initData() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, 1, R.drawable.line_divider_travel2));

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Logger.log(simpleName, "下拉刷新");
                // Flags are set before the request because getCurrentPage reads isRefresh to ask
                // for page "1".
                isRefresh = true;
                isLoadMore = false;
                presenter.loadOrderList();
            }
        });

        // Only taps on the go_payment child view react; position indexes the adapter's current
        // data.
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.go_payment) {
                    OrderInfo orderInfo = orderAdapter.getData().get(position);
                    // Only rows whose isstatus() is true go on to the order lookup, under the loading view.
                    if (orderInfo.isstatus() == true) {//可以跳转
                        onBackClicked();
                        //去支付
                        new LessonPresenter().loadOrderDetail(orderInfo.getId(), new BaseCallback(null) {
                            @Override
                            public void onSuccess(Object response) {
                                super.onSuccess(response);
                                hideLoading();
                                OrderJson orderJson = (OrderJson) response;
                                Navigator.getInstance().openOrderDetail(context, orderJson);
                            }
                        });
                    }
                }
            }
        });

        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Logger.log(simpleName, "加载更多");
                // Set before the request so getCurrentPage derives the next page from the number of
                // orders already loaded.
                isLoadMore = true;
                isRefresh = false;
               presenter.loadOrderList();
            }
        }, mRecyclerView);//显示最后一页的下一页
        // The adapter displays this view when it has no rows.
        emptyView4 = new NormalEmptyView(context);
        emptyView4.setText("当前没有订单");
        orderAdapter.setEmptyView(emptyView4);

    }

    /**
     * isRefresh starts true, so the first loadData asks for page "1", replaces the adapter data
     * and shows the full loading view.
     */
    private boolean isLoadMore;//是否为加载更多 true:是  false:不是
    private boolean isRefresh = true;//是否刷新   true:是  false:不是

    @Override
    public void initListener() {
        // The adapter is created here, not in initData, because initData dereferences orderAdapter
        // when it attaches its listeners and empty view.
        orderAdapter = new OrderAdapter();
        mRecyclerView.setAdapter(orderAdapter);
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.fragment_not_payment);
    }

    /**
     * RefundPresenter is bound to this view and serves every loadOrderList call.
     */
    @Override
    public UploadContract.Presenter createPresenter() {
        return new RefundPresenter(this);
    }

    @Override
    public void showOrderList(Object orderList) {
        // The response must be an OrderListInfo. A refresh replaces all rows, and a load-more
        // appends them and closes the load-more footer.
        OrderListInfo orderListInfo = (OrderListInfo) orderList;
        if (isRefresh) {
            orderAdapter.setNewData(orderListInfo.getList());
        }
        if (isLoadMore) {
            orderAdapter.addData(orderListInfo.getList());
            orderAdapter.loadMoreComplete();//加载更多完成
        }
        // A page holds 12 rows, so a total that is zero or not a multiple of 12 means the last
        // page was short, and load-more ends. Example: 12 rows keep load-more open; a next page of
        // 5 makes 17, and 17 % 12 = 5 ends it.
        if (orderAdapter.getData().size() == 0 || orderAdapter.getData().size() % 12 != 0) {//不能被12整除，则无数据
            orderAdapter.loadMoreEnd();
        } else {
            // With a non-zero multiple of 12 rows, a load-more that brought back no rows also ends
            // paging. Example: 24 rows plus an empty page stay at 24.
            if (isLoadMore) {
                if (orderListInfo.getList().size() == 0) {//无数据    显示最后一条数据
                    orderAdapter.loadMoreEnd();
                }
            }
        }
        // Both flags are cleared after every result. Until the next refresh or load-more,
        // getCurrentPage derives the page from the item count.
        isRefresh = false;
        isLoadMore = false;
        emptyView4.showText();
    }

    @Override
    public String getCurrentPage() {
        // Example: with 24 rows loaded and isRefresh false, 24 / 12 + 1 gives "3". Integer
        // division means 17 rows give "2" again.
        if (isRefresh) {
            return "1";
        }
        return ((ListUtils.getCount(orderAdapter.getData()) / 12) + 1) + "";
    }

    @Override
    public void onRequestFinished(boolean success) {//刷新数据/加载更多数据  请求后回调
        // The refresh header is closed after every request, whether it was a refresh or a
        // load-more.
        mRefreshLayout.finishRefresh();
        // A failed load-more marks the footer as failed rather than leaving it loading. A failed
        // refresh only closes the header.
        if (orderAdapter.isLoading()) {//正在加载    即加载更多回调
            if (success == false) {
                orderAdapter.loadMoreFail();//加载更多失败
            }
        }
        super.hideLoading();
    }

    @Override
    public String getFlag() {
        return "1";
    }

}
