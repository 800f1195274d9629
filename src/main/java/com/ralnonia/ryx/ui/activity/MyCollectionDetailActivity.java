/*
 * Shows the user's collected courses of one type in a pull-to-refresh list that loads more items
 * as the user scrolls. The type comes from the launching intent in initTitleBar. It decides the
 * title and which of three adapters backs the list, and every later switch dispatches on that same
 * value to the one adapter that was created. Refresh and load-more both call the presenter with
 * the type and set the isRefreshing and isLoadingMore flags. showList reads those flags to decide
 * whether to replace or append the returned page, and then clears them.
 */
package com.ralnonia.ryx.ui.activity;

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
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.MyOnlineCourseAdapter;
import com.ralnonia.ryx.ui.adapter.MyXxCollectionCourseAdapter;
import com.ralnonia.ryx.ui.adapter.XuankeDirectAdapter;
import com.ralnonia.ryx.ui.view.emptyview.NormalEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MyCollectionDetailActivity extends BaseActivity<ListContract.Presenter> implements ListContract.View {

    @BindView(R.id.rlv_courses)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Starts true so the first result after loadData replaces the list rather than appending to
     * it; showList sets both flags false after handling a result.
     */
    private boolean isRefreshing = true;
    private boolean isLoadingMore;
    /**
     * Stays 1 when the intent carries no extras; a value other than 1, 2 or 3 creates no adapter
     * in initListener and gets the fallback title.
     */
    int courseType = 1;

    MyOnlineCourseAdapter onlineCourseAdapter;
    XuankeDirectAdapter directCourseAdapter;
    MyXxCollectionCourseAdapter xxCollectionAdapter;
    NormalEmptyView emptyView;


    @Override
    public void loadData() {
        presenter.loadFollowedCourses(courseType);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Besides the base behavior, this also ends the pull-down animation, so the header does
        // not keep spinning after a refresh.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void initTitleBar() {
        setLeftButton(true, "返回");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt yields 0 when the bundle lacks the key, so a bundle without "type" sets
            // courseType to 0 and the fallback title.
            courseType = bundle.getInt("type");
        }
        setTitle(true, getTitleText(), R.color.common_black);
    }

    /**
     * Maps courseType to the title: 1, 2 and 3 each have their own text, and any other value keeps
     * the default. initListener reuses the result for the empty-view message.
     */
    public String getTitleText() {
        String title = "课程";
        switch (courseType) {
            case 1:
                title = "线上课程";
                break;
            case 2:
                title = "线下课程";
                break;
            case 3:
                title = "直播课程";
                break;
        }
        return title;
    }

    @Override
    public void initListener() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, 1, R.drawable.line_divider));
        // courseType must already be set here because it picks both the adapter and the empty-view
        // text; since initTitleBar reads it, that method has to run first.
        emptyView = new NormalEmptyView(context);
        emptyView.setText("当前没有收藏" + getTitleText());

        switch (courseType) {
            case 1:
                onlineCourseAdapter = new MyOnlineCourseAdapter(false);
                mRecyclerView.setAdapter(onlineCourseAdapter);
                onlineCourseAdapter.setEmptyView(emptyView);
                break;
            case 2:
                xxCollectionAdapter = new MyXxCollectionCourseAdapter();
                mRecyclerView.setAdapter(xxCollectionAdapter);
                xxCollectionAdapter.setEmptyView(emptyView);
                break;
            case 3:
                directCourseAdapter = new XuankeDirectAdapter();
                mRecyclerView.setAdapter(directCourseAdapter);
                directCourseAdapter.setEmptyView(emptyView);
                break;
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                Logger.log(tag, "下拉刷新");
                // A pull-down marks the next result as a replacement of the whole list.
                isRefreshing = true;
                isLoadingMore = false;
                presenter.loadFollowedCourses(courseType);
            }
        });

        // Each adapter gets its own load-more listener, bound to the RecyclerView so that reaching
        // the end triggers it; the listener marks the next result as an append.
        switch (courseType) {
            case 1:
                onlineCourseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        Logger.log(tag, "加载更多");
                        isLoadingMore = true;
                        isRefreshing = false;
                        presenter.loadFollowedCourses(courseType);
                    }
                }, mRecyclerView);
                break;
            case 2:
                xxCollectionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        Logger.log(tag, "加载更多");
                        isLoadingMore = true;
                        isRefreshing = false;
                        presenter.loadFollowedCourses(courseType);
                    }
                }, mRecyclerView);
                break;
            case 3:
                directCourseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        Logger.log(tag, "加载更多");
                        isLoadingMore = true;
                        isRefreshing = false;
                        presenter.loadFollowedCourses(courseType);
                    }
                }, mRecyclerView);
                break;
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_collection_detail);
    }

    @Override
    public ListContract.Presenter createPresenter() {
        return new ListPresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showList(Object data) {
        CourseListInfo courseListInfo = (CourseListInfo) data;
        // A null result skips every list update, but the flags below are still reset and the empty
        // view still switches to its text.
        if (courseListInfo != null) {
            // A refresh result replaces the adapter's contents, while a load-more result is
            // appended and the footer's loading state is closed with loadMoreComplete.
            if (isRefreshing) {
                switch (courseType) {
                    case 1:
                        onlineCourseAdapter.setNewData(courseListInfo.getList());
                        break;
                    case 2:
                        xxCollectionAdapter.setNewData(courseListInfo.getList());
                        break;
                    case 3:
                        directCourseAdapter.setNewData(courseListInfo.getList());
                        break;
                }

            }
            if (isLoadingMore) {
                switch (courseType) {
                    case 1:
                        onlineCourseAdapter.addData(courseListInfo.getList());
                        onlineCourseAdapter.loadMoreComplete();
                        break;
                    case 2:
                        xxCollectionAdapter.addData(courseListInfo.getList());
                        xxCollectionAdapter.loadMoreComplete();
                        break;
                    case 3:
                        directCourseAdapter.addData(courseListInfo.getList());
                        directCourseAdapter.loadMoreComplete();
                        break;
                }
            }

            // Pages hold 12 items; an empty or partial page means nothing more to load
            switch (courseType) {
                // For example, a refresh returning 12 items leaves 12, a multiple of 12, so
                // load-more stays on. A following page of 5 makes 17 and ends it, and an empty
                // page keeps 12 but the inner check ends it. A refresh returning nothing gives
                // size 0 and also ends it.
                case 1:
                    if (onlineCourseAdapter.getData().size() != 0 && onlineCourseAdapter.getData().size() % 12 == 0) {
                        if (isLoadingMore && courseListInfo.getList().size() == 0) {
                            onlineCourseAdapter.loadMoreEnd();
                        }
                    } else {
                        onlineCourseAdapter.loadMoreEnd();
                    }
                    break;
                case 2:
                    if (xxCollectionAdapter.getData().size() != 0 && xxCollectionAdapter.getData().size() % 12 == 0) {
                        if (isLoadingMore && courseListInfo.getList().size() == 0) {
                            xxCollectionAdapter.loadMoreEnd();
                        }
                    } else {
                        xxCollectionAdapter.loadMoreEnd();
                    }
                    break;
                case 3:
                    if (directCourseAdapter.getData().size() != 0 && directCourseAdapter.getData().size() % 12 == 0) {
                        if (isLoadingMore && courseListInfo.getList().size() == 0) {
                            directCourseAdapter.loadMoreEnd();
                        }
                    } else {
                        directCourseAdapter.loadMoreEnd();
                    }
                    break;
            }

        }
        // The flags are cleared only after the end-of-list check above, which still needs
        // isLoadingMore for the current result.
        isRefreshing = false;
        isLoadingMore = false;
        // Switches the empty view to its message text; the adapter displays it only while the list
        // holds no items.
        emptyView.showText();
    }
}
