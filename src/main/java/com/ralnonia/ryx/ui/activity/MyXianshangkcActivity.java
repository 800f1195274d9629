/*
 * Shows a paged list of online courses with pull-to-refresh and load-more, optionally narrowed to
 * a category passed in the intent. The presenter pulls its request parameters back through
 * getPage, getKeyword and getCategoryId, and answers through onCourseListResult and
 * onRequestFinished. The isRefreshing and isLoadingMore flags tie these together: they are set
 * before each request, decide the page number sent and whether results replace or extend the list,
 * and are cleared only after a result is applied. Picking a category in the title-bar popup hands
 * the id to Navigator's openXianshangkc instead of reloading this list.
 */
package com.ralnonia.ryx.ui.activity;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.neo.duan.ui.widget.DividerItemDecoration;
import com.neo.duan.util.ListUtils;
import com.neo.duan.util.Logger;
import com.neo.duan.ui.widget.app.CommonTitleBarView;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.contract.AddressContract;
import com.ralnonia.ryx.dao.impl.CategoryDaoImpl;
import com.ralnonia.ryx.entity.CategoryInfo;
import com.ralnonia.ryx.entity.CourseListInfo;
import com.ralnonia.ryx.event.CounterHolder;
import com.ralnonia.ryx.presenter2.CourseListPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.XianshangkcAdapter;
import com.ralnonia.ryx.ui.popupwindow.ClassifyPop;
import com.ralnonia.ryx.ui.view.emptyview.NormalEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class MyXianshangkcActivity extends BaseActivity<AddressContract.Presenter> implements AddressContract.View {

    /**
     * 0 means no category filter. getCategoryId then sends an empty string.
     */
    int categoryId = 0;
    String searchKeyword = "";

    @BindView(R.id.refresh_course)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rlv_xianshang)
    RecyclerView mRecyclerView;
    private boolean isRefreshing = true;
    private boolean isLoadingMore;
    XianshangkcAdapter courseAdapter;
    NormalEmptyView emptyView;
    ClassifyPop categoryPopup;

    @Override
    public void loadData() {
        // Empties the list and puts the empty view into its loading state first, so old items are
        // not visible while the first page loads.
        courseAdapter.setNewData(new ArrayList<>());
        emptyView.showLoading();
        isRefreshing = true;
        isLoadingMore = false;
        presenter.loadMyCourses();
    }

    @Override
    public void showLoading() {
        // Only a refresh shows the base loading indicator; a load-more relies on the adapter's
        // footer instead.
        if (isRefreshing) {
            super.showLoading();
        }
    }


    @Override
    public void initTitleBar() {
        setTitle(true, "线上课程", R.color.common_black);
        setLeftButton(true, "返回");
        setRightButton(true, "分类", true);
        Intent intent = getIntent();
        // Without a category_id extra, categoryId stays 0, which means no category filter.
        if (intent.getExtras() != null && intent.getExtras().containsKey("category_id")) {
            categoryId = intent.getExtras().getInt("category_id");
        }

        categoryPopup = new ClassifyPop(context, categoryId);
        // The popup's selection goes through checkCategory with the chosen id wrapped in a
        // CounterHolder; the tag flag is not used.
        categoryPopup.setCategorySelectedListener((id, isTag) -> checkCategory(new CounterHolder(id)));

        setOnNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onNavRightClick() {
                categoryPopup.showDropDownWithDim(rootView.findViewById(R.id.fl_top_bar_right_container), 0.3f);
            }
        });


    }

    public void refreshTitle() {
        // When no stored category matches categoryId, the title set in initTitleBar stays.
        CategoryInfo categoryInfo = new CategoryDaoImpl(RyxApplication.getInstance()).findById(categoryId);
        if (categoryInfo != null) {
            setTitle(true, categoryInfo.getTitle());
        }
    }

    @Override
    public void initData() {
        setupBaseLayout();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        mRecyclerView.addItemDecoration(new DividerItemDecoration(context,
                1, R.drawable.line_divider));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                Logger.log(tag, "下拉刷新");
                isRefreshing = true;
                isLoadingMore = false;
                presenter.loadMyCourses();
            }
        });
        // courseAdapter is created in initListener, so this relies on initListener having run
        // before initData.
        courseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Logger.log(tag, "加载更多");
                isLoadingMore = true;
                isRefreshing = false;
                presenter.loadMyCourses();
            }
        }, mRecyclerView);
    }


    @Override
    public void onCourseListResult(Object data) {
        CourseListInfo courseListInfo = (CourseListInfo) data;
        // A refresh replaces the list with the page, while a load-more appends it and closes the
        // footer's loading state.
        if (isRefreshing) {
            courseAdapter.setNewData(courseListInfo.getList());
        }
        if (isLoadingMore) {
            courseAdapter.addData(courseListInfo.getList());
            courseAdapter.loadMoreComplete();
        }
        // Pages hold 12 items; an empty or partial page means nothing more to load
        if (courseAdapter.getData().size() != 0 && courseAdapter.getData().size() % 12 == 0) {
            if (isLoadingMore && courseListInfo.getList().size() == 0) {
                courseAdapter.loadMoreEnd();
            }
        } else {
            courseAdapter.loadMoreEnd();
        }
        // getPage reads isRefreshing, so the flags must stay set from the start of a request until
        // its result is handled here.
        isRefreshing = false;
        isLoadingMore = false;
        emptyView.showText();
    }

    @Subscribe
    public void checkCategory(CounterHolder counterHolder) {
        if (counterHolder != null) {
            categoryPopup.dismiss();
            // The new id is stored and passed to Navigator's openXianshangkc; this list itself is
            // not reloaded here.
            categoryId = counterHolder.getCount();
            Navigator.getInstance().openXianshangkc(context, categoryId);
        }
    }

    @Override
    public String getKeyword() {
        return searchKeyword;
    }

    @Override
    public String getCategoryId() {
        if (categoryId == 0) return "";
        return categoryId + "";
    }

    @Override
    public void initListener() {
        refreshTitle();
        courseAdapter = new XianshangkcAdapter();
        mRecyclerView.setAdapter(courseAdapter);

        emptyView = new NormalEmptyView(context);
        emptyView.setText("当前没有课程");
        courseAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindViews();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_xianshangkc);
    }

    @Override
    public AddressContract.Presenter createPresenter() {
        return new CourseListPresenter(this);
    }

    // Next page number, 12 items per page
    @Override
    public String getPage() {
        if (isRefreshing) return "1";
        // A refresh always asks for page 1. Otherwise the next page comes from the items already
        // held: with 24 items, 24 / 12 + 1 gives page 3.
        return (ListUtils.size(courseAdapter.getData()) / 12 + 1) + "";
    }

    @Override
    public void onRequestFinished(boolean success) {
        // Stops the refresh state on every call. With success false during a load-more, the footer
        // is switched to failed.
        mRefreshLayout.finishRefresh();
        if (courseAdapter.isLoading() && !success) {
            courseAdapter.loadMoreFail();
        }
        super.hideLoading();

    }
}
