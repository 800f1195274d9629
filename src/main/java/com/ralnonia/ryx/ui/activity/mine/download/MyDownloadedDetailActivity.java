/*
 * Shows the downloaded lessons of one course, taken from the intent extra "model", and lets the
 * user play, multi-select and delete them. loadData sorts the items by their numeric sort value,
 * gives them to the adapter and starts the presenter task. The TaskContract.View callbacks
 * showTaskList and hideTaskList write each item's expireDay string, which onItemClick reads to
 * decide whether playback is allowed. Expiry times are kept per video id and login user through
 * DownloadDbHelper, with the "downloadInfo" SpManager store used when no database row is updated.
 * Edit mode is state shared by the title bar button, the back key, check-all, delete and row
 * clicks.
 */
package com.ralnonia.ryx.ui.activity.mine.download;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.neo.duan.ui.widget.DividerItemDecoration;
import com.neo.duan.ui.widget.app.CommonTitleBarView;
import com.neo.duan.util.EventBusUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.entity.DownloadCourseInfo;
import com.ralnonia.ryx.entity.SubCourseInfo;
import com.ralnonia.ryx.entity.jsonObject.OnlineCourseDetailJson;
import com.ralnonia.ryx.event.DownloadHolder;
import com.ralnonia.ryx.event.DownloadSuccessEvent;
import com.ralnonia.ryx.contract.TaskContract;
import com.ralnonia.ryx.presenter2.ShopPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.download.DownloadDetailDownloadedAdapter;
import com.ralnonia.ryx.utils.SpManager;
import com.ralnonia.ryx.utils.download.DownloadDbHelper;
import com.ralnonia.ryx.utils.download.DownloadItem;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;

