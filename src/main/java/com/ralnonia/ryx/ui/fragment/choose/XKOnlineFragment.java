/*
 * Shows the online-course tab: a two-column grid of courses under a full-width header that holds a
 * four-column category grid, with pull-to-refresh and adapter-driven paging of 12 items per page.
 * initListener creates the course adapter, the category adapter and the header. initData then
 * configures the grid, spacing and listeners, so initListener must run first. lazyLoad fills the
 * categories and asks CourseListPresenter for page 1. The refreshing and loadingMore flags decide
 * whether onCourseListResult replaces or appends data and what getPage returns, and both flags are
 * reset after each result.
 */
package com.ralnonia.ryx.ui.fragment.choose;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.neo.duan.util.DensityUtils;
import com.neo.duan.util.ListUtils;
import com.neo.duan.util.Logger;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.contract.AddressContract;
import com.ralnonia.ryx.dao.impl.CategoryDaoImpl;
import com.ralnonia.ryx.entity.CategoryInfo;
import com.ralnonia.ryx.entity.CourseListInfo;
import com.ralnonia.ryx.entity.enums.ECourseType;
import com.ralnonia.ryx.presenter2.CourseListPresenter;
import com.ralnonia.ryx.ui.adapter.XkonlinViewAdapter;
import com.ralnonia.ryx.ui.adapter.home.HomeXSAdapter;
import com.ralnonia.ryx.ui.fragment.BaseMvpFragment;
import com.ralnonia.ryx.ui.view.emptyview.NormalEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 线上课程
 */
public class XKOnlineFragment extends BaseMvpFragment<AddressContract.Presenter> implements AddressContract.View {
    private GridLayoutManager gridLayoutManager;
    private XkonlinViewAdapter categoryAdapter;
    /**
     * Updated from both setUserVisibleHint and onHiddenChanged, so it follows either way the
     * fragment is shown or hidden.
     */
    protected boolean visibleToUser;
    /**
     * Starts true so the first request is treated as a refresh: page 1, with the data replaced.
     */
    private boolean refreshing = true;
    private boolean loadingMore;
    HomeXSAdapter courseAdapter;
    @BindView(R.id.refresh_course)
    SmartRefreshLayout mRefreshLayout;

    @Override
    public void showLoading() {
        // Only a refresh shows the base loading indicator; paging relies on the adapter's
        // load-more view instead.
        if (refreshing) {
            super.showLoading();
        }
    }

    @BindView(R.id.rlv_xs_online)
    RecyclerView mRecyclerView;
    NormalEmptyView emptyView6;

    @Override
    public void initParams() {
        setTitleBarVisible(false);


    }

