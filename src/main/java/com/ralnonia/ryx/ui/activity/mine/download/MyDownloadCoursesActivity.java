/*
 * Shows the logged-in user's finished offline downloads as a list of course groups, one per pid,
 * with a banner for the item still downloading and the device's free and total storage. setupViews
 * builds the adapter and DownloadDbHelper. loadData reads both download lists on a background
 * thread and hands the grouped result to the UI thread. The title bar's right button toggles an
 * edit mode, in which rows are checked and then deleted through the Polyv downloader and the
 * database. EventBus events keep the banner and the list current as downloads start, progress,
 * finish or are removed elsewhere.
 */
package com.ralnonia.ryx.ui.activity.mine.download;

import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.neo.duan.mvp.presenter.Presenter;
import com.neo.duan.util.EventBusUtils;
import com.neo.duan.util.Logger;
import com.neo.duan.ui.widget.DividerItemDecoration;
import com.neo.duan.ui.widget.app.CommonTitleBarView;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.event.DownloadHolder;
import com.ralnonia.ryx.event.DownloadSuccessHolder;
import com.ralnonia.ryx.event.LabelHolder;
import com.ralnonia.ryx.event.SelectionHolder;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.entity.DownloadCourseInfo;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.download.DownloadCourseAdapter;
import com.ralnonia.ryx.ui.view.emptyview.NormalEmptyView;
import com.ralnonia.ryx.utils.StorageInfo;
import com.ralnonia.ryx.utils.download.DownloadDbHelper;
import com.ralnonia.ryx.utils.download.DownloadItem;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDownloadCoursesActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rl_downloading)
    RelativeLayout rlDownloading;
    @BindView(R.id.tv_downloading)
    TextView tvDownloading;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.bt_check_all)
    Button btCheckAll;
    @BindView(R.id.bt_delete)
    Button btDelete;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.tv_avail_num)
    TextView tv_avail_num;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;

    DownloadCourseAdapter adapter;
    private NormalEmptyView emptyView;
    private DownloadDbHelper downloadRepository;
    /**
     * True while rows can be checked for deletion; only setEditMode and onBackPressed change it.
     */
    private boolean editMode = false;
    /**
     * Value the next check-all press writes to every row: true checks all rows and false clears
     * them. It flips on each press and goes back to true whenever edit mode is left.
     */
    private boolean selectAllFlag = true;


    /**
     * 判断是否有勾选item
     */
    private boolean hasCheckedItem() {
        boolean hasChecked = false;
        for (DownloadCourseInfo childNode : adapter.getData()) {
            if (childNode.isChecked()) {
                hasChecked = true;
                break;
            }
        }
        return hasChecked;
    }

    /**
     * 获取选中item的数量
     */
    private int getCheckedCount() {
        int count = 0;
        for (DownloadCourseInfo childNode : adapter.getData()) {
            if (childNode.isChecked()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Takes the current edit state, not the wanted one. True leaves edit mode: it hides the button
     * bar, clears every check and sets the title back to "编辑". False enters edit mode: it shows
     * the bar and sets the title to "取消". Because editMode ends as !flag, setEditMode(editMode)
     * always toggles.
     */
    private void setEditMode(boolean flag) {
        BaseQuickAdapter mAdapter = adapter;
        llButton.setVisibility(flag ? View.GONE : View.VISIBLE);
        btDelete.setEnabled(hasCheckedItem());
        if (flag) {
            setRightTitle(true, "编辑");
            adapter.setEditMode(0);
            for (DownloadCourseInfo groupNode : adapter.getData()) {
                groupNode.setChecked(false);
            }
            selectAllFlag = true;
        } else {
            setRightTitle(true, "取消");
            adapter.setEditMode(1);
        }
        mAdapter.notifyDataSetChanged();
        editMode = !flag;
    }

    /**
     * Called again after deletions and finished downloads, because both change free space. The
     * value is shown in the platform's human-readable size units.
     */
    private void updateAvailableSpace(){
        long availableSpace = StorageInfo.getExternalAvailableSpace();
        tv_avail_num.setText(Formatter.formatFileSize(this, availableSpace));
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_my_download_courses);
    }

    @Override
    public void loadData() {
        showLoading();
        // A new single-thread executor per call keeps the database reads off the UI thread. The
        // shutdown below lets the one queued task finish and then ends the thread.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                List<DownloadItem> itemList = downloadRepository.getDownloadedList(RyxApplication.getInstance().getLoginUserId());
                List<DownloadItem> downloadingItems =downloadRepository.getDownloadingList(RyxApplication.getInstance().getLoginUserId());
                final List<DownloadCourseInfo> groups = new ArrayList<>();
                // The banner shows only the title of the last entry in the downloading list. With
                // no entries, the banner keeps whatever visibility it already has.
                if (downloadingItems.size() != 0) {
                    final String downloadingName = downloadingItems.get(downloadingItems.size() - 1).getTitle();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rlDownloading.setVisibility(View.VISIBLE);
                            tvDownloading.setText(String.valueOf("正在下载：" + downloadingName));
                        }
                    });
                }

                // Groups downloaded items by pid in order of first appearance. Items with pids A,
                // B, A give two groups, and A holds the first and third item. A group is created
                // only when no existing group matches, so each pid has one group and the inner
                // loop adds each item at most once.
                for (DownloadItem info : itemList) {
                    boolean hasPid = false;
                    for (DownloadCourseInfo group : groups) {
                        if (group.getPid().equals(info.getPid())) {
                            group.addSubItem(info);
                            hasPid = true;
                        }
                    }
                    if (!hasPid) {
                        boolean isPicked = false;
                        DownloadCourseInfo groupNode = new DownloadCourseInfo();
                        groupNode.setPid(info.getPid());
                        groupNode.setName(info.getCourseName());
                        groupNode.addSubItem(info);
                        groupNode.setImageUrl(info.getImageUrl());
                        // A fromDirect value of 1 marks the group as picked; any other value
                        // leaves it unpicked.
                        if (info.getFromDirect() == 1) {
                            isPicked = true;
                        } else {
                            isPicked = false;
                        }
                        groupNode.setFromDirect(isPicked);
                        groups.add(groupNode);
                    }
                }

                // Adapter data is replaced only here on the UI thread, after the full grouping is
                // built.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setNewData(groups);
                        if (adapter.getData().size() == 0){
                            setRightTitle(false, "编辑");
                        }
                        emptyView.showText();
                        hideLoading();
                    }
                });
            }
        });
        // Ends the executor's thread once the single task has run; it does not wait for the task.
        executor.shutdown();
    }

    @Override
    public void initTitleBar() {
        setCenterTitle(true, "离线课程", R.color.common_black);
        setLeftTitle(true, "返回");
        setRightTitle(true, "编辑");
        setOnNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onNavRight() {
                // Passing the current state makes each press toggle edit mode on or off.
                setEditMode(editMode);
            }
        });
    }

    @Override
    public void initViews() {
        // Registers the EventBus subscriptions below; onDestroy unregisters them.
        registerEventBus();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.line_divider));
    }

    @OnClick(R.id.rl_downloading)
    public void downingClick(){
        Navigator.getInstance().openMyDownloadingDetail(this);
    }

    @Override
    public void setupViews() {
        // Pull-to-refresh and load-more are turned off, so the layout only provides overscroll
        // drag.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollDrag(true);
        adapter = new DownloadCourseAdapter();
        adapter.setOnItemClickListener(this);
        emptyView = new NormalEmptyView(mContext);
        emptyView.setText("当前没有离线课程");
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
        // loadData, onDelete and onDownloadSuccess all read the download database through this
        // helper.
        downloadRepository = new DownloadDbHelper(this);
        updateAvailableSpace();
        // Total capacity is read once here, while free space is refreshed by updateAvailableSpace.
        long availableSpace = StorageInfo.getExternalTotalSpaceRaw();
        tv_total_num.setText(Formatter.formatFileSize(this, availableSpace));
    }

    @Override
    public void onBackPressed() {
        // Back while editing leaves edit mode, with the same steps as setEditMode(true), instead
        // of closing the screen.
        if (editMode) {
            BaseQuickAdapter mAdapter = adapter;
            llButton.setVisibility(View.GONE);
            btDelete.setEnabled(hasCheckedItem());
            setRightTitle(true, "编辑");
            adapter.setEditMode(0);
            for (DownloadCourseInfo groupNode : adapter.getData()) {
                groupNode.setChecked(false);
            }
            selectAllFlag = true;
            mAdapter.notifyDataSetChanged();
            editMode = !editMode;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter passed in, which is the one setupViews registered this listener
        // on.
        DownloadCourseInfo courseInfo = (DownloadCourseInfo) adapter.getData().get(position);
        if (editMode) {
            courseInfo.setChecked(!courseInfo.isChecked());
            adapter.notifyItemChanged(position);
        } else {
            Navigator.getInstance().openMyDownloadedDetail(mContext, courseInfo);
        }
        // Refreshed after every click, so Delete is enabled only while at least one row is
        // checked.
        btDelete.setEnabled(hasCheckedItem());
    }

    /**
     * 全选/反选
     */
    @OnClick(R.id.bt_check_all)
    public void onCheckAll() {
        // With selectAllFlag true, every row is checked; with false, every row is cleared. The
        // next press does the opposite.
        for (DownloadCourseInfo groupNode : adapter.getData()) {
            groupNode.setChecked(selectAllFlag);
        }
        selectAllFlag = !selectAllFlag;
        adapter.notifyDataSetChanged();
        btDelete.setEnabled(hasCheckedItem());
    }

    /**
     * 删除操作
     */
    @OnClick(R.id.bt_delete)
    public void onDelete() {
        // An empty list has nothing to delete, so only the button state and the loading indicator
        // are reset.
        if (adapter.getData().size() == 0) {
            btDelete.setEnabled(hasCheckedItem());
            hideLoading();
            return;
        }
        int num = getCheckedCount();
        int count = 0;
        showLoading();
        // Walks rows from last to first, so removing a group at a higher position does not shift
        // the positions still to be visited.
        for (int i = adapter.getData().size() - 1; i >= 0; i--) {
            DownloadCourseInfo group = adapter.getItem(i);
            if (group != null && group.isChecked()) {
                count++;
                // index numbers the checked groups in visit order. With checked rows at positions
                // 4 and 1, num is 2, row 4 gets index 1 and row 1 gets index 2. Only the last item
                // of row 1 then closes edit mode below.
                final int index = count;
                List<DownloadItem> listDownloaders = group.getSubItem();
                Iterator<DownloadItem> downloadIterator = listDownloaders.iterator();
                while (downloadIterator.hasNext()) {
                    DownloadItem downloader = downloadIterator.next();
                    try {
                        // An item leaves the database and its group's list only when Polyv reports
                        // its video deleted. On a false result or an exception the item stays, and
                        // so does its group's row. Each removed item is also announced through a
                        // DownloadHolder event.
                        if (PolyvDownloaderManager.clearPolyvDownload(downloader.getVid(), downloader.getBitrate()).deleteVideo()){
                            downloadRepository.delete(downloader);
                            DownloadHolder holder = new DownloadHolder(downloader, false);
                            EventBusUtils.post(holder);
                            downloadIterator.remove();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }finally {
                        // Runs after each item, whether it succeeded or not. Once the group's list
                        // is empty, the row is looked up again with indexOf at that moment, not by
                        // i, and removed.
                        if (listDownloaders.size() == 0){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    int pos = adapter.getData().indexOf(group);
                                    adapter.remove(pos);

                                }
                            });
                        }
                        // onDelete runs on the UI thread, so runOnUiThread executes these at once,
                        // in step with the loop.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Logger.log("Index", "count：" + index + "---num：" + num);
                                // True only for the final item of the last checked group. It then
                                // leaves edit mode, disables the right title when no rows remain,
                                // and refreshes free space. hideLoading runs after every item.
                                if (index == num && !downloadIterator.hasNext()) {
                                    setEditMode(editMode);
                                    if(adapter.getData().size() == 0){
                                        setRightEnabled(false);
                                    }
                                    updateAvailableSpace();
                                }
                                hideLoading();
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        unregisterEventBus();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadDelete(DownloadHolder holder) {
        // Only events whose getAutoStart() is true are acted on; all others return at once.
        if (holder != null) {
            if (!holder.getAutoStart()) {
                return;
            } else {
                final DownloadItem download = holder.getDownloader();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Goes from the last position down, so removing a group keeps lower
                        // positions valid. Positions where getItem yields null, or whose pid
                        // differs, are skipped.
                        for (int i = adapter.getItemCount() - 1; i >= 0; i--) {
                            DownloadCourseInfo item = adapter.getItem(i);
                            if (item != null && item.getPid().equals(download.getPid())) {
                                List<DownloadItem> itemList = item.getSubItem();
                                // Every sub-item with the event's vid is removed. Counting down
                                // means removals do not skip entries.
                                for (int j = itemList.size() - 1; j >= 0; j--) {
                                    if (itemList.get(j).getVid().equals(download.getVid())) {
                                        itemList.remove(j);
                                    }
                                }

                                if (itemList.size() == 0){
                                    final int p = i;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The bounds check keeps the removal from running
                                            // against a list that has become shorter than p.
                                            if (p < adapter.getData().size()){
                                                adapter.remove(p);
                                            }

                                        }
                                    });
                                } else {
                                    final int p = i;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A group that still has items is only redrawn.
                                            adapter.notifyItemChanged(p);
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadDone(SelectionHolder holder){
        // Any SelectionHolder hides the downloading banner.
        rlDownloading.setVisibility(View.GONE);
    }

    /**
     * No thread mode is given, so this runs on the posting thread. onDownloading also receives
     * every LabelHolder and sets the same text on the main thread.
     */
    @Subscribe
    public void onDownloadStart(LabelHolder holder){
        if (holder != null){
            rlDownloading.setVisibility(View.VISIBLE);
            String name = holder.getLabel();
            tvDownloading.setText(String.valueOf("正在下载：" + name));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloading(LabelHolder holder){
        if (holder != null){
            String name = holder.getLabel();
            tvDownloading.setText(String.valueOf("正在下载：" + name));
        }
    }

    //下载完成，修改列表数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadSuccess(DownloadSuccessHolder holder) {
        if (holder != null) {
            String pid = holder.getPid();
            boolean isNewPid = true;
            DownloadItem item = holder.getDownloader();
            // Adds the finished item to the group with its pid, unless an item with the same vid
            // is already there, so a repeated event adds nothing. isNewPid stays true only when no
            // group matches the pid.
            for (DownloadCourseInfo group : adapter.getData()) {
                if (group.getPid().equals(pid)) {
                    boolean isExist = false;
                    for (DownloadItem downloadItem : group.getSubItem()) {
                        if (downloadItem.getVid().equals(item.getVid())) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        group.addSubItem(item);
                    }
                    isNewPid = false;
                }
            }

            // A new group is appended straight to the adapter's data list, and
            // notifyDataSetChanged below draws it.
            if (isNewPid) {
                List<DownloadItem> list = new ArrayList<>();
                list.add(item);
                boolean isPicked = false;
                if (item.getFromDirect() == 1) {
                    isPicked = true;
                } else {
                    isPicked = false;
                }
                CourseInfo courseInfo = new DownloadCourseInfo(list, pid, item.getCourseName(), isPicked);
                courseInfo.setImageUrl(item.getImageUrl());
                ((List) adapter.getData()).add(courseInfo);
                Log.e("我的列表","添加条目");
            }

            // The banner hides once the database reports no downloads still in progress for the
            // user.
            if (downloadRepository.getDownloadingCount(RyxApplication.getInstance().getLoginUserId()) == 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rlDownloading.setVisibility(View.GONE);
                    }
                });
            }

            // Re-enables the right title, which the delete path disables when the list empties,
            // then redraws rows and refreshes free space.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setRightEnabled(true);
                    adapter.notifyDataSetChanged();
                    updateAvailableSpace();
                }
            });
        }
    }
}