public class MyDownloadedDetailActivity extends BaseActivity<TaskContract.Presenter> implements TaskContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.srl_download)
    SmartRefreshLayout srl_download;
    @BindView(R.id.rlv_download_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_more)
    TextView tvMore;

    @BindView(R.id.ll_button)
    LinearLayout llButton;

    @BindView(R.id.bt_check_all)
    Button btCheckAll;
    @BindView(R.id.bt_delete)
    Button btDelete;

    private DownloadDetailDownloadedAdapter downloadAdapter;

    /**
     * Written to the database in hideTaskList once a stored expiry time has passed; a later
     * hideTaskList that reads -999 skips the day count and leaves expireDay at 0.
     */
    public static final int EXPIRE_NEVER = -999;
    /**
     * Set by loadData from the intent and read by the task callbacks, item clicks and getTaskType.
     */
    private DownloadCourseInfo courseInfo;
    DownloadDbHelper downloadDao;
    /**
     * Mirrors the adapter's edit mode: false goes with setEditMode(0), true with setEditMode(1).
     */
    private boolean isEditMode = false;
    /**
     * The value the next check-all press applies to every item; it is reset to true on each exit
     * from edit mode, so the first press checks all and the second clears all.
     */
    private boolean isAllChecked = true;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_download_detail);
    }

    @Override
    public void initTitleBar() {
        showTitle(true, "离线下载", R.color.common_black);
        showLeftText(true, "返回");
        showRightText(true, "编辑");

        // Toggles edit mode. isEditMode is flipped only at the end, so each branch reads the old
        // mode: from false the button bar appears and the adapter enters mode 1; from true the bar
        // hides, every check is cleared and isAllChecked is reset.
        setOnNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onNavRightClick() {
                llButton.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
                btDelete.setEnabled(hasCheckedItem());
                if (isEditMode) {
                    showRightText(true, "编辑");
                    downloadAdapter.setEditMode(0);
                    for (DownloadItem downloadItem : downloadAdapter.getData()) {
                        downloadItem.setChecked(false);
                    }
                    isAllChecked = true;
                } else {
                    showRightText(true, "取消");
                    downloadAdapter.setEditMode(1);
                }
                downloadAdapter.notifyDataSetChanged();
                isEditMode = !isEditMode;
            }
        });
    }

    /**
     * Linear scan of the adapter data; an empty list gives false, which keeps the delete button
     * disabled.
     */
    private boolean hasCheckedItem() {
        for (DownloadItem downloadItem : downloadAdapter.getData()) {
            if (downloadItem.isChecked()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public TaskContract.Presenter createPresenter() {
        return new ShopPresenter(this);
    }

    @Override
    public void initData() {
        refreshData();
    }

    @Override
    public void initListener() {
        // Pull-to-refresh reloads the intent data and starts the presenter task again; the spinner
        // is stopped in hideLoading.
        srl_download.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        downloadAdapter = new DownloadDetailDownloadedAdapter();
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.line_divider));
        mRecyclerView.setAdapter(downloadAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        // downloadDao stays null until this runs, and both the task callbacks and deletions depend
        // on it.
        downloadDao = new DownloadDbHelper(mContext);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also ends the pull-to-refresh animation, so every hideLoading call stops the spinner.
        srl_download.finishRefresh();
    }

    @Override
    public void onBackPressed() {
        // Inside edit mode, back performs the same reset as the title bar button instead of
        // closing the screen; only outside edit mode does it finish.
        if (isEditMode) {
            llButton.setVisibility(View.GONE);
            btDelete.setEnabled(hasCheckedItem());
            showRightText(true, "编辑");
            downloadAdapter.setEditMode(0);
            for (DownloadItem downloadItem : downloadAdapter.getData()) {
                downloadItem.setChecked(false);
            }
            isAllChecked = true;
            downloadAdapter.notifyDataSetChanged();
            isEditMode = !isEditMode;
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.bt_check_all)
    public void onCheckAll() {
        // Example: with isAllChecked true every item is checked and the flag becomes false, so the
        // next press unchecks them all.
        for (DownloadItem downloadItem : downloadAdapter.getData()) {
            downloadItem.setChecked(isAllChecked);
        }
        isAllChecked = !isAllChecked;
        downloadAdapter.notifyDataSetChanged();
        btDelete.setEnabled(hasCheckedItem());
    }

    @OnClick(R.id.bt_delete)
    public void onDelete() {
        showLoading();
        // A single background thread runs the deletions one at a time, in the order they were
        // queued.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            int itemCount = downloadAdapter.getItemCount();
            // Walks from the end; each task later finds its item by identity with indexOf, because
            // earlier removals shift positions.
            for (int i = itemCount - 1; i >= 0; --i) {
                final DownloadItem item = downloadAdapter.getItem(i);
                if (item.isChecked()) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Removes the video files through the Polyv downloader; the database
                            // row and the list entry are removed only when that reports success,
                            // so a failed delete leaves the item listed.
                            if (PolyvDownloaderManager.clearPolyvDownload(item.getVid(), item.getBitrate()).deleteVideo()) {
                                // 删除数据库中视频信息
                                downloadDao.delete(item);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // On the UI thread, posts a DownloadHolder event for the
                                        // deleted item to EventBus subscribers, then removes the
                                        // item from the adapter.
                                        EventBusUtils.post(new DownloadHolder(item));
                                        int indexOf = downloadAdapter.getData().indexOf(item);
                                        downloadAdapter.remove(indexOf);
                                    }
                                });
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // shutdown refuses new tasks but lets queued deletions finish; the reset below is
            // posted as soon as the loop ends, not when those tasks complete.
            executor.shutdown();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Leaves edit mode: isEditMode is true when this runs from the edit bar, so
                    // the bar hides, and checks and flags are reset as on the other exit paths.
                    llButton.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
                    btDelete.setEnabled(hasCheckedItem());
                    showRightText(true, "编辑");
                    downloadAdapter.setEditMode(0);
                    downloadAdapter.notifyDataSetChanged();
                    for (DownloadItem downloadItem : downloadAdapter.getData()) {
                        downloadItem.setChecked(false);
                    }
                    isAllChecked = true;
                    isEditMode = false;
                    hideLoading();
                }
            });
        }
    }

    @Override
    public void showTaskList(Object o) {
        hideLoading();
        // The argument must be an OnlineCourseDetailJson, or the cast throws ClassCastException.
        OnlineCourseDetailJson data = (OnlineCourseDetailJson) o;
        List<SubCourseInfo> subcourses = data.getSubcourses();

        // Hides the "more" link when the course's lesson count equals the number of downloaded
        // items, for example 12 lessons and 12 downloads.
        if (data.getCourse().getSubCount() == courseInfo.getSubItem().size()) {
            tvMore.setVisibility(View.GONE);
        } else {
            tvMore.setVisibility(View.VISIBLE);
        }

        // Matches downloaded items to server lessons by video id; an item with no match keeps its
        // current expireDay.
        for (DownloadItem item : courseInfo.getSubItem()) {
            for (SubCourseInfo subCourseInfo : subcourses) {
                if (subCourseInfo.getCourse().getVid().equals(item.getVid())) {
                    // Free lessons, marked by the item flag or by a zero price, get -2, which
                    // onItemClick treats as playable with no time limit.
                    if (item.getFreeFlag() == 1L || subCourseInfo.getCourse().getPrice() == 0) {
                        subCourseInfo.setExpire_day(-2);
                    }

                    // For a video id already in the SP store, the server value is copied
                    // unchanged; otherwise a server value of 0 becomes -1, which onItemClick
                    // treats as expired.
                    if (SpManager.getInstance("downloadInfo").contains(item.getVid())) {
                        item.setExpireDay(String.valueOf(subCourseInfo.getExpire_day()));
                    } else {
                        if (subCourseInfo.getExpire_day() == 0) {
                            item.setExpireDay(String.valueOf(-1));
                        } else {
                            item.setExpireDay(String.valueOf(subCourseInfo.getExpire_day()));
                        }
                    }

                    // Stores the current time plus expire_day days as the expiry for this video
                    // and user; for example, 7 stores a time one week ahead.
                    int i = downloadDao.updateExpireTime(item.getVid(), RyxApplication.getInstance().getLoginUserId(), getDateMillisAfterDays(subCourseInfo.getExpire_day()));
                    // 数据库没有更新任何记录时，改存到SP中
                    if (i == 0) {
                        saveExpireInfo(item.getVid(), subCourseInfo.getExpire_day());
                    }
                }
            }
        }
        downloadAdapter.notifyDataSetChanged();
        hideLoading();
    }

    /**
     * Fallback store, keyed by video id, holding an expiry time and an active flag. An id already
     * present is always overwritten, with the flag false for 0 or fewer days. A new id is written
     * only for a positive day count, so -2 or 0 for an unknown id writes nothing.
     */
    private void saveExpireInfo(String vid, int expireDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, expireDay);
        long expireTimeMillis = calendar.getTimeInMillis();

        if (SpManager.getInstance("downloadInfo").contains(vid)) {
            SpManager.getInstance("downloadInfo").putLong(vid, expireTimeMillis);
            SpManager.getInstance("downloadInfo").putBoolean(vid, expireDay <= 0 ? false : true);
        } else if (expireDay > 0) {
            SpManager.getInstance("downloadInfo").putLong(vid, expireTimeMillis);
            SpManager.getInstance("downloadInfo").putBoolean(vid, expireDay <= 0 ? false : true);
        }
    }

    @Override
    public void hideTaskList() {
        hideLoading();

        // Recomputes each item's remaining days from stored times; -2 items are skipped and every
        // other item starts from 0, which onItemClick treats as expired.
        for (DownloadItem item : courseInfo.getSubItem()) {
            // expireDay must hold an integer string, or parseInt throws.
            int expireDay = Integer.parseInt(item.getExpireDay());
            // -2 表示不过期，保持原值
            if (expireDay == -2) {
                continue;
            }
            expireDay = 0;
            long expireTimeMillis = downloadDao.getExpireTime(item.getVid(), RyxApplication.getInstance().getLoginUserId());
            // -2 from the database sends the lookup to the SP store, where a missing flag counts
            // as true and a missing time gives -1 days.
            if (expireTimeMillis == -2) {
                // 从SP中查询
                if (SpManager.getInstance("downloadInfo").getBoolean(item.getVid(), true)) {
                    expireTimeMillis = SpManager.getInstance("downloadInfo").getLong(item.getVid(), -1L);
                    if (expireTimeMillis == -1) {
                        expireDay = -1;
                    } else {
                        // 判断是否过期
                        long expireTime = expireTimeMillis - Calendar.getInstance().getTimeInMillis();
                        if (expireTime > 0) {
                            // Partial days round up: 36 hours left is 1.5 days, shown as 2. A time
                            // already past sets the flag false and leaves 0.
                            expireDay = (int) Math.ceil(expireTime / 24. / 60 / 60 / 1000);
                        } else {
                            SpManager.getInstance("downloadInfo").putBoolean(item.getVid(), false);
                        }
                    }
                }
            } else if (expireTimeMillis != -999) {
                long expireTime = expireTimeMillis - Calendar.getInstance().getTimeInMillis();
                // Unlike the SP branch, exactly zero milliseconds left is accepted here and gives
                // 0 days.
                if (expireTime >= 0) {
                    expireDay = (int) Math.ceil(expireTime / 24. / 60 / 60 / 1000);
                } else {
                    // 已过期，记为 -999
                    downloadDao.updateExpireTime(item.getVid(), RyxApplication.getInstance().getLoginUserId(), EXPIRE_NEVER);
                }
            }

            item.setExpireDay(String.valueOf(expireDay));
        }

        downloadAdapter.notifyDataSetChanged();
    }

    @Override
    public String getTaskType() {
        // Empty until loadData has set courseInfo.
        return courseInfo != null ? courseInfo.getPid() : "";
    }

    @Override
    public void loadData() {
        // The intent must carry a DownloadCourseInfo under "model"; each call reloads it and
        // replaces the adapter's data.
        courseInfo = (DownloadCourseInfo) getIntent().getSerializableExtra("model");
        List<DownloadItem> catalogNodes = courseInfo.getSubItem();
        Collections.sort(catalogNodes, new Comparator<DownloadItem>() {
            @Override
            public int compare(DownloadItem o1, DownloadItem o2) {
                // Ascending by the numeric value of the sort string, so "2" comes before "10"; a
                // non-numeric value throws.
                return Integer.parseInt(o1.getSort()) - Integer.parseInt(o2.getSort());
            }
        });
        downloadAdapter.setNewData(catalogNodes);
        downloadAdapter.setOnItemClickListener(this);
        mPresenter.startTask();
    }

    /**
     * Example: days = 7 gives the current time one week ahead, and negative days give a time in
     * the past.
     */
    private long getDateMillisAfterDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    /**
     * EventBus handler for a finished download: adds the item, re-sorts in the same numeric order
     * as loadData, and hides the "more" link once the list holds every lesson of the course.
     */
    @Subscribe
    public void onDownloadSuccess(final DownloadSuccessEvent item) {
        if (item != null) {
            DownloadItem task = item.getTask();
            downloadAdapter.getData().add(task);
            Collections.sort(downloadAdapter.getData(), new Comparator<DownloadItem>() {
                @Override
                public int compare(DownloadItem o1, DownloadItem o2) {
                    return Integer.parseInt(o1.getSort()) - Integer.parseInt(o2.getSort());
                }
            });
            downloadAdapter.notifyDataSetChanged();
            if (courseInfo.getSubCount() == downloadAdapter.getItemCount()) {
                tvMore.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DownloadItem item = downloadAdapter.getData().get(position);
        // In mode 0, an expireDay above 0 or exactly -2 opens the player at this position, and 0,
        // -1 or any other value shows the expired toast; in edit mode the row's check is toggled
        // instead.
        if (downloadAdapter.getEditMode() == 0) {
            DownloadItem download = courseInfo.getSubItem().get(position);
           if (Integer.parseInt(download.getExpireDay()) > 0){
               Navigator.getInstance().openPolyvPlayer(mContext, courseInfo, position);
           }else if (Integer.parseInt(download.getExpireDay()) == -2){
               Navigator.getInstance().openPolyvPlayer(mContext, courseInfo, position);
           }
           else{
               Toast.makeText(this, "该课程已过期", Toast.LENGTH_SHORT).show();
           }
        } else {
            item.setChecked(!item.isChecked());
            downloadAdapter.notifyItemChanged(position);
        }
        // Runs in both modes, so the delete button tracks whether anything is checked.
        btDelete.setEnabled(hasCheckedItem());
    }

    @OnClick(R.id.tv_more)
    public void onMoreClick() {
        // Opens the download list for this course id and passes on the isFromDirect flag.
        Navigator.getInstance().openDownloadListById(mContext, courseInfo.getPid(), courseInfo.isFromDirect());
    }
}