    @Override
    public void initData() {


        gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 (the header) and the final adapter position take both columns; every
                // course cell takes one.
                return isHeaderPosition(position) || isLastPosition(position) ? gridLayoutManager.getSpanCount() : 1;//整行布局


            }
        });

        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Position 0 is the header and gets no spacing.
                if (parent.getChildAdapterPosition(view) == 0) {
                    return;
                }

                // Example: if 5dp is 10px, itemOffset is 5, so a left-column cell gets 10 on its
                // outer left and 5 on its inner right, and the right column mirrors that.
                int totalDp = DensityUtils.dp2px(context, 5);
                int itemOffset = totalDp / 2;
                outRect.bottom = itemOffset;
                // Subtracting 1 skips the header, so adapter positions 1, 3 and 5 form the left
                // column and 2, 4 and 6 the right.
                if ((parent.getChildAdapterPosition(view) - 1) % 2 == 0) {//如果是左边的话左侧有边界
                    outRect.right = itemOffset;
                    outRect.left = totalDp;
                } else {
                    outRect.left = itemOffset;
                    outRect.right = totalDp;
                }

                // Only the first row (positions 1 and 2) gets top spacing; later rows are
                // separated by the bottom offset of the row above.
                if ((parent.getChildAdapterPosition(view) - 1) == 0 || (parent.getChildAdapterPosition(view) - 1) == 1) {
                    outRect.top = itemOffset;
                }
            }
        });

        // The refresh layout's own load-more is turned off; paging is driven by the adapter's
        // load-more listener below.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Logger.log(simpleName, "下拉刷新");
                refreshing = true;
                loadingMore = false;
                // A refresh reruns lazyLoad, which reloads the categories as well as page 1.
                lazyLoad();
            }
        });

        // courseAdapter is created in initListener, so this call needs initListener to have run
        // already.
        courseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Logger.log(simpleName, "加载更多");
                loadingMore = true;
                refreshing = false;
                // With refreshing now false, getPage computes the next page from the items already
                // loaded.
                presenter.loadCourseList(ECourseType.ONLINE.getValue());
            }
        }, mRecyclerView);
    }


    @Override
    public void loadData() {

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
     * True only for position 0, the single header row.
     */
    public boolean isHeaderPosition(int position) {
        boolean isHeaderPosition = false;
        if (position >= 0 && position < 1) {
            isHeaderPosition = true;
        }

        return isHeaderPosition;
    };

    @Override
    protected void lazyLoad() {

        List<CategoryInfo> courseList = new ArrayList<>();
        // A fixed "全部课程" entry always leads the category grid, ahead of the stored categories.
        courseList.add(new CategoryInfo("全部课程", "全部课程", 0, 0, -1));
        CategoryDaoImpl categoryDao = new CategoryDaoImpl(RyxApplication.getInstance());
        // Categories are read from local storage through CategoryDaoImpl, looked up by the name
        // shown, not fetched from the network.
        courseList.addAll(categoryDao.findByName("new_online_category"));
        categoryAdapter.setNewData(courseList);
        categoryAdapter.notifyDataSetChanged();
        refreshing = true;
        loadingMore = false;
        presenter.loadCourseList(ECourseType.ONLINE.getValue());
    }


    @Override
    public void onLoadFinished(boolean success) {
        mRefreshLayout.finishRefresh();
        // The adapter's load-more is marked as failed only when a page request was in progress and
        // did not succeed.
        if (courseAdapter.isLoading() && !success) {
            courseAdapter.loadMoreFail();
        }
        super.hideLoading();
    }

    @Override
    public void onCourseListResult(Object result) {
        CourseListInfo courseListInfo = (CourseListInfo) result;
        // A refresh replaces the list and a load-more appends to it; lazyLoad and the listeners
        // always set the two flags opposite to each other.
        if (refreshing) {
            courseAdapter.setNewData(courseListInfo.getList());
            mRefreshLayout.finishRefresh();
        }
        if (loadingMore) {
            courseAdapter.addData(courseListInfo.getList());
            courseAdapter.loadMoreComplete();
        }

        // A full page is 12 items, so a total that is zero or not a multiple of 12 means the last
        // page has arrived. For example, 30 items gives 30 % 12 = 6 and ends paging, while 24
        // keeps it open.
        if (courseAdapter.getData().size() == 0 || courseAdapter.getData().size() % 12 != 0) {
            courseAdapter.loadMoreEnd();
        } else if (loadingMore && courseListInfo.getList().size() == 0) {
            courseAdapter.loadMoreEnd();
        }

        // Both flags are cleared so that the mode of the next request is set only by whatever
        // starts it.
        refreshing = false;
        loadingMore = false;

    }


    public boolean isLastPosition(int position) {
        boolean lastPosition = false;
        // True only for the final adapter position, itemCount - 1, a count that includes the
        // header as well as the courses.
        if (position < courseAdapter.getItemCount() && position >= (courseAdapter.getItemCount() - 1)) {
            lastPosition = true;
        }
        return lastPosition;
    }


    @Override
    public void initListener() {
        courseAdapter = new HomeXSAdapter();
        //列表头部
        View headerView = LayoutInflater
                .from(context)
                .inflate(R.layout.layout_xk_online_header, (ViewGroup) mRecyclerView.getParent(), false);
        // The header is inflated with the list's parent only to get layout params (attach is
        // false), and is then added as row 0 of the course adapter.
        courseAdapter.addHeaderView(headerView);
        RecyclerView mReccyrclerView = headerView.findViewById(R.id.rv_header);
        // The header's own grid shows categories four per row.
        mReccyrclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        categoryAdapter = new XkonlinViewAdapter();


        mReccyrclerView.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a category opens the online-course screen with that category's id.
                CategoryInfo category = (CategoryInfo) adapter.getData().get(position);
                Navigator.getInstance().openXianshangkc(context,category.getId());
            }
        });
        // Attaches the adapter to mRecyclerView; the empty view set below appears when there are
        // no courses.
        courseAdapter.bindToRecyclerView(mRecyclerView);
        emptyView6 = new NormalEmptyView(context);
        emptyView6.setText("当前没有课程");
        courseAdapter.setEmptyView(emptyView6);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {


        super.setUserVisibleHint(isVisibleToUser);//isVisibleToUser是传进来的值
        this.visibleToUser = getUserVisibleHint();


    }


    @Override
    public void initView() {
        setContentLayout(R.layout.fragment_xk_online);

    }

    @Override
    public AddressContract.Presenter createPresenter() {
        return new CourseListPresenter(this);
    }

    @Override
    public String getPage() {
        if (refreshing) {
            return "1";
        } else {
            // Computes the next page from the items held. For example, 24 loaded courses give 24 /
            // 12 + 1 = 3, and 30 also gives 3 because integer division drops the remainder.
            return "" + ((ListUtils.getSize(courseAdapter.getData()) / 12) + 1);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Keeps visibleToUser in step when the fragment is shown or hidden by a transaction rather
        // than by the pager.
        this.visibleToUser = !hidden;
    }
}
