/*
 * Shows a pull-to-refresh, load-more list of offline courses, backed by CourseListPresenter. Each
 * request first sets refreshing or loadingMore. getPage then returns page 1 or the next page
 * worked out from the adapter's item count, and showLoading shows the base loader only for
 * refreshes. The presenter answers through onCourseListResult, which replaces or appends rows and
 * decides whether paging has ended, and through onRequestFinished. initData attaches the load-more
 * listener to the adapter that initListener creates, so initListener has to run first.
 */
package com.ralnonia.ryx.ui.fragment.choose;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.neo.duan.ui.widget.DividerItemDecoration;
import com.neo.duan.util.ListUtils;
import com.neo.duan.util.Logger;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.CourseListInfo;
import com.ralnonia.ryx.entity.enums.ECourseType;
import com.ralnonia.ryx.contract.AddressContract;
import com.ralnonia.ryx.presenter2.CourseListPresenter;
import com.ralnonia.ryx.ui.adapter.XkOfflineAdapter;
import com.ralnonia.ryx.ui.fragment.BaseMvpFragment;
import com.ralnonia.ryx.ui.view.emptyview.NormalEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Lists offline courses 12 per page through the address contract. loadCourseList is sent the course
 * type, and getPage supplies the page number.
 */
public class XkOfflineFragment extends BaseMvpFragment<AddressContract.Presenter> implements AddressContract.View {

    @BindView(R.id.refresh_offline)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rlv_offline)
    RecyclerView mRecyclerView;

    XkOfflineAdapter adapter;
    /**
     * Tells onCourseListResult how to apply the next result. Each request sets one of the two
     * flags, and onCourseListResult clears both.
     */
    private boolean refreshing = true;
    private boolean loadingMore;

    /**
     * Empty view the adapter shows when it has no rows; created in initListener with its
     * no-courses text.
     */
    NormalEmptyView emptyView8;

    @Override
    public void showLoading() {
        // A load-more keeps the list on screen, so only refreshes cover it with the base loading
        // view.
        if (refreshing) {
            super.showLoading();
        }
    }

    @Override
    public void initParams() {
        setParamEnabled(false);
    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(
                new DividerItemDecoration(context,
                        1, R.drawable.line_divider));

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                Logger.log(simpleName, "下拉刷新");
                // Set before the request so getPage reports page 1 for it.
                refreshing = true;
                loadingMore = false;
                presenter.loadCourseList(ECourseType.OFFLINE.getValue());
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Logger.log(simpleName, "加载更多");
                // With refreshing cleared, getPage works out the next page from the rows already
                // loaded.
                loadingMore = true;
                refreshing = false;
                presenter.loadCourseList(ECourseType.OFFLINE.getValue());
            }
        }, mRecyclerView);
    }

    @Override
    protected void lazyLoad() {
        // The first visible load is handled as a refresh, starting from page 1.
        refreshing = true;
        loadingMore = false;
        presenter.loadCourseList(ECourseType.OFFLINE.getValue());
    }

    @Override
    public void onCourseListResult(Object courses) {
        CourseListInfo courseListInfo = (CourseListInfo) courses;
        if (refreshing) {
            // A refresh replaces all rows, which also resets the count that getPage pages from.
            adapter.setNewData(courseListInfo.getList());
        }
        if (loadingMore) {
            // A load-more appends and closes the footer's loading state before the end check
            // below.
            adapter.addData(courseListInfo.getList());
            adapter.loadMoreComplete();
        }
        // a page holds 12 items; a partial page means there is nothing more to load
        if (adapter.getData().size()==0||adapter.getData().size()%12!=0){
            adapter.loadMoreEnd();
        }else{
            // A full multiple of 12 can still be the end. For example, with 24 rows loaded, a next
            // page that comes back empty ends paging here.
            if(loadingMore&&courseListInfo.getList().size()==0){
                adapter.loadMoreEnd();
            }
        }
        // Both flags are cleared, so a later result without a new request neither replaces nor
        // appends rows.
        refreshing=false;
        loadingMore=false;
        emptyView8.showText();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void initListener() {
        adapter = new XkOfflineAdapter();
        adapter.bindToRecyclerView(mRecyclerView);
        emptyView8 = new NormalEmptyView(context);
        emptyView8.setText("当前没有课程");
        adapter.setEmptyView(emptyView8);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        setContentLayout(R.layout.fragment_xk_offline);
    }

    @Override
    public AddressContract.Presenter createPresenter() {
        // The presenter gets this fragment as its view and calls back into the methods below.
        return new CourseListPresenter(this);
    }

    @Override
    public String getPage() {
        if (refreshing) {
            return "1";
        }
        // For example, 24 loaded rows give 24 / 12 + 1 = 3.
        return (ListUtils.getSize(adapter.getData()) / 12 + 1) + "";
    }

    @Override
    public String getKeyword() {
        return "";
    }

    @Override
    public String getCategoryId() {
        return "";
    }

    /**
     * Called when a request finishes. If a load-more is still pending and success is false, that
     * load is marked as failed instead of being left spinning.
     */
    @Override
    public void onRequestFinished(boolean success) {
        // The pull-to-refresh spinner is stopped whichever kind of request finished.
        mRefreshLayout.finishRefresh();
        if (adapter.isLoading() && !success) {
            adapter.loadMoreFail();
        }
        super.hideLoading();
    }
}
