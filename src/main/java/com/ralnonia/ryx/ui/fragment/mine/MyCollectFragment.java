/*
 * Lists the user's collected courses of one kind, online, offline or live, with pull-to-refresh
 * and load-more paging. onCreate turns the "type" argument into the type field. initListener then
 * builds only the adapter for that type, and wires both the refresh listener and the adapter's
 * load-more listener to presenter.loadFollowedCourses(type). The isRefreshing and isLoadingMore
 * flags record which request is in flight. showList uses them to replace or append the returned
 * CourseListInfo list, then decides whether more pages may exist. lazyLoad starts the first load
 * by triggering the refresh layout.
 */
package com.ralnonia.ryx.ui.fragment.mine;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.neo.duan.ui.widget.DividerItemDecoration;
import com.neo.duan.util.Logger;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.contract.ListContract;
import com.ralnonia.ryx.entity.CourseListInfo;
import com.ralnonia.ryx.presenter2.ListPresenter;
import com.ralnonia.ryx.ui.adapter.MyOnlineCourseAdapter;
import com.ralnonia.ryx.ui.adapter.XkOfflineAdapter;
import com.ralnonia.ryx.ui.adapter.XuankeDirectAdapter;
import com.ralnonia.ryx.ui.fragment.BaseMvpFragment;
import com.ralnonia.ryx.ui.view.emptyview.NormalEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * description：我的
 */
public class MyCollectFragment extends BaseMvpFragment<ListContract.Presenter> implements ListContract.View {

    /**
     * Bundle key under which newInstance stores the type and onCreate reads it back.
     */
    private static final String TYPE_KEY = "type";
    /**
     * 我我的线上收藏
     */
    public static final int TYPE_ONLINE = 1;
    /**
     * 我我的线下收藏
     */
    public static final int TYPE_OFFLINE = 2;

