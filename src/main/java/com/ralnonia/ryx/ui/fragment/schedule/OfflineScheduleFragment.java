/*
 * Shows the user's OFFLINE-type courses as a single unpaged list with pull-to-refresh. Both the
 * first load and every pull go through lazyLoad. lazyLoad either requests data from the presenter
 * or, for a logged-out user, stops the spinner and shows a toast. Each showCourses call replaces
 * the whole list and closes load-more, and getPageIndex always asks for page 1.
 */
package com.ralnonia.ryx.ui.fragment.schedule;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.neo.duan.util.EventBusUtils;
import com.neo.duan.util.ToastUtils;
import com.neo.duan.ui.widget.DividerItemDecoration;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.event.StateHolder;
import com.ralnonia.ryx.entity.MyCourseListInfo;
import com.ralnonia.ryx.entity.enums.ECourseType;
import com.ralnonia.ryx.contract.TradeContract;
import com.ralnonia.ryx.presenter2.DetailPresenter;
import com.ralnonia.ryx.ui.adapter.MyOfflineCourseAdapter;
import com.ralnonia.ryx.ui.fragment.BaseMvpFragment;
import com.ralnonia.ryx.ui.view.emptyview.ChooseCourseEmptyView;
import com.ralnonia.ryx.callback.ConfirmClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class OfflineScheduleFragment extends BaseMvpFragment<TradeContract.Presenter> implements TradeContract.View {
    @BindView(R.id.rlv_course)
    RecyclerView mRecyclerView;
    /**
     * Assigned only in initListener; initData dereferences it, so initListener must run first.
     */
    MyOfflineCourseAdapter courseAdapter;
    @BindView(R.id.refresh_course)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Empty-state view; its button posts StateHolder(2) on the event bus.
     */
    ChooseCourseEmptyView emptyView15;

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void initParams() {
        setTitleBarVisible(false);
        setTitleBarBackVisible(false);
    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Draws a divider between rows using R.drawable.line_divider.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, 1, R.drawable.line_divider));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes through lazyLoad, so a logged-out user gets the toast instead of a
                // request.
                lazyLoad();
            }
        });

        emptyView15 = new ChooseCourseEmptyView(context);
        emptyView15.setText("当前没有课程");
        emptyView15.setListener(new ConfirmClickListener() {
            @Override
            public void onClick() {
                EventBusUtils.post(new StateHolder(2));
            }
        });
        courseAdapter.setEmptyView(emptyView15);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onRequestFinished(boolean success) {
        mRefreshLayout.finishRefresh();
        // The refresh spinner is stopped every time; a pending load-more is marked failed only
        // when success is false.
        if (courseAdapter.isLoading() && !success) {
            courseAdapter.loadMoreFail();
        }
        super.hideLoading();
    }

    @Override
    protected void lazyLoad() {
        if (RyxApplication.getInstance().isLoggedIn()) {
            // The result arrives through showCourses.
            presenter.loadMyCourses(ECourseType.OFFLINE.getValue());
        } else {
            hideLoading();
            // No request is sent on this path, so the spinner started by a pull is stopped here.
            mRefreshLayout.finishRefresh();
            ToastUtils.show("请先登录后再查看课表");
        }
    }

    @Override
    public void showCourses(Object data) {
        MyCourseListInfo courseListInfo = (MyCourseListInfo) data;
        // A null response or a null list keeps the rows already shown, but the two calls below
        // still run.
        if (courseListInfo != null && courseListInfo.getList() != null) {
            courseAdapter.setNewData(courseListInfo.getList());
        }
        // All courses come in one response, so load-more is closed after every response.
        courseAdapter.loadMoreEnd();
        emptyView15.showContent();
    }


    @Override
    public String getPageIndex() {
        // Always page 1, because this tab never pages.
        return "1";
    }

    @Override
    public void initListener() {
        // Creates the adapter here, before initData uses it.
        mRecyclerView.setAdapter(courseAdapter = new MyOfflineCourseAdapter());
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.fragment_online_course);
    }

    @Override
    public TradeContract.Presenter createPresenter() {
        // The presenter is given this fragment as its view.
        return new DetailPresenter(this);
    }

}
