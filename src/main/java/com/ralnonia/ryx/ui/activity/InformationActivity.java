/*
 * Lists the user's messages, with pull-to-refresh, paged load-more and a batch-delete mode. The
 * flags isRefreshing and isLoadingMore record which kind of request is running. showMessages uses
 * them to replace or append rows, and getPageIndex uses them to pick the page to request. After
 * each data change, updateEditMode brings the title bar button, the select-all bar and the
 * adapter's edit mode into line with editMode and whether the list is empty. initData and
 * updateEditMode use the adapter that initView creates.
 */
package com.ralnonia.ryx.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.neo.duan.ui.widget.DividerItemDecoration;
import com.neo.duan.ui.widget.app.CommonTitleBarView;
import com.neo.duan.util.ListUtils;
import com.neo.duan.util.Logger;
import com.neo.duan.util.StringUtils;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.contract.CourseContracts;
import com.ralnonia.ryx.entity.InformationInfo;
import com.ralnonia.ryx.entity.MyMessagesInfo;
import com.ralnonia.ryx.presenter2.OrderListPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.InformationAdapter;
import com.ralnonia.ryx.ui.view.emptyview.NormalEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class InformationActivity extends BaseActivity<CourseContracts.Presenter> implements
        CourseContracts.View {

    @BindView(R.id.refresh_information)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rlv_information)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_check_all)
    LinearLayout llCheckAll;
    @BindView(R.id.check_all_rb)
    CheckBox mRbAllSelect;

    private InformationAdapter adapter;

    private static final int MODE_NORMAL = 1;
    private static final int MODE_DELETE = 2;

    /**
     * editMode is switched between MODE_NORMAL and MODE_DELETE by the title bar buttons, and by
     * updateEditMode's callers.
     */
    private int editMode = MODE_NORMAL;

    /**
     * isRefreshing starts as true, so the first response from loadData replaces the list and the
     * first request asks for page "1".
     */
    private boolean isRefreshing = true, isLoadingMore;


    /**
     * Sets the right button's label from the mode and disables it when the list is empty. It shows
     * the select-all bar only in delete mode, then passes the mode to the adapter and redraws it.
     */
    private void updateEditMode() {
        switch (editMode) {
            case MODE_NORMAL:
                showRightText(true, "批量删除");
                break;
            case MODE_DELETE:
                showRightText(true, "确认删除");
                break;
            default:
                break;
        }

        if (ListUtils.isEmpty(adapter.getData())) {
            setRightEnabled(false);//没有数据时 设置导航按钮不可点击
        } else {
            setRightEnabled(true);
        }

        switch (editMode) {
            case MODE_NORMAL:
                llCheckAll.setVisibility(View.GONE);
                break;
            case MODE_DELETE:
                llCheckAll.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // This check overrides the switch above: an empty list hides the select-all bar even in
        // delete mode.
        if (ListUtils.isEmpty(adapter.getData())) {
            llCheckAll.setVisibility(View.GONE);
        }

        adapter.setEditMode(editMode == MODE_DELETE);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_information);
    }

    @Override
    public CourseContracts.Presenter createPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    public void initTitleBar() {
        showTitle(true, "我的消息", R.color.common_black);
        showLeftText(true, "返回");
        setOnBackListener(new CommonTitleBarView.OnBackListener() {
            @Override
            public void onBack() {
                // The back button acts as cancel while in delete mode, returning to normal mode
                // instead of closing the screen.
                if (editMode != MODE_DELETE) {
                    //既是取消按钮，也要是返回按钮，所以pageFinish不能写在方法外
                    pageFinish();
                } else {
                    editMode = MODE_NORMAL;//此时是取消
                    updateEditMode();
                }
            }
        });

        setOnNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onNavRight() {
                // The first tap enters delete mode; the second tap deletes the checked rows.
                switch (editMode) {
                    case MODE_NORMAL:
                        editMode = MODE_DELETE;
                        break;
                    case MODE_DELETE:
                        // The selected ids come back as a single string, and empty means nothing
                        // is checked. In that case the method returns before updateEditMode, so
                        // delete mode stays on.
                        if (StringUtils.isEmpty(adapter.getSelectedIds())) {
                            ToastUtils.show("你还没有选中");
                            return;
                        } else {
                            // 调用删除接口
                            mPresenter.deleteMessages(adapter.getSelectedIds());
                            // Rows are dropped locally right after the ids go to
                            // mPresenter.deleteMessages, with no result checked.
                            adapter.removeSelected();
                            // A new empty view is built so that its placeholder text shows if the
                            // removal emptied the list.
                            initEmptyView();
                            emptyView.showText();
                        }
                        // Once every row is gone, the mode falls back to normal, so updateEditMode
                        // shows the batch-delete label with the button disabled.
                        if (ListUtils.isEmpty(adapter.getData())) {
                            editMode = MODE_NORMAL;//状态回归到默认
                        }
                        break;
                    default:
                        break;
                }
                updateEditMode();
            }
        });
    }

    @Override
    public void loadData() {
        mPresenter.loadMessages();
    }

    @Override
    public void onRequestFinished(boolean success) {
        // The refresh spinner is stopped on every result. Load-more is marked as failed only when
        // a load-more was running and the request failed.
        mRefreshLayout.finishRefresh();
        if (adapter.isLoading() && !success) {
            adapter.loadMoreFail();
        }
        super.hideLoading();
    }

    @Override
    public String getPageIndex() {
        // The page size is taken as 12. A refresh always asks for "1"; when loading more with 24
        // rows it asks for 24/12+1 = "3".
        return isRefreshing ? "1" : "" + (ListUtils.getSize(adapter.getData()) / 12 + 1);
    }

    @Override
    public void showMessages(Object o) {
        MyMessagesInfo list = (MyMessagesInfo) o;
        // Only one of the two flags is set at a time, so a response either replaces the rows or
        // appends to them.
        if (isRefreshing) {
            adapter.setNewData(list.getList());
        }
        if (isLoadingMore) {
            adapter.addData(list.getList());
            adapter.loadMoreComplete();
        }
        updateEditMode();
        // A row count of 0, or one that is not a multiple of 12 (for example 30), means the last
        // page has arrived. A multiple of 12 means more may follow, unless this load-more brought
        // no rows.
        if (adapter.getData().size() == 0 || adapter.getData().size() % 12 != 0) {
            adapter.loadMoreEnd();
        } else {
            if (isLoadingMore && list.getList().size() == 0) {
                adapter.loadMoreEnd();
            }
        }
        // Both flags are cleared here. The next refresh or load-more listener sets them again
        // before it calls the presenter.
        isRefreshing = false;
        isLoadingMore = false;
        // emptyView must already exist here; initData creates it before any data can arrive.
        emptyView.showText();
    }

    @Override
    public void showDeleteResult(Object o) {

    }


    NormalEmptyView emptyView;

    /**
     * Builds a new empty view on each call and installs it on the adapter. showMessages and the
     * delete path call showText on emptyView, so this must run first.
     */
    public void initEmptyView() {
        emptyView = new NormalEmptyView(mContext);
        emptyView.setText("当前没有消息");
        adapter.setEmptyView(emptyView);
    }


    @Override
    public void initData() {
        // Vertical list, with a divider drawn between rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.line_divider_travel));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Logger.log(TAG, "下拉刷新");
                // The flags are kept exclusive, so showMessages takes just one of the replace or
                // append paths.
                isRefreshing = true;
                isLoadingMore = false;
                mPresenter.loadMessages();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Logger.log(TAG, "加载更多");
                // Marks the coming response as an append, so getPageIndex works out the next page
                // from the current row count.
                isLoadingMore = true;
                isRefreshing = false;
                mPresenter.loadMessages();
            }
        }, mRecyclerView);
        initEmptyView();
        adapter.setOnItemActionListener(new InformationAdapter.OnItemActionListener() {
            @Override
            public void onItemChecked(InformationInfo info) {
                // Flips the row's checked state by its id.
                adapter.setChecked(info.getId(), !info.isChecked());
            }

            @Override
            public void onItemDelete(InformationInfo info) {
                // Deletes one row: it sends the id, removes the row locally if it is still listed,
                // then refreshes the mode so an emptied list disables the button.
                mPresenter.deleteMessages(info.getId());
                // delete one
                if (adapter.getData().contains(info)) {
                    adapter.remove(adapter.getData().indexOf(info));
                }
                updateEditMode();
            }
        });

        // bottom checkbox click
        mRbAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox state after the click decides whether every row is checked or
                // unchecked.
                if (mRbAllSelect.isChecked()) {
                    adapter.selectAll();
                } else {
                    adapter.unselectAll();
                }
            }
        });

    }

    @Override
    public void initView() {

        // The adapter is created here; initData, updateEditMode and the listeners all use this one
        // instance.
        adapter = new InformationAdapter();
        mRecyclerView.setAdapter(adapter);

    }
}
