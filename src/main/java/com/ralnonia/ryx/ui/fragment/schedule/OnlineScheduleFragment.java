/*
 * Shows the user's ONLINE-type courses as a single unpaged list with pull-to-refresh. Both the
 * first load and every pull go through lazyLoad. lazyLoad requests data for a logged-in user, or
 * stops the spinner and shows a toast otherwise. Unlike the other tabs, list setup and the empty
 * view are built in initListener, and initData only wires the refresh listener. The fragment also
 * records whether it is visible from hide and show changes.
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
import com.ralnonia.ryx.entity.CourseListInfo;
import com.ralnonia.ryx.entity.enums.ECourseType;
import com.ralnonia.ryx.contract.TradeContract;
import com.ralnonia.ryx.presenter2.DetailPresenter;
import com.ralnonia.ryx.ui.adapter.MyOnlineCourseAdapter;
import com.ralnonia.ryx.ui.fragment.BaseMvpFragment;
import com.ralnonia.ryx.ui.view.emptyview.ChooseCourseEmptyView;
import com.ralnonia.ryx.callback.ConfirmClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class OnlineScheduleFragment extends BaseMvpFragment<TradeContract.Presenter> implements TradeContract.View {
    @BindView(R.id.rlv_course)
    RecyclerView mRecyclerView;
    /**
     * Created in initListener together with the empty view.
     */
    MyOnlineCourseAdapter courseAdapter;
    @BindView(R.id.refresh_course)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Empty-state view; its button posts StateHolder(0) on the event bus.
     */
    ChooseCourseEmptyView emptyView16;
    /**
     * Written only by onHiddenChanged; it stays false until the first hide or show change.
     */
    protected boolean visible;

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
        // The only step here is the refresh listener; everything else is already set up by
        // initListener.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reuses lazyLoad, so the login check applies to it too.
                lazyLoad();
            }
        });
    }

    @Override
    public void onRequestFinished(boolean success) {
        mRefreshLayout.finishRefresh();
        // The refresh spinner is stopped every time. Only an unfinished load-more with success
        // false is marked failed.
        if (courseAdapter.isLoading() && !success) {
            courseAdapter.loadMoreFail();
        }
        super.hideLoading();
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void lazyLoad() {
        if (RyxApplication.getInstance().isLoggedIn()) {
            // The response reaches showCourses as a CourseListInfo, not a MyCourseListInfo.
            presenter.loadMyCourses(ECourseType.ONLINE.getValue());
        } else {
            hideLoading();
            // No request is sent on this path, so the pull spinner is stopped here.
            mRefreshLayout.finishRefresh();
            ToastUtils.show("请先登录后再查看课表");
        }
    }

    @Override
    public void showCourses(Object data) {
        CourseListInfo courseListInfo = (CourseListInfo) data;
        // A null response or a null list keeps the current rows, but load-more is still closed and
        // the content is still shown.
        if (courseListInfo != null && courseListInfo.getList() != null) {
            courseAdapter.setNewData(courseListInfo.getList());
        }
        // The whole list comes in one response, so load-more is closed after every response.
        courseAdapter.loadMoreEnd();
        emptyView16.showContent();
    }


    @Override
    public String getPageIndex() {
        // Always page 1, because this tab never pages.
        return "1";
    }

    @Override
    public void initListener() {
        // The list is set up here, so the adapter and empty view exist before initData and
        // showCourses run.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, 1, R.drawable.line_divider));
        mRecyclerView.setAdapter(courseAdapter = new MyOnlineCourseAdapter());
        emptyView16 = new ChooseCourseEmptyView(context);
        emptyView16.setText("当前没有课程");
        emptyView16.setListener(new ConfirmClickListener() {
            @Override
            public void onClick() {
                EventBusUtils.post(new StateHolder(0));
            }
        });
        courseAdapter.setEmptyView(emptyView16);
    }

    @Override
    public void initView() {
        // Inflates this tab's own schedule layout.
        setContentLayout(R.layout.fragment_online_schedule);
    }


    @Override
    public TradeContract.Presenter createPresenter() {
        return new DetailPresenter(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Records whether the fragment is shown: hidden true gives false, and hidden false gives
        // true.
        visible = !hidden;
    }
}
