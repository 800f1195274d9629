/*
 * Lists online courses in pages of 12 with pull-to-refresh and load-more, filtered by a category
 * id from the category_id extra or from ClassifyPop. The refreshing and loadingMore flags mark
 * which request is pending. The presenter reads getPage, getKeyword and getCategoryId, and
 * onCourseListResult uses the flags to replace or append rows. Picking a category in the popup
 * either restarts this screen's list through the refresh layout or opens another course list
 * screen for that id. onRequestFinished closes the refresh and load-more indicators after each
 * request.
 */
package com.ralnonia.ryx.ui.activity;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.neo.duan.ui.widget.DividerItemDecoration;
import com.neo.duan.ui.widget.app.CommonTitleBarView;
import com.neo.duan.util.ListUtils;
import com.neo.duan.util.Logger;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.dao.impl.CategoryDaoImpl;
import com.ralnonia.ryx.entity.CategoryInfo;
import com.ralnonia.ryx.entity.CourseListInfo;
import com.ralnonia.ryx.entity.enums.ECourseType;
import com.ralnonia.ryx.contract.AddressContract;
import com.ralnonia.ryx.presenter2.CourseListPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.XianshangkcAdapter;
import com.ralnonia.ryx.ui.popupwindow.ClassifyPop;
import com.ralnonia.ryx.ui.view.emptyview.NormalEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class XianshangkcActivity extends BaseActivity<AddressContract.Presenter> implements
        AddressContract.View, ClassifyPop.OnCategorySelectedListener {

    @BindView(R.id.refresh_course)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rlv_xianshang)
    RecyclerView mRecyclerView;
    XianshangkcAdapter adapter;
    NormalEmptyView emptyView;
    ClassifyPop categoryPopup;
    private boolean loadingMore;
    /**
     * 0 means no category filter and is sent as an empty string.
     */
    int categoryId = 0;
    /**
     * Holds the id the screen was opened with; unlike categoryId, popup selections do not change
     * it.
     */
    int savedCategoryId = 0;
    String keyword = "";
    /**
     * Starts true so the first request asks for page 1 and shows the base loading indicator.
     */
    private boolean refreshing = true;

    /**
     * Refresh replaces the list and load-more appends to it. Paging ends when the total is 0
     * or not a multiple of 12, or when a load-more page comes back empty.
     */
    @Override
    public void onCourseListResult(Object data) {
        // Any object other than a CourseListInfo fails this cast.
        CourseListInfo courseListInfo = (CourseListInfo) data;
        if (refreshing) {
            adapter.setNewData(courseListInfo.getList());
        }
        if (loadingMore) {
            adapter.addData(courseListInfo.getList());
            adapter.loadMoreComplete();
        }
        // For example, 30 rows end paging because 30 % 12 = 6, while 24 rows keep it open unless
        // that load-more page returned nothing.
        if (adapter.getData().size() == 0 || adapter.getData().size() % 12 != 0
                || (loadingMore && ListUtils.getSize(courseListInfo.getList()) == 0)) {
            adapter.loadMoreEnd();
        }
        refreshing = false;
        loadingMore = false;
        // Pairs with showLoading in loadData; the 当前没有课程 text set in initView shows only when
        // there are no rows.
        emptyView.showText();
    }

    @Override
    public void showLoading() {
        // Only a refresh, including the first load, shows the base loading indicator; a load-more
        // shows none from here.
        if (refreshing) {
            super.showLoading();
        }
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_xianshangkc);
    }

    @Override
    public void initTitleBar() {
        setNavTitle(true, "线上课程", R.color.common_black);
        setNavLeft(true, "返回");
        setNavRight(true, "分类", true);
        Intent intent = getIntent();
        if (intent.getExtras() != null && intent.getExtras().containsKey("category_id")) {
            categoryId = intent.getExtras().getInt("category_id");
            savedCategoryId = intent.getExtras().getInt("category_id");
        }

        // The popup is given the current id, and its selections come back through
        // onCategorySelected.
        categoryPopup = new ClassifyPop(mContext, categoryId);
        categoryPopup.setCategorySelectedListener(this);

        setOnNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onNavRightClick() {
                // Anchors the popup under the title bar's right container, with a dim value of 0.3
                // behind it.
                categoryPopup.showDropDownWithDim(mRootView.findViewById(R.id.fl_top_bar_right_container), 0.3f);
            }
        });
    }

    @Override
    public AddressContract.Presenter createPresenter() {
        return new CourseListPresenter(this);
    }

    @Override
    public void initListener() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable
                .line_divider));

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                Logger.debug(mTag, "下拉刷新");
                // Refresh restarts at page 1 with the current categoryId; this is also how a popup
                // selection reloads after autoRefresh.
                refreshing = true;
                loadingMore = false;
                mPresenter.loadCourseList(ECourseType.ONLINE.getValue());
            }
        });

        // Dereferences adapter, so initView must have created it before this method runs.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Logger.debug(mTag, "加载更多");
                loadingMore = true;
                refreshing = false;
                mPresenter.loadCourseList(ECourseType.ONLINE.getValue());
            }
        }, mRecyclerView);
    }

    @Override
    public String getPage() {
        // Refresh asks for page 1; load-more asks for the next page, e.g. 36 rows give 36 / 12 + 1
        // = 4.
        return refreshing ? "1" : "" + (ListUtils.getSize(adapter.getData()) / 12 + 1);
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public String getCategoryId() {
        if (categoryId == 0) {
            return "";
        } else {
            return categoryId + "";
        }
    }

    @Override
    public void onRequestFinished(boolean isSuccess) {
        mRefreshLayout.finishRefresh();
        // Only a failed load-more is flagged as failed; successful ones were completed in
        // onCourseListResult.
        if (adapter.isLoading()) {
            if (!isSuccess) {
                adapter.loadMoreFail();
            }
        }
        super.hideLoading();
    }

    @Override
    public void initView() {
        updateTitle();

        adapter = new XianshangkcAdapter();
        mRecyclerView.setAdapter(adapter);

        emptyView = new NormalEmptyView(mContext);
        emptyView.setText("当前没有课程");
        adapter.setEmptyView(emptyView);

    }

    @Override
    public void loadData() {
        // Clearing the rows first keeps the empty view, in its loading state, visible while the
        // first page loads.
        adapter.setNewData(new ArrayList<>());
        emptyView.showLoading();
        refreshing = true;
        loadingMore = false;
        mPresenter.loadCourseList(ECourseType.ONLINE.getValue());
    }

    public void updateTitle() {
        // When findById returns null, the 线上课程 title from initTitleBar stays.
        CategoryInfo categoryInfo = new CategoryDaoImpl(RyxApplication.getInstance()).findById(categoryId);
        if (categoryInfo != null) {
            setNavTitle(true, categoryInfo.getTitle());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    /**
     * With toRefresh, a different id updates the title and popup and then calls autoRefresh() on
     * the refresh layout; the same id only dismisses. Without toRefresh, a new course list opens
     * for that id.
     */
    @Override
    public void onCategorySelected(int id, boolean toRefresh) {
        categoryPopup.dismiss();
        if (toRefresh) {
            if (categoryId != id) {
                categoryId = id;
                updateTitle();
                categoryPopup.changeCategory(categoryId);
                // autoRefresh fires the onRefresh listener, which reloads page 1 for the new id.
                mRefreshLayout.autoRefresh();
            }
        } else {
            // This screen keeps its own category; the chosen one opens in a new screen.
            Navigator.getInstance().openXianshangkc(mContext, id);
        }
    }
}
