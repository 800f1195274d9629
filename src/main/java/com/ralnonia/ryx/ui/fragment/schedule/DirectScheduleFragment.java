/*
 * Shows the user's VIDEO-type courses as a paged list with pull-to-refresh and load-more. A pull,
 * a load-more request or lazyLoad first sets the two mode flags and then calls
 * presenter.loadMyCourses. getPageIndex turns the flags and the current row count into a page
 * number. Results come back through the view callbacks showCourses and onRequestFinished.
 * initListener must run before initData, because only initListener creates the adapter that
 * initData configures.
 */
package com.ralnonia.ryx.ui.fragment.schedule;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.neo.duan.util.EventBusUtils;
import com.neo.duan.util.ListUtils;
import com.neo.duan.util.Logger;
import com.neo.duan.util.ToastUtils;
import com.neo.duan.ui.widget.DividerItemDecoration;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.event.StateHolder;
import com.ralnonia.ryx.entity.CourseDTOInfo;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.entity.MyCourseListInfo;
import com.ralnonia.ryx.entity.enums.ECourseType;
import com.ralnonia.ryx.contract.TradeContract;
import com.ralnonia.ryx.presenter2.DetailPresenter;
import com.ralnonia.ryx.ui.adapter.XuankeDirectAdapter;
import com.ralnonia.ryx.ui.fragment.BaseMvpFragment;
import com.ralnonia.ryx.ui.view.emptyview.ChooseCourseEmptyView;
import com.ralnonia.ryx.callback.ConfirmClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Live-course tab. It pages through results in 12-item steps. refreshing and loadingMore decide
 * whether the next showCourses replaces the list or appends to it.
 */
public class DirectScheduleFragment extends BaseMvpFragment<TradeContract.Presenter> implements TradeContract.View {
    /**
     * Filled by DirectScheduleFragment_ViewBinding from R.id.rlv_direct and set back to null on
     * unbind.
     */
    @BindView(R.id.rlv_direct)
    RecyclerView mRecyclerView;
    /**
     * Assigned only in initListener; initData, showCourses and onRequestFinished all dereference
     * it.
     */
    XuankeDirectAdapter courseAdapter;
    @BindView(R.id.refresh_course)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Empty-state view; its button posts StateHolder(1) on the event bus.
     */
    ChooseCourseEmptyView emptyView14;
    MyCourseListInfo courseListInfo;

    /**
     * Starts true, so the first response replaces the list and getPageIndex asks for page "1".
     */
    private boolean refreshing=true;
    private boolean loadingMore;

    @Override
    public void initParams() {
        setTitleBarVisible(false);
        setTitleBarBackVisible(false);
    }

    @Override
    public void initData() {
        // Vertical, non-reversed list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, 1, R.drawable.line_divider));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Logger.d(simpleName, "下拉刷新");
                // Refresh mode restarts paging at page 1 and replaces the rows.
                refreshing = true;
                loadingMore = false;
                presenter.loadMyCourses(ECourseType.VIDEO.getValue());
            }
        });
        courseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Logger.d(simpleName, "加载更多");
                // Load-more mode asks for the next page; with 24 rows loaded, getPageIndex returns
                // 24/12+1 = "3".
                loadingMore = true;
                refreshing = false;
                presenter.loadMyCourses(ECourseType.VIDEO.getValue());
            }
        }, mRecyclerView);
        emptyView14 = new ChooseCourseEmptyView(context);
        emptyView14.setListener(new ConfirmClickListener() {
            @Override
            public void onClick() {
                // Posted each time the empty view's button is clicked.
                EventBusUtils.post(new StateHolder(1));
            }
        });
        emptyView14.setText("当前没有课程");
        courseAdapter.setEmptyView(emptyView14);
    }

    @Override
    protected void lazyLoad() {
        // A logged-out user gets only a toast, and no request is sent.
        if (!RyxApplication.getInstance().isLoggedIn()) {
            hideLoading();
            ToastUtils.show("请先登录后再查看课表");
            return;
        }
        // Resets to refresh mode so this load replaces whatever was shown before.
        loadingMore=false;
        refreshing=true;
        presenter.loadMyCourses(ECourseType.VIDEO.getValue());
    }

    @Override
    public void showCourses(Object data) {
        // data must be a non-null MyCourseListInfo with a non-null list, or the cast or the loop
        // throws.
        courseListInfo= (MyCourseListInfo) data;
        List<CourseInfo> list = new ArrayList<>();
        // Unwraps each CourseDTOInfo into the CourseInfo the adapter shows.
        for (CourseDTOInfo info : courseListInfo.getList()) {
            list.add(info.getCourseDTO());
        }

        if (refreshing) {
            courseAdapter.setNewData(list);
        }
        if (loadingMore) {
            courseAdapter.addData(list);
            courseAdapter.loadMoreComplete();
        }

        // pages hold 12 items; a partial page means there is nothing more to load
        if (courseAdapter.getData().size() == 0 || courseAdapter.getData().size() % 12 != 0) {
            // For example, 0 rows ends paging, 15 rows ends paging (15 % 12 = 3), and 12 or 24
            // rows leave it open.
            courseAdapter.loadMoreEnd();
        } else if (loadingMore && list.size() == 0) {
            // A full multiple of 12 followed by an empty load-more page, for example 24 rows and
            // then 0, also ends paging.
            courseAdapter.loadMoreEnd();
        }
        // Both flags are cleared after each response. A further showCourses with no new request
        // then neither replaces nor appends.
        refreshing = false;
        loadingMore = false;
        // Runs after every response, whether or not any rows arrived.
        emptyView14.showContent();
    }


    @Override
    public String getPageIndex() {
        // In refresh mode this is "1"; otherwise it is rows/12+1, so 12 rows give "2". It relies
        // on every earlier page having been full.
        return refreshing ? "1" : ListUtils.getSize(courseAdapter.getData()) / 12 + 1 + "";
    }

    @Override
    public void initListener() {
        // Creates the adapter here, so this must run before initData.
        mRecyclerView.setAdapter(courseAdapter = new XuankeDirectAdapter(true));
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.fragment_direct_schedule);
    }

    /**
     * Left empty; loading is started by lazyLoad and by the two listeners.
     */
    @Override
    public void loadData() {

    }

    @Override
    public TradeContract.Presenter createPresenter() {
        // The presenter is given this fragment as its view.
        return new DetailPresenter(this);
    }

    @Override
    public void onRequestFinished(boolean success) {
        // The pull-to-refresh spinner is stopped in every case. A load-more is marked failed only
        // if one is in progress and success is false.
        mRefreshLayout.finishRefresh();
        if (courseAdapter.isLoading() && !success) {
            courseAdapter.loadMoreFail();
        }
        // Hides the base class's loading indicator after every request.
        super.hideLoading();
    }
}
