/*
 * Lists search results for one category, chosen by the "search_content_type" intent extra, with
 * pull-to-refresh and paged load-more. The type selects one of four adapters in initData and the
 * presenter call in loadData. It also decides which adapter getPageNumber and onRequestFinished
 * read. Two flags mark the request in flight: a refresh replaces the list with page 1, and a
 * load-more appends the next page. Each result callback applies its data, decides whether more
 * pages can exist, and clears both flags, while onRequestFinished marks a failed load-more and
 * stops the refresh indicator.
 */
package com.ralnonia.ryx.ui.activity.search;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.neo.duan.ui.widget.DividerItemDecoration;
import com.neo.duan.util.ListUtils;
import com.neo.duan.util.Logger;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.contract.CartContract;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.entity.SearchListInfo;
import com.ralnonia.ryx.entity.TeacherInfo;
import com.ralnonia.ryx.entity.TeacherListInfo;
import com.ralnonia.ryx.presenter2.SearchResultPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.MySearchOnlineAdapter;
import com.ralnonia.ryx.ui.adapter.SchoolroomAdapter;
import com.ralnonia.ryx.ui.adapter.XkOfflineAdapter;
import com.ralnonia.ryx.ui.adapter.XuankeDirectAdapter;
import com.ralnonia.ryx.ui.view.emptyview.NormalEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 首页搜索－点击后-搜索结果
 */
