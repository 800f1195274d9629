/*
 * Shows the user's online courses in a paged list with pull-to-refresh. loadData and a pull
 * request page 1 and replace the list, while the adapter's load-more callback requests the
 * following page and appends it. The isRefresh and isLoadingMore flags mark which kind of request
 * is pending; showCourses and getPageIndex read them, and showCourses clears them after a result.
 * onRequestFinished stops the refresh spinner and flags a failed load-more. Pages are assumed to
 * hold 12 items.
 */
package com.ralnonia.ryx.ui.fragment.mine;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.neo.duan.util.ListUtils;
import com.neo.duan.util.Logger;
import com.neo.duan.ui.widget.DividerItemDecoration;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.contract.TradeContract;
import com.ralnonia.ryx.entity.CourseListInfo;
import com.ralnonia.ryx.entity.enums.ECourseType;
import com.ralnonia.ryx.presenter2.DetailPresenter;
import com.ralnonia.ryx.ui.adapter.MyOnlineAdapter;
import com.ralnonia.ryx.ui.fragment.toast.BaseToastFragment;
import com.ralnonia.ryx.ui.view.emptyview.NormalEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MyOnlineFragment extends BaseToastFragment<TradeContract.Presenter>  implements TradeContract.View {
    @BindView(R.id.refresh_course)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rlv_course)
    RecyclerView mRecyclerView;
    /**
     * Built in initListener. initData uses it to register listeners and the empty view, so
     * initData throws a NullPointerException unless initListener ran before it.
     */
    MyOnlineAdapter adapter;
    /**
     * Registered as the adapter's empty view in initData; showCourses calls showText on it after
     * every result.
     */
    NormalEmptyView emptyView12;
    /**
     * At most one of the two flags is true while a request is pending, and showCourses resets both.
     * isRefresh starts true so the first request asks for page 1.
     */
    private boolean isRefresh = true;
    private boolean isLoadingMore;

    @Override
    public void loadData() {
        // Resetting both flags makes this request a refresh, so getPageIndex returns page 1.
        isLoadingMore = false;
        isRefresh = true;
        presenter.loadMyCourses(ECourseType.ONLINE.getValue());
    }

    @Override
    public void showLoading() {
        // A load-more keeps the full loading indicator hidden and relies on the list footer; only
        // a refresh shows it.
        if (isRefresh){
            super.showLoading();
        }
    }

    @Override
    public void initParams() {
        setTitleBarVisible(false);
        setTitleBarBackVisible(false);
    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context,LinearLayoutManager.VERTICAL,R.drawable.line_divider));
        // A pull requests page 1 again; onRequestFinished calls finishRefresh to stop the spinner.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Logger.log(simpleName,"下拉刷新");
                isRefresh = true;
                isLoadingMore = false;
                presenter.loadMyCourses(ECourseType.ONLINE.getValue());
            }
        });

        // With the RecyclerView passed in, the adapter calls this when the user scrolls to the end
        // of the list.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Logger.log(simpleName,"加载更多");
                isLoadingMore = true;
                isRefresh = false;
                presenter.loadMyCourses(ECourseType.ONLINE.getValue());
            }
        }, mRecyclerView);

        emptyView12 = new NormalEmptyView(context);
        emptyView12.setText("当前没有课程");
        adapter.setEmptyView(emptyView12);
    }

    @Override
    public void showCourses(Object data) {
        CourseListInfo courseListInfo = (CourseListInfo) data;
        if (isRefresh) {
            adapter.setNewData(courseListInfo.getList());
        }
        if (isLoadingMore) {
            adapter.addData(courseListInfo.getList());
            adapter.loadMoreComplete();
        }

        //如果不足12条,则隐藏上拉加载更多布局
        if (adapter.getData().size() == 0 || adapter.getData().size() % 12 != 0 ) {
            adapter.loadMoreEnd();
         } else {
            //当可能会有下一页数据，当加载更多的时候,没有更多数据
            if (isLoadingMore && courseListInfo.getList().size() == 0){
                adapter.loadMoreEnd();
            }
        }
        // Clearing both flags means the next request asks for the following page unless a pull or
        // loadData sets isRefresh again.
        isRefresh = false;
        isLoadingMore = false;

        // Called after the data change, so the empty view shows its text whenever no courses
        // remain.
        emptyView12.showText();
    }

    @Override
    public void initListener() {
        adapter = new MyOnlineAdapter();
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    public void initView() {
        setContentLayout(R.layout.fragment_online_course);
    }

    @Override
    public TradeContract.Presenter createPresenter() {
        return new DetailPresenter(this);
    }

    // Page to request: the first on refresh, otherwise the next one (12 items per page)
    @Override
    public String getPageIndex() {
        String page;
        if (isRefresh) {
            page = "1";
        } else {
            // Example: 36 items give 36 / 12 + 1, page 4; 30 items give 2 + 1, page 3, so a partly
            // filled last page is requested again.
            page = (ListUtils.getSize(adapter.getData()) / 12 + 1) + "";
        }
        return page;
    }

    /**
     * A false success during a pending load-more marks that load as failed so it can be retried. The
     * loading indicator is hidden either way.
     */
    @Override
    public void onRequestFinished(boolean success) {
        // Runs on every completion, so the spinner stops after failures and load-mores too.
        mRefreshLayout.finishRefresh();
        // isLoading is true only while a load-more is pending, so a failed refresh does not mark
        // the footer as failed.
        if (adapter.isLoading()) {
            if (success == false) {
                adapter.loadMoreFail();
            }
        }
        super.hideLoading();
    }

}
