/*
 * Shows a tabbed, paged list of news items. loadData asks the presenter for categories,
 * showInfoCategories turns them into tabs and requests the first page, and each reply arrives in
 * showNewsList. The refreshing and loadingMore flags are the state these steps share: the refresh
 * and load-more listeners set them before each searchInfo call, getCurrentPage reads them to give
 * the page number, and showNewsList reads them to replace or append the list and then clears both.
 * Pages hold 12 items, and the item count in the adapter sets both the next page number and when
 * load-more ends.
 */
package com.ralnonia.ryx.ui.activity.news;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.neo.duan.ui.widget.DividerItemDecoration;
import com.neo.duan.util.ListUtils;
import com.neo.duan.util.Logger;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.contract.PayContract;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.entity.CourseListInfo;
import com.ralnonia.ryx.entity.NewsListInfo;
import com.ralnonia.ryx.entity.NewsTab;
import com.ralnonia.ryx.presenter2.NewsPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.news.NewsListAdapter;
import com.ralnonia.ryx.ui.view.emptyview.NormalEmptyView;
import com.ralnonia.ryx.ui.view.slidingtab.CustomCommonTabLayout;
import com.ralnonia.ryx.utils.DensityUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseActivity<PayContract.Presenter> implements PayContract.Screen, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.nsv_news)
    HorizontalScrollView nsv_news;
    @BindView(R.id.tl_news)
    CustomCommonTabLayout tl_news;
    @BindView(R.id.srl_news)
    SmartRefreshLayout srlNews;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;

    /**
     * Category id passed to every searchInfo call; it starts at 0 and is replaced by the tapped
     * tab's id in onTabSelect.
     */
    private int selectedCategoryId;
    /**
     * Starts true so the first reply, requested from showInfoCategories, replaces the list and
     * getCurrentPage reports "1" for it.
     */
    private boolean refreshing = true;
    /**
     * Set only by the load-more listener; while true, showNewsList appends the reply instead of
     * replacing the list.
     */
    private boolean loadingMore;
    private NewsListAdapter newsAdapter;
    private NormalEmptyView emptyView;
    /**
     * Stays null until a refresh reply arrives; it is handed to the detail page on every item
     * click.
     */
    private NewsListInfo firstPageInfo = null;

    /**
     * Builds one tab per course and then inserts the catch-all tab at index 0. Tab position p
     * therefore maps to tabs.get(p), and position 0 is the unfiltered tab. The first page is then
     * requested for selectedCategoryId, which is 0 until a tab is picked.
     */
    @Override
    public void showInfoCategories(Object info) {
        CourseListInfo listInfo = (CourseListInfo) info;
        List<CourseInfo> list = listInfo.getList();
        for (CourseInfo courseInfo : list) {
            tabs.add(new NewsTab(courseInfo.getId(), courseInfo.getTitle()));
        }
        tabs.add(0, new NewsTab("全部"));
        tl_news.setTabData(tabs);
        // Refresh was switched off in initListener and is switched on only here, so no
        // pull-to-refresh can start before the tabs exist.
        srlNews.setEnableRefresh(true);
        presenter.searchInfo(selectedCategoryId);
    }

    @Override
    public void loadData() {
        presenter.loadInfoCategories();
    }

    @Override
    public void initData() {
    }

    @Override
    public void showNewsList(Object info) {
        NewsListInfo pageInfo = (NewsListInfo) info;
        if (pageInfo != null) {
            List<CourseInfo> courseInfos = pageInfo.getList();
            if (refreshing) {
                // While refreshing, getCurrentPage always returns "1", so every refresh result is
                // kept here.
                if ("1".equals(getCurrentPage())) {
                    firstPageInfo = pageInfo;
                }
                // Jumps back to the top so a new category or a refreshed list is shown from its
                // first item.
                rvNews.scrollToPosition(0);
                newsAdapter.setNewData(courseInfos);
            }
            if (loadingMore) {
                newsAdapter.addData(courseInfos);
                newsAdapter.loadMoreComplete();
            }
            // A total that is zero or not a multiple of 12 means the last page came back short, so
            // load-more is closed. For example, 30 items gives 30 % 12 = 6 and ends paging, while
            // 24 items keeps it open until a page comes back empty.
            List data = newsAdapter.getData();
            if (data.size() == 0 || data.size() % 12 != 0) {
                newsAdapter.loadMoreEnd();
            } else if (loadingMore && courseInfos.size() == 0) {
                newsAdapter.loadMoreEnd();
            }
            // Both flags are cleared after every non-null reply, so the next request must set one
            // of them again.
            emptyView.showText();
            refreshing = false;
            loadingMore = false;
        } else {
            // A null reply clears the list only when it answers a refresh; during a load-more the
            // list and both flags are left as they are.
            if (refreshing) {
                newsAdapter.setNewData(null);
                emptyView.showText();
                refreshing = false;
                loadingMore = false;
            }
        }
    }

    @Override
    public void initPage() {
        showTitle(true, "行业资讯");
        showBackButton(true);
    }

    /**
     * Shared by showInfoCategories, which fills it, and onTabSelect, which reads
     * tabs.get(position); it is empty until the categories arrive.
     */
    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabs = new ArrayList<>();

    /**
     * Scrolls the tab bar so the chosen tab's centre lines up with the screen centre. For example,
     * with a tab spanning 600 to 800 px on a 1080 px screen, the target is 700 - 540 = 160. A
     * negative result, as for the first tabs, leaves the bar at its start.
     */
    void scrollTabToCenter(int position) {
        LinearLayout tabsContainer = tl_news.getmTabsContainer();     //获得tabs容器
        if (tabsContainer == null) return;
        // Skips positions that have no tab view yet.
        if (position + 1 > tabsContainer.getChildCount()) return;
        View selectedTabView = tabsContainer.getChildAt(position);    //根据位置得到tab
        int tabScreenPadding = DensityUtils.getScreenWidth(this) / 2;//屏幕宽度的一半
        int scrollx = (selectedTabView.getRight() - selectedTabView.getLeft()) / 2 + selectedTabView.getLeft() - tabScreenPadding;//计算需要滚动的距离
        nsv_news.smoothScrollTo(scrollx, 0);   //滚动
    }

    @Override
    public void initListener() {
        tl_news.bindRefreshLayout(srlNews);
        tl_news.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                if (!tabs.isEmpty()) {
                    // A tap while the refresh layout is not idle is dropped, so selectedCategoryId
                    // cannot change under a request that is still in flight.
                    if (srlNews.getState() != com.scwang.smart.refresh.layout.constant.RefreshState.None) return;
                    NewsTab tab = (NewsTab) tabs.get(position);
                    selectedCategoryId = tab.getId();
                    // autoRefresh runs the OnRefreshListener below, which sets the flags and
                    // requests page 1 for the new id.
                    srlNews.autoRefresh();
                    // Turns tab taps back on, since the load-more listener may have turned them
                    // off.
                    tl_news.setmTabAllowedTap(true);
                    scrollTabToCenter(position);
                }
            }
        });
        // Kept off until showInfoCategories has built the tabs.
        srlNews.setEnableRefresh(false);
        srlNews.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Logger.log(tag, "下拉刷新");
                // Pull-to-refresh goes back to page 1, because getCurrentPage returns "1" while
                // refreshing.
                refreshing = true;
                loadingMore = false;
                presenter.searchInfo(selectedCategoryId);
            }
        });
        rvNews.setLayoutManager(new LinearLayoutManager(this));
        rvNews.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.line_divider));
        newsAdapter = new NewsListAdapter();
        newsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Logger.log(tag, "加载更多");
                loadingMore = true;
                refreshing = false;
                // The tabs take no taps until this page's reply is in, so it cannot be taken for a
                // new tab's first page.
                tl_news.setmTabAllowedTap(false);
                presenter.searchInfo(selectedCategoryId);
            }
        }, rvNews);
        newsAdapter.setOnItemClickListener(this);
        emptyView = new NormalEmptyView(this);
        emptyView.setText("当前没有该分类资讯");
        newsAdapter.setEmptyView(emptyView);
        rvNews.setAdapter(newsAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        CourseInfo courseInfo = (CourseInfo) baseQuickAdapter.getData().get(position);
        // The detail page gets the first page of the last refresh, not necessarily the page this
        // item came from.
        Navigator.getInstance().openNewsDetail(this, courseInfo, firstPageInfo);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_news);
    }

    @Override
    public PayContract.Presenter createPresenter() {
        return new NewsPresenter(this);
    }

    /**
     * If a load-more is still pending and success is false, it is marked failed.
     */
    @Override
    public void onRequestFinished(boolean success) {
        // Runs whether or not the request succeeded. It also turns tab taps back on, so a failed
        // load-more cannot leave the tabs locked.
        srlNews.finishRefresh();
        if (newsAdapter.isLoading() && !success) {
            newsAdapter.loadMoreFail();
        }
        tl_news.setmTabAllowedTap(true);
        super.hideLoading();
    }

    @Override
    public void showLoadFailed() {
        super.showLoadFailed();
        // Only a failed load-more is marked on the adapter; the flag is cleared so the next
        // attempt starts fresh, and refreshing is left untouched.
        if (loadingMore) {
            newsAdapter.loadMoreFail();
            loadingMore = false;
        }
    }

    @Override
    public String getCurrentPage() {
        if (refreshing) {
            return "1";
        }
        //按每页12条计算下一页页码
        return "" + (ListUtils.size(newsAdapter.getData()) / 12 + 1);
    }

}
