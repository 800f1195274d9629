/*
 * Shows a pull-to-refresh, pageable list of teachers for online courses, optionally filtered by a
 * category id from the category_id intent extra or from a CounterHolder event. The refreshing and
 * loadingMore flags record which kind of request is pending. The presenter reads getPage,
 * getKeyword and getCategoryId to build the request, and onTeacherListResult uses the flags to
 * replace or append rows. Pages are taken to hold 12 rows, so both the page number and the
 * end-of-list check come from the adapter's row count. onRequestFinished closes the refresh and
 * load-more indicators after each request.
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
import com.ralnonia.ryx.dao.impl.CategoryDaoImpl;
import com.ralnonia.ryx.entity.CategoryInfo;
import com.ralnonia.ryx.entity.TeacherListInfo;
import com.ralnonia.ryx.entity.enums.ECourseType;
import com.ralnonia.ryx.event.CounterHolder;
import com.ralnonia.ryx.contract.GameContract;
import com.ralnonia.ryx.presenter2.TeacherListPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.SchoolroomAdapter;
import com.ralnonia.ryx.ui.popupwindow.TeacherClassifyPopup;
import com.ralnonia.ryx.ui.view.emptyview.NormalEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class TeacherListActivity extends BaseActivity<GameContract.Presenter> implements
        GameContract.View {

    @BindView(R.id.refresh_teacherlist)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rlv_teacherlist)
    RecyclerView mRecyclerView;
    SchoolroomAdapter adapter;
    NormalEmptyView emptyView;
    TeacherClassifyPopup categoryPopup;
    /**
     * True only while a load-more request is pending; onTeacherListResult appends rows only in
     * that case.
     */
    private boolean loadingMore;
    /**
     * 0 means no category filter; getCategoryId sends it as an empty string.
     */
    int categoryId = 0;
    /**
     * Not assigned anywhere in this class, so getKeyword sends an empty string.
     */
    String keyword = "";
    /**
     * Starts true so the first request asks for page 1; onTeacherListResult clears it after each
     * response.
     */
    private boolean refreshing = true;

    @Override
    public void onFollowResult(Object data) {
    }

    @Override
    public void onCancelFollowResult(Object data) {
    }

    @Override
    public void onTeacherDetailResult(Object data) {

    }

    @Override
    public void loadData() {
        // Emptying the list first keeps rows from a previous category from sitting under the new
        // request.
        adapter.setNewData(new ArrayList<>());
        emptyView.showLoading();
        refreshing = true;
        loadingMore = false;
        // Because refreshing is now true, getPage answers "1" for this request.
        mPresenter.loadTeacherList(ECourseType.ONLINE.getValue());
    }

    @Override
    public void initTitleBar() {
        setNavTitle(true, "名师列表", R.color.common_black);
        setNavLeft(true, "返回");
        setNavRight(true, "分类", true);

        Intent intent = getIntent();
        // The extra is optional; without it categoryId stays 0 and the list is unfiltered.
        if (intent.getExtras() != null && intent.getExtras().containsKey("category_id")) {
            categoryId = intent.getExtras().getInt("category_id");
        }
        categoryPopup = new TeacherClassifyPopup(mContext);
        categoryPopup.initData();

        setOnNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onNavRightClick() {
                // Anchors the popup under the title bar's right container, with a dim value of 0.3
                // behind it.
                categoryPopup.showDropDownWithDim(mRootView.findViewById(R.id.fl_top_bar_right_container), 0.3f);
            }
        });

    }

    public void updatePopupCategory() {
        // Null-guarded because categoryPopup exists only once initTitleBar has run.
        if (categoryPopup != null) {
            categoryPopup.setClassifyId(categoryId);
        }
    }

    public void updateTitle() {
        // Looks the id up in the local category store; when findById returns null, the title set
        // in initTitleBar stays.
        CategoryInfo categoryInfo = new CategoryDaoImpl(RyxApplication.getInstance()).findById(categoryId);
        if (categoryInfo != null) {
            setNavTitle(true, categoryInfo.getTitle());
        }
    }

    @Override
    public void initListener() {
        // Needed for checkCategory to receive events; onDestroy unregisters it.
        registerEventBus();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable
                .line_divider_travel));

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                Logger.debug(mTag, "下拉刷新");
                refreshing = true;
                loadingMore = false;
                mPresenter.loadTeacherList(ECourseType.ONLINE.getValue());
            }
        });

        // Dereferences adapter, so initView must have created it before this method runs.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Logger.debug(mTag, "加载更多");
                loadingMore = true;
                refreshing = false;
                mPresenter.loadTeacherList(ECourseType.ONLINE.getValue());
            }
        }, mRecyclerView);
    }

    /**
     * Event-bus handler: the event's count becomes the new category id, then the title is updated
     * and the list reloads from page 1; a null event is ignored.
     */
    @Subscribe
    public void checkCategory(CounterHolder event) {
        if (event != null) {
            categoryPopup.dismiss();
            categoryId = event.getCount();
            updateTitle();
            loadData();
        }
    }

    @Override
    public String getPage() {
        // Refresh always asks for page 1; load-more asks for the page after the rows shown. For
        // example, 24 rows give 24 / 12 + 1 = 3, and 13 rows give 2 because of integer division.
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
    public void onTeacherListResult(Object data) {
        // The presenter must pass a TeacherListInfo; any other type fails this cast.
        TeacherListInfo mData = (TeacherListInfo) data;
        // With neither flag set, the response rows are dropped, but the end check below still
        // runs.
        if (refreshing) {
            adapter.setNewData(mData.getList());
        }
        if (loadingMore) {
            adapter.addData(mData.getList());
            adapter.loadMoreComplete();
        }
        // A total of 0, or one that is not a multiple of 12, means the last page was short, so
        // load-more is switched off. For example, 30 rows end paging, while 24 keep it open unless
        // that load-more page came back empty.
        if (adapter.getData().size() == 0 || adapter.getData().size() % 12 != 0) {
            adapter.loadMoreEnd();
        } else {
            if (loadingMore) {
                if (mData.getList().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        }
        // Clearing both flags means the next load-more computes its page from the row count.
        refreshing = false;
        loadingMore = false;
        // Pairs with showLoading in loadData; the empty view's 当前没有讲师 text was set in initView and
        // shows only when the list has no rows.
        emptyView.showText();
    }

    @Override
    public void initView() {
        updateTitle();

        adapter = new SchoolroomAdapter();
        mRecyclerView.setAdapter(adapter);

        emptyView = new NormalEmptyView(mContext);
        emptyView.setText("当前没有讲师");
        adapter.setEmptyView(emptyView);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_teacher_list);
    }

    @Override
    public GameContract.Presenter createPresenter() {
        return new TeacherListPresenter(this);
    }

    @Override
    public void onRequestFinished(boolean isSuccess) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // Only a failed load-more is marked as failed; a successful one was already completed in
        // onTeacherListResult.
        if (adapter.isLoading()) {
            if (!isSuccess) {
                adapter.loadMoreFail();
            }
        }
        super.hideLoading();
    }

}