public class SearchContentDetailsActivity extends BaseActivity<CartContract.Presenter> implements CartContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Type codes received through the intent extra. Any other value, including the default of -1,
     * matches no case, so initData builds no type-specific adapter and loadData sends no request.
     */
    public static final int TYPE_XUANKE_DIRECT = 1;//直播
    public static final int TYPE_ONLINE = 2;//线上
    public static final int TYPE_OFFLINE = 3;//面授
    public static final int TYPE_TEACHER = 4;//老师

    XuankeDirectAdapter xuankeDirectAdapter;
    MySearchOnlineAdapter onlineAdapter;
    XkOfflineAdapter offlineAdapter;
    SchoolroomAdapter schoolroomAdapter;
    int searchType;
    private String searchContent;
    /**
     * Starts true so the first load asks for page 1, replaces the list and shows the loading
     * overlay.
     */
    private boolean isRefreshing = true;
    /**
     * True only between onLoadMoreRequested and the next result callback; it makes that callback
     * append instead of replace.
     */
    private boolean isLoadingMore;
    @BindView(R.id.rlv_search)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_search)
    SmartRefreshLayout mRefreshLayout;
    NormalEmptyView emptyView;

    @Override
    public void initTitleBar() {
        showTitle(true, "搜索详情", R.color.common_black);
        showBackButton(true, "返回");
    }

    /**
     * Results return by type: 1 to showVideoResults, 2 to showOnlineResults, 3 to
     * showOfflineResults, 4 to showTeacherResults.
     */
    @Override
    public void loadData() {
        // With no default case, an unknown type sends nothing, and no result callback follows.
        switch (searchType) {
            case TYPE_XUANKE_DIRECT:
                mPresenter.loadVideoCourses();
                break;
            case TYPE_ONLINE:
                mPresenter.loadOnlineCourses();
                break;
            case TYPE_OFFLINE:
                mPresenter.loadOfflineCourses();
                break;
            case TYPE_TEACHER:
                mPresenter.loadTeachers();
                break;
        }
    }


    @Override
    public void showLoading() {
        // Only a refresh shows the full overlay; a load-more relies on the adapter's footer
        // instead.
        if (isRefreshing) {
            super.showLoading();
        }
    }

    @Override
    public void showSearchCount(Object object) {

    }

    @Override
    public void showVideoResults(Object object) {
        SearchListInfo searchListInfo = (SearchListInfo) object;
        List<CourseInfo> list = searchListInfo.getList();
        if (isRefreshing) {
            // A refresh replaces the list and a load-more appends to it and closes the footer. If
            // neither flag is set, the list is left unchanged.
            xuankeDirectAdapter.setNewData(list);
        }
        if (isLoadingMore) {
            xuankeDirectAdapter.addData(list);
            xuankeDirectAdapter.loadMoreComplete();
        }
        // A page holds 12 items. Example: 12 items after page 1 leaves load-more open, and 20
        // items after page 2 (8 new) gives 20 % 12 = 8, so the list ends. An empty page also ends
        // it, so 24 total results take one more empty request to close.
        if (list.size() == 0 || xuankeDirectAdapter.getData().size() % 12 != 0) {
            xuankeDirectAdapter.loadMoreEnd();
        } else {
            if (isLoadingMore && list.size() == 0) {
                xuankeDirectAdapter.loadMoreEnd();
            }
        }
        // Both flags are cleared so the next getPageNumber derives the page from the item count.
        isRefreshing = false;
        isLoadingMore = false;
        emptyView.showText();
    }

    @Override
    public void showOfflineResults(Object object) {
        // Same flow as showVideoResults, applied to the offline adapter.
        SearchListInfo searchListInfo = (SearchListInfo) object;
        List<CourseInfo> list = searchListInfo.getList();
        if (isRefreshing) {
            offlineAdapter.setNewData(list);
        }
        if (isLoadingMore) {
            offlineAdapter.addData(list);
            offlineAdapter.loadMoreComplete();
        }
        if (list.size() == 0 || offlineAdapter.getData().size() % 12 != 0) {
            offlineAdapter.loadMoreEnd();
        } else {
            if (isLoadingMore && list.size() == 0) {
                offlineAdapter.loadMoreEnd();
            }
        }
        isRefreshing = false;
        isLoadingMore = false;
        emptyView.showText();
    }

    @Override
    public void showOnlineResults(Object object) {
        // Same flow as showVideoResults, applied to the online adapter.
        SearchListInfo searchListInfo = (SearchListInfo) object;
        List<CourseInfo> list = searchListInfo.getList();
        if (isRefreshing) {
            onlineAdapter.setNewData(list);
        }
        if (isLoadingMore) {
            onlineAdapter.addData(list);
            onlineAdapter.loadMoreComplete();
        }
        if (list.size() == 0 || onlineAdapter.getData().size() % 12 != 0) {
            onlineAdapter.loadMoreEnd();
        } else {
            if (isLoadingMore && list.size() == 0) {
                onlineAdapter.loadMoreEnd();
            }
        }
        isRefreshing = false;
        isLoadingMore = false;
        emptyView.showText();
    }

    @Override
    public void showTeacherResults(Object object) {
        // Same flow, but the teacher list comes from a TeacherListInfo and fills the schoolroom
        // adapter.
        TeacherListInfo teacherListInfo = (TeacherListInfo) object;
        List<TeacherInfo> list = teacherListInfo.getList();
        if (isRefreshing) {
            schoolroomAdapter.setNewData(list);
        }
        if (isLoadingMore) {
            schoolroomAdapter.addData(list);
            schoolroomAdapter.loadMoreComplete();
        }
        if (list.size() == 0 || schoolroomAdapter.getData().size() % 12 != 0) {
            schoolroomAdapter.loadMoreEnd();
        } else {
            if (isLoadingMore && list.size() == 0) {
                schoolroomAdapter.loadMoreEnd();
            }
        }
        isRefreshing = false;
        isLoadingMore = false;
        emptyView.showText();
    }

    /**
     * With success false while the current adapter is loading more, its footer is marked failed.
     * The overlay is hidden in every case.
     */
    @Override
    public void onRequestFinished(boolean success) {
        // Only the adapter for the current type is checked, and isLoading holds only while its
        // load-more footer is active, so a failed refresh does not mark any footer.
        switch (searchType) {
            case TYPE_XUANKE_DIRECT:
                if (xuankeDirectAdapter.isLoading() && !success) {
                    xuankeDirectAdapter.loadMoreFail();
                }
                break;
            case TYPE_ONLINE:
                if (onlineAdapter.isLoading() && !success) {
                    onlineAdapter.loadMoreFail();
                }
                break;
            case TYPE_OFFLINE:
                if (offlineAdapter.isLoading() && !success) {
                    offlineAdapter.loadMoreFail();
                }
                break;
            case TYPE_TEACHER:
                if (schoolroomAdapter.isLoading() && !success) {
                    schoolroomAdapter.loadMoreFail();
                }
                break;
        }
        // Runs for any outcome, so the overlay and the pull-to-refresh spinner stop even when no
        // result callback arrives.
        super.hideLoading();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, 1, R.drawable.line_divider));
        // Pull-to-refresh resets both flags, so getPageNumber returns 1 and the result callback
        // replaces the list.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isLoadingMore = false;
                isRefreshing = true;
                loadData();
            }
        });

        // searchType and emptyView are set in initListener, so this switch builds the right
        // adapter only if initListener has already run.
        switch (searchType) {
            case TYPE_XUANKE_DIRECT:
                xuankeDirectAdapter = new XuankeDirectAdapter();
                mRecyclerView.setAdapter(xuankeDirectAdapter);
                // Each adapter calls onLoadMoreRequested when the list is scrolled to its end.
                xuankeDirectAdapter.setOnLoadMoreListener(this, mRecyclerView);
                // The shared empty view shows while the attached adapter has no items.
                xuankeDirectAdapter.setEmptyView(emptyView);
                break;
            case TYPE_ONLINE:
                onlineAdapter = new MySearchOnlineAdapter();
                mRecyclerView.setAdapter(onlineAdapter);
                onlineAdapter.setOnLoadMoreListener(this, mRecyclerView);
                onlineAdapter.setEmptyView(emptyView);
                break;
            case TYPE_OFFLINE:
                offlineAdapter = new XkOfflineAdapter();
                mRecyclerView.setAdapter(offlineAdapter);
                offlineAdapter.setOnLoadMoreListener(this, mRecyclerView);
                offlineAdapter.setEmptyView(emptyView);
                break;
            case TYPE_TEACHER:
                schoolroomAdapter = new SchoolroomAdapter();
                mRecyclerView.setAdapter(schoolroomAdapter);
                schoolroomAdapter.setOnLoadMoreListener(this, mRecyclerView);
                schoolroomAdapter.setEmptyView(emptyView);
                break;
        }
    }

    @Override
    public String getKeyword() {
        return searchContent;
    }

    @Override
    public void initListener() {
        // The list holds this teacher adapter until initData attaches the adapter for the chosen
        // type. For type 4, initData replaces this instance with a new SchoolroomAdapter.
        schoolroomAdapter = new SchoolroomAdapter();
        mRecyclerView.setAdapter(schoolroomAdapter);
        searchContent = getIntent().getStringExtra("search_content");
        // Falls back to -1 when the extra is missing, and -1 matches no type.
        searchType = getIntent().getIntExtra("search_content_type", -1);
        // Built here because initData hands it to the adapter and every result callback uses it.
        emptyView = new NormalEmptyView(mActivity);
        emptyView.setText("没有搜索结果");
    }

    @Override
    public void onLoadMoreRequested() {
        Logger.log(TAG, "加载更多");
        // Set before loadData so getPageNumber computes the next page and showLoading skips the
        // overlay.
        isLoadingMore = true;
        isRefreshing = false;
        loadData();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_search_content_details);
    }

    @Override
    public CartContract.Presenter createPresenter() {
        return new SearchResultPresenter(this);
    }

    @Override
    public String getPageNumber() {
        // page index from the loaded item count, 12 items per page
        int pageIndex;
        // A refresh always asks for page 1, whatever is already loaded.
        if (isRefreshing) {
            return "1";
        }
        switch (searchType) {
            case TYPE_XUANKE_DIRECT:
                // The next page follows from the loaded count, for example 24 items give 24 / 12 +
                // 1 = 3 and 0 items give page 1.
                pageIndex = ListUtils.getSize(xuankeDirectAdapter.getData()) / 12 + 1;
                return String.valueOf(pageIndex);
            case TYPE_ONLINE:
                pageIndex = ListUtils.getSize(onlineAdapter.getData()) / 12 + 1;
                return String.valueOf(pageIndex);
            case TYPE_OFFLINE:
                pageIndex = ListUtils.getSize(offlineAdapter.getData()) / 12 + 1;
                return String.valueOf(pageIndex);
            case TYPE_TEACHER:
                pageIndex = ListUtils.getSize(schoolroomAdapter.getData()) / 12 + 1;
                return String.valueOf(pageIndex);
            default:
                // An unknown type asks for page 1, though loadData sends no request for it.
                return "1";
        }
    }
}
