/*
 * Lists teachers in a pull-to-refresh list fed by teacherModel rather than a presenter. loadData
 * clears the list, shows the empty view's loading state and asks for page 1. Pulling down asks for
 * page 1 again, and the adapter's load-more callback asks for the page after the rows it already
 * holds. loadPage puts each answer into the adapter and tells it whether paging goes on, failed or
 * has ended.
 */
package com.ralnonia.ryx.ui.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.Presenter;
import com.neo.duan.util.ListUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.api.request.ListTeachersRequest;
import com.ralnonia.ryx.entity.TeacherInfo;
import com.ralnonia.ryx.entity.TeacherListInfo;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.SchoolroomAdapter;
import com.ralnonia.ryx.ui.view.emptyview.NormalEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 名师讲堂: every teacher, 12 a page, from listTeachersApi with no keyword and no category. A row
 * opens the teacher's home page (SchoolroomAdapter). Pull to refresh reloads page 1; the list's
 * last row asks for the next page.
 */
public class SchoolroomActivity extends BaseActivity<Presenter> {

    /**
     * Rows per request, and also the divisor that turns the loaded row count into the next page
     * number.
     */
    private static final int PAGE_SIZE = 12;

    @BindView(R.id.refresh_teacherlist)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rlv_teacherlist)
    RecyclerView mRecyclerView;
    SchoolroomAdapter adapter;
    NormalEmptyView emptyView;
    /**
     * Runs the list requests; onDestroy releases it.
     */
    private BaseModelImpl teacherModel = new BaseModelImpl();

    @Override
    public void initLayout() {
        // The same list page as TeacherListActivity.
        setContentView(R.layout.activity_teacher_list);
    }

    @Override
    public void initTitleBar() {
        setNavTitle(true, "名师讲堂", R.color.common_black);
        setNavLeft(true, "返回");
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new SchoolroomAdapter();
        mRecyclerView.setAdapter(adapter);
        emptyView = new NormalEmptyView(mContext);
        emptyView.setText("当前没有讲师");
        // The adapter shows the empty view only while it has no rows.
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void initListener() {
        // Paging is the adapter's; the refresh layout only pulls down.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPage(1);
            }
        });
        // The adapter calls this when its load-more row is reached.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // 24 rows loaded gives page 24 / 12 + 1 = 3.
                loadPage(ListUtils.getSize(adapter.getData()) / PAGE_SIZE + 1);
            }
        }, mRecyclerView);
    }

    @Override
    public void loadData() {
        // Clearing first puts the adapter's empty view on screen, showing the loading state set
        // next.
        adapter.setNewData(new ArrayList<TeacherInfo>());
        emptyView.showLoading();
        loadPage(1);
    }

    /**
     * Page 1 replaces the list, later pages are appended. A page shorter than 12 ends paging.
     */
    private void loadPage(final int page) {
        // The page number goes as text, with an empty keyword and category. Only page 1 hands the
        // activity to the callback; later pages pass null.
        teacherModel.execute(new ListTeachersRequest("" + page, "", ""), new BaseCallback<TeacherListInfo>(page == 1 ? this : null) {
            @Override
            public void onSuccess(TeacherListInfo data) {
                super.onSuccess(data);
                // A null body or list counts as an empty page, so page 1 shows the empty view and
                // paging ends.
                List<TeacherInfo> list = data == null || data.getList() == null
                        ? new ArrayList<TeacherInfo>() : data.getList();
                if (page == 1) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                    adapter.loadMoreComplete();
                }
                // With 12 rows per page, a page of 12 keeps paging open while 5 or 0 marks the
                // end, so no further page is asked for.
                if (list.size() < PAGE_SIZE) {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // Nothing in this method touches the list on a failed page 1, so the rows already
                // shown stay.
                if (page > 1) {
                    // The last row offers a retry.
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                // Stops the refresh spinner and switches the empty view from its loading state to
                // its text.
                mRefreshLayout.finishRefresh();
                emptyView.showText();
            }
        });
    }

    /**
     * Returns null, so mPresenter stays null and BaseActivity's onDestroy skips it.
     */
    @Override
    public Presenter createPresenter() {
        // The requests go through teacherModel.
        return null;
    }

    @Override
    protected void onDestroy() {
        teacherModel.onDestroy();
        super.onDestroy();
    }
}
