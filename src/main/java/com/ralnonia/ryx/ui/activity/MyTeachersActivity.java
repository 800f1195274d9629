/*
 * Lists the teachers the user follows in a three-column staggered grid with pull-to-refresh and no
 * paging, so each load replaces the whole list. A header row is shown only while the list has
 * items. It is rechecked after each load and whenever a ProgressHolder event arrives over
 * EventBus, which the activity listens to from initData until onDestroy. The edit button flips the
 * adapter's edit mode and its own label.
 */
package com.ralnonia.ryx.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.ui.widget.NoDividerItemDecoration;
import com.neo.duan.util.EventBusUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.contract.LiveContract;
import com.ralnonia.ryx.entity.TeacherListInfo;
import com.ralnonia.ryx.event.ProgressHolder;
import com.ralnonia.ryx.presenter2.RecordPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.MyTeacherAdapter;
import com.ralnonia.ryx.ui.view.emptyview.NormalEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;

public class MyTeachersActivity extends BaseActivity<LiveContract.Presenter> implements LiveContract.View {


    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.header_view)
    RelativeLayout mHeader;
    @BindView(R.id.edit_btn)
    TextView mEditBtn;

    MyTeacherAdapter teacherAdapter;
    NormalEmptyView emptyView;

    @Override
    public void loadData() {
        presenter.loadFollowedTeachers();
    }

    @Override
    public void hideLoading() {
        // The refresh listener only calls loadData, so ending the pull-down animation is left to
        // this method, before the base hideLoading runs.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        super.hideLoading();
    }

    @Override
    public void initTitleBar() {
        setTitle(true, "我的关注", R.color.common_black);
        setLeftButton(true, "返回");
    }

    public void updateHeaderVisibility() {
        // The header is visible with at least one teacher, and gone, taking no space, with none.
        if (teacherAdapter.getData().size() > 0) {
            mHeader.setVisibility(View.VISIBLE);
        } else {
            mHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Registered here and removed in onDestroy, so removeEvent receives ProgressHolder posts
        // only during that span.
        EventBusUtils.registerSafely(this);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.addItemDecoration(new NoDividerItemDecoration(context, R.drawable.line_no_divider));
    }

    @OnClick(R.id.edit_btn)
    public void editBtnClick() {
        // The label is chosen from the mode before toggling. Leaving normal mode shows the cancel
        // text, and leaving edit mode restores the edit text.
        if (!teacherAdapter.isEditMode()) {
            mEditBtn.setText("取消");
        } else {
            mEditBtn.setText("编辑");
        }
        teacherAdapter.toggleEditMode();
    }

    @Override
    public void initListener() {
        teacherAdapter = new MyTeacherAdapter();
        mRecyclerView.setAdapter(teacherAdapter);

        emptyView = new NormalEmptyView(context);
        emptyView.setText("当前没有关注教师");
        teacherAdapter.setEmptyView(emptyView);

        // Results are applied only with setNewData, so the load-more footer is turned off and each
        // load replaces the full list.
        teacherAdapter.setEnableLoadMore(false);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadData();
            }
        });

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_teachers);
    }

    @Override
    public LiveContract.Presenter createPresenter() {
        return new RecordPresenter(this);
    }

    @Override
    public void showFollowedTeachers(Object data) {
        // Null data returns before the empty view's text is shown. A null list leaves the current
        // items and the header as they are.
        if (data == null) return;
        TeacherListInfo info = (TeacherListInfo) data;
        if (info.getList() != null) {
            teacherAdapter.setNewData(info.getList());
            updateHeaderVisibility();
        }
        emptyView.showText();
    }

    @Override
    public void showCancelFollowResult(Object data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void removeEvent(ProgressHolder progressHolder) {
        // Rechecks the header against the adapter's current item count and sets the empty view
        // again, so the screen matches whatever the list now holds.
        updateHeaderVisibility();
        teacherAdapter.setEmptyView(emptyView);
    }

}