    /**
     * 我我的直播收藏
     */
    public static final int TYPE_DIRECT = 3;


    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rlv_courses)
    RecyclerView mRecyclerView;
    /**
     * Only the adapter that matches type is created; the other two stay null.
     */
    MyOnlineCourseAdapter onlineAdapter;
    XkOfflineAdapter offlineAdapter;
    XuankeDirectAdapter directAdapter;

    /**
     * Set in onCreate from the arguments; every switch in this class picks its adapter by this
     * value.
     */
    int type;
    /**
     * Starts true, so a response that arrives before any refresh or load-more callback replaces
     * the list rather than appending to it.
     */
    private boolean isRefreshing = true;
    private boolean isLoadingMore;
    /**
     * One empty view, labelled with getTypeName and attached to whichever adapter is built.
     */
    NormalEmptyView emptyView10;


    public static MyCollectFragment newInstance(int type) {
        MyCollectFragment fragment = new MyCollectFragment();
        Bundle bundle = new Bundle();
        // The raw int is stored as given; onCreate translates it into a type afterwards.
        bundle.putInt(TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

        // Ends the pull-to-refresh animation whenever the base class hides its loading state.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void initParams() {
        setTitleBarVisible(false);
    }

    @Override
    protected void lazyLoad() {
        // Triggers the refresh layout, whose onRefresh listener sets the flags and issues the
        // first request.
        mRefreshLayout.autoRefresh();
    }


    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    public String getTypeName(){
        // Any type other than the three constants gets the generic label.
        switch (type) {
            case TYPE_ONLINE:
                return "线上课程";
            case TYPE_OFFLINE:
                return "线下课程";
            case TYPE_DIRECT:
                return "直播课程";
            default:
                return  "课程";
        }
    }
    @Override
    public void initListener() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, 1, R.drawable.line_divider));
        emptyView10 = new NormalEmptyView(context);
        emptyView10.setText("当前没有收藏"+getTypeName());

        // No case matches a type outside the three constants, which leaves every adapter null.
        switch (type) {
            case TYPE_ONLINE:
                onlineAdapter = new MyOnlineCourseAdapter(false);
                mRecyclerView.setAdapter(onlineAdapter);
                onlineAdapter.setEmptyView(emptyView10);
                break;
            case TYPE_OFFLINE:
                offlineAdapter = new XkOfflineAdapter();
                mRecyclerView.setAdapter(offlineAdapter);
                offlineAdapter.setEmptyView(emptyView10);
                break;
            case TYPE_DIRECT:
                directAdapter = new XuankeDirectAdapter();
                mRecyclerView.setAdapter(directAdapter);
                directAdapter.setEmptyView(emptyView10);
                break;
        }

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Logger.debug(simpleName, "下拉刷新");
                // Marks the next showList call as a replacement of the whole list.
                isRefreshing = true;
                isLoadingMore = false;
                presenter.loadFollowedCourses(type);
            }
        });

        switch (type) {
            case TYPE_ONLINE:
                onlineAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        Logger.debug(simpleName, "加载更多");
                        // Marks the next showList call as an append; the offline and live
                        // listeners below set the same flags.
                        isLoadingMore = true;
                        isRefreshing = false;
                        presenter.loadFollowedCourses(type);
                    }
                }, mRecyclerView);
                break;
            case TYPE_OFFLINE:
                offlineAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        Logger.debug(simpleName, "加载更多");
                        isLoadingMore = true;
                        isRefreshing = false;
                        presenter.loadFollowedCourses(type);
                    }
                }, mRecyclerView);
                break;
            case TYPE_DIRECT:
                directAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        Logger.debug(simpleName, "加载更多");
                        isLoadingMore = true;
                        isRefreshing = false;
                        presenter.loadFollowedCourses(type);
                    }
                }, mRecyclerView);
                break;
        }
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.activity_my_collection_detail);
    }

    @Override
    public ListContract.Presenter createPresenter() {
        return new ListPresenter(this);
    }

   @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // The argument is translated, not copied: 0 gives TYPE_ONLINE, 1 gives TYPE_DIRECT and
            // 2 gives TYPE_OFFLINE. A missing key reads as 0. Any other value leaves type at its
            // default 0, which matches none of the constants. For example,
            // newInstance(TYPE_ONLINE) stores 1, which becomes TYPE_DIRECT here.
            switch (getArguments().getInt(TYPE_KEY, 0)) {
                case 0:
                    type = TYPE_ONLINE;
                    break;
                case 1:
                    type = TYPE_DIRECT;
                    break;
                case 2:
                    type = TYPE_OFFLINE;
                    break;
            }
        }
    }

    @Override
    public void showList(Object object) {
        // A null response skips all adapter work but still clears the flags and enables the empty
        // text below.
        CourseListInfo infoCollect = ( CourseListInfo) object;
        if (null != infoCollect) {
            // A refresh replaces the adapter's data with the returned list.
            if (isRefreshing) {
                switch (type) {
                    case TYPE_ONLINE:
                        onlineAdapter.setNewData(infoCollect.getList());
                        break;
                    case TYPE_OFFLINE:
                        offlineAdapter.setNewData(infoCollect.getList());
                        break;
                    case TYPE_DIRECT:
                        directAdapter.setNewData(infoCollect.getList());
                        break;
                }
            }

            // A load-more appends the returned list, then closes the adapter's loading footer with
            // loadMoreComplete.
            if (isLoadingMore) {
                switch (type) {
                    case TYPE_ONLINE:
                        onlineAdapter.addData(infoCollect.getList());
                        onlineAdapter.loadMoreComplete();
                        break;
                    case TYPE_OFFLINE:
                        offlineAdapter.addData(infoCollect.getList());
                        offlineAdapter.loadMoreComplete();
                        break;
                    case TYPE_DIRECT:
                        directAdapter.addData(infoCollect.getList());
                        directAdapter.loadMoreComplete();
                        break;
                }
            }

            // Paging is decided from the adapter's total item count. An empty list, or a total not
            // divisible by 12, calls loadMoreEnd. For example, 24 items keeps load-more open,
            // while 30 items ends it. With a multiple of 12, paging also ends when a load-more
            // returned an empty list.
            switch (type) {
                case TYPE_ONLINE:
                    if (onlineAdapter.getData().size() == 0 || onlineAdapter.getData().size()%12!=0) {
                        onlineAdapter.loadMoreEnd();
                    } else {
                        if (isLoadingMore && infoCollect.getList().size() == 0) {
                            onlineAdapter.loadMoreEnd();
                        }
                    }
                    break;
                case TYPE_OFFLINE:
                    if (offlineAdapter.getData().size() == 0 || offlineAdapter.getData().size()%12!=0) {
                        offlineAdapter.loadMoreEnd();
                    } else {
                        if (isLoadingMore && infoCollect.getList().size() == 0) {
                            offlineAdapter.loadMoreEnd();
                        }
                    }
                    break;
                case TYPE_DIRECT:
                    if (directAdapter.getData().size() == 0 || directAdapter.getData().size()%12!=0) {
                        directAdapter.loadMoreEnd();
                    } else {
                        if (isLoadingMore && infoCollect.getList().size() == 0) {
                            directAdapter.loadMoreEnd();
                        }
                    }
                    break;
            }
        }

        // Both flags are cleared after every response. A later response with no gesture pending
        // therefore neither replaces nor appends, but still runs the paging checks.
        isRefreshing = false;
        isLoadingMore = false;
        // Switches on the empty view's text after each response.
        emptyView10.showText();
    }


}
