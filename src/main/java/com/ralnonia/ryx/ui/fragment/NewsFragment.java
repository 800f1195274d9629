/*
 * Paged news list for one category. newInstance stores the category id in the arguments, onCreate
 * reads it back, and lazyLoad starts an automatic pull-to-refresh whose listener asks the
 * presenter for that category. The refreshing and loadingMore flags record which kind of request
 * is running. getCurrentPage turns them and the current item count into a page number, and
 * showNewsList uses them to replace or append the page and to decide whether more pages exist.
 */
package com.ralnonia.ryx.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.neo.duan.util.ListUtils;
import com.neo.duan.util.Logger;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.entity.NewsListInfo;
import com.ralnonia.ryx.contract.PayContract;
import com.ralnonia.ryx.presenter2.NewsPresenter;
import com.ralnonia.ryx.ui.adapter.news.NewsListAdapter;
import com.ralnonia.ryx.ui.view.emptyview.NormalEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class NewsFragment extends BaseMvpFragment<PayContract.Presenter> implements PayContract.Screen, BaseQuickAdapter.OnItemClickListener {
    private static final String ARG_ID = "id";
    private int categoryId;

    /**
     * Starts true so the first request asks for page 1. Each listener sets exactly one of the two
     * flags, and showNewsList clears both after a non-null result.
     */
    private boolean refreshing = true;
    private boolean loadingMore;

    private NewsListAdapter newsAdapter;
    private NormalEmptyView emptyView3;
    /**
     * The page from the latest refresh, passed along with every item opened from the list.
     */
    private NewsListInfo topNewsInfo = null;

    @BindView(R.id.srl_news)
    SmartRefreshLayout srlNews;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;

    public static NewsFragment newInstance(int categoryId) {
        NewsFragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_ID, categoryId);
        // The category id travels in the arguments bundle and is read back in onCreate(Bundle).
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public PayContract.Presenter createPresenter() {
        return new NewsPresenter(this);
    }

    @Override
    public void initParams() {
        setTitleBarVisible(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        if (getArguments() != null) {
            categoryId = getArguments().getInt(ARG_ID);
        }
    }

    @Override
    protected void lazyLoad() {
        srlNews.autoRefresh();
    }

    @Override
    public void initListener() {
        srlNews.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Logger.log(simpleName, "下拉刷新");
                refreshing = true;
                loadingMore = false;
                presenter.searchInfo(categoryId);
            }
        });
        rvNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        newsAdapter = new NewsListAdapter();
        newsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Logger.log(simpleName, "加载更多");
                loadingMore = true;
                refreshing = false;
                presenter.searchInfo(categoryId);
            }
        }, rvNews);
        newsAdapter.setOnItemClickListener(this);
        emptyView3 = new NormalEmptyView(getActivity());
        emptyView3.setText("当前没有该分类资讯");
        newsAdapter.setEmptyView(emptyView3);
        rvNews.setAdapter(newsAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped item is read back as a CourseInfo from the adapter's data at that position.
        CourseInfo mainItemInfo = (CourseInfo) adapter.getData().get(position);
        Navigator.getInstance().openNewsDetail(getActivity(), mainItemInfo, topNewsInfo);
    }

    @Override
    protected void initTitle(String title) {
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.fragment_news);
    }

    /**
     * Pages start at 1 and hold 12 items. With 24 items loaded the next page is 24/12+1 = 3, and a
     * partial count such as 30 also gives 3 because of integer division.
     */
    @Override
    public String getCurrentPage() {
        if (refreshing) {
            return "1";
        } else {
            return "" + (ListUtils.size(newsAdapter.getData()) / 12 + 1);
        }
    }

    @Override
    public void showNewsList(Object newsList) {
        NewsListInfo pageInfo = (NewsListInfo) newsList;
        if (pageInfo != null) {
            List<CourseInfo> data = pageInfo.getList();
            if (refreshing) {
                rvNews.scrollToPosition(0);
                // While refreshing, getCurrentPage always returns "1", so every refresh result
                // becomes topNewsInfo.
                if ("1".equals(getCurrentPage())) {
                    topNewsInfo = pageInfo;
                }
                newsAdapter.setNewData(data);
            }
            if (loadingMore) {
                newsAdapter.addData(data);
                newsAdapter.loadMoreComplete();
            }
            // A non-zero multiple of 12 means the last page was full, so load-more stays open
            // unless a load-more has just returned no items. Any other count, including zero, ends
            // load-more: 24 items keeps it open, while 30 ends it.
            if (newsAdapter.getData().size() != 0 && newsAdapter.getData().size() % 12 == 0) {
                if (loadingMore && data.size() == 0) {
                    newsAdapter.loadMoreEnd();
                }
            } else {
                newsAdapter.loadMoreEnd();
            }
            emptyView3.showText();
            refreshing = false;
            loadingMore = false;
        } else {
            // A null result clears the list only for a refresh. A null load-more page leaves the
            // list unchanged here, and onLoadFinished can then mark that load as failed.
            if (refreshing) {
                newsAdapter.setNewData(null);
                emptyView3.showText();
                refreshing = false;
                loadingMore = false;
            }
        }
    }

    @Override
    public void showInfoCategories(Object categories) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onLoadFinished(boolean success) {
        srlNews.finishRefresh();
        // Only a load-more that is still in progress is marked failed, so a failed refresh keeps
        // the existing items and footer.
        if (newsAdapter.isLoading() && !success) {
            newsAdapter.loadMoreFail();
        }
        super.hideLoading();
    }
}
