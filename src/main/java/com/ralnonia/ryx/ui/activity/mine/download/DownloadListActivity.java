/*
 * Builds the offline-download list for one course and starts Polyv SDK downloads for the
 * subcourses the user checks. The course detail comes from the intent, or the presenter fetches it
 * by id and hands it to showCourseDetail. loadCourseData then builds one SubCourseDownloadInfo per
 * subcourse on worker threads and gives the sorted list to the adapter on the UI thread. Each item
 * has a status: 0 means not downloaded and selectable, 2 means downloading and 1 means downloaded.
 * downloadItem writes a database record and registers a progress listener before it starts each
 * download. EventBus handlers and the download listeners update the statuses and the title-bar
 * icon afterwards.
 */
package com.ralnonia.ryx.ui.activity.mine.download;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener;
import com.easefun.polyvsdk.download.util.PolyvDownloaderUtils;
import com.easefun.polyvsdk.download.vo.PolyvDownloaderVideoVO;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.neo.duan.ui.widget.app.CommonTitleBarView;
import com.neo.duan.util.EventBusUtils;
import com.neo.duan.util.Logger;
import com.neo.duan.util.PermissionHelper;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.entity.SubCourseDownloadInfo;
import com.ralnonia.ryx.entity.SubCourseInfo;
import com.ralnonia.ryx.entity.jsonObject.OnlineCourseDetailJson;
import com.ralnonia.ryx.event.DownloadHolder;
import com.ralnonia.ryx.event.DownloadSuccessHolder;
import com.ralnonia.ryx.event.LabelHolder;
import com.ralnonia.ryx.event.SelectionHolder;
import com.ralnonia.ryx.contract.RewardContract;
import com.ralnonia.ryx.presenter2.NoticePresenter;
import com.ralnonia.ryx.ui.activity.PermissionsActivity;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.download.DownloadListAdapter;
import com.ralnonia.ryx.utils.download.DownloadDbHelper;
import com.ralnonia.ryx.utils.download.DownloadItem;
import com.ralnonia.ryx.utils.download.PolyvDLNotificationService;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 课程下载列表
 */
public class DownloadListActivity extends BaseActivity<RewardContract.Presenter> implements BaseQuickAdapter.OnItemClickListener, RewardContract.View {

    @BindView(R.id.srl_download)
    SmartRefreshLayout srl_download;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rlv_download_list)
    RecyclerView rlv_download_list;
    @BindView(R.id.bt_check_all)
    Button bt_check_all;
    @BindView(R.id.bt_download)
    Button bt_download;

    private PermissionHelper permissionHelper = null;

    ///////////////////////////////////////////////////////////////////////////
    // 下载相关数据
    ///////////////////////////////////////////////////////////////////////////

    private DownloadListAdapter adapter;
    //传过来的实体类,用于放数据
    private OnlineCourseDetailJson courseDetail;
    /**
     * When true, every item takes its buy flag from the course detail, downloads use expire day
     * -2, and the flag is passed to the database record.
     */
    private boolean fromDirect;
    //要下载的课程列表
    private List<SubCourseDownloadInfo> downloadInfos = new CopyOnWriteArrayList<>();
    /**
     * Request code sent to the permission screen and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_PERMISSION = 0;

    /**
     * Created in initListener. getVideoStatus, refreshDownloadButton and downloadItem all read it.
     */
    private DownloadDbHelper downloadDbHelper;
    private ServiceConnection serviceConnection;
    /**
     * Null until the bind callback fires. Every use checks for null, so until then no notification
     * is shown or updated.
     */
    private PolyvDLNotificationService notificationService;
    /**
     * Flipped only by the check-all button. Clicking a single item does not change it.
     */
    private boolean allChecked;
    /**
     * Set only when no course detail was passed in. getCourseId returns it to the presenter.
     */
    private String courseId;

    //是否有单个选中的单课,有选中true,否则false
    private boolean hasCheckedItem() {
        // Stops at the first checked item. An empty list gives false, and callers use that to
        // disable the download button.
        boolean result = false;
        for (SubCourseDownloadInfo info : this.downloadInfos) {
            if (info.isChecked()) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Counts the database downloads for this course and the logged-in user, then redraws the right
     * icon. The final flag is true only when the count is above zero. It returns early while the
     * detail is missing, because the course id is read from it.
     */
    private void refreshDownloadButton() {
        if (courseDetail == null) {
            return;
        }

        int count = this.downloadDbHelper.getDownloadCount(String.valueOf(courseDetail.getCourse().getId()), RyxApplication.getInstance().getLoginUserId());
        Drawable img_right = ContextCompat.getDrawable(context, R.mipmap.lixian_01);
        if (count > 0) {
            setRightButton(true, "", img_right, 22, 18, true);
        } else {
            setRightButton(true, "", img_right, 22, 18, false);
        }
    }

    //加载所有的课程列表
    private void loadCourseData() {
        // There is nothing to load until the detail arrives from the intent or from
        // showCourseDetail.
        if (courseDetail == null) {
            return;
        }
        // Paired with the hideLoading call that runs on the UI thread after the last item is
        // added.
        showLoading();
        //设置标题
        String title = this.courseDetail.getCourse().getTitle();
        tv_title.getPaint().setFakeBoldText(true);
        tv_title.setText(title);

        final List<SubCourseInfo> subCourses = this.courseDetail.getSubcourses();
        //多线程加载课程列表
        ExecutorService executorService = Executors.newFixedThreadPool(8);
        // A new pool of eight threads is made on every call. Each subcourse gets its own task.
        for (final SubCourseInfo subCourse : subCourses) {
            executorService.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        Video video = null;
                        //读取视频的信息
                        synchronized (DownloadListActivity.class) {
                            // Locking on the class object lets only one thread at a time, across
                            // all instances, read video JSON through the SDK. A failure leaves
                            // video null.
                            try {
                                video = PolyvSDKUtil.loadVideoJSON2Video(subCourse.getCourse().getVid());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        SubCourseDownloadInfo info = new SubCourseDownloadInfo();
                        // Direct entry uses the course-wide buy flag. Otherwise each subcourse's
                        // own flag is used.
                        if (fromDirect) {
                            info.setBuy(DownloadListActivity.this.courseDetail.isBuyFlag());
                        } else {
                            info.setBuy(subCourse.isBuy());
                        }
                        //设置各种属性
                        info.setChecked(subCourse.isChecked());
                        info.setCourse(subCourse.getCourse());
                        info.setExpire_day(subCourse.getExpire_day());
                        info.setSort(subCourse.getSort());
                        // If the status lookup throws, the status is left unset on the new info.
                        try {
                            info.setStatus(DownloadListActivity.this.getVideoStatus(subCourse.getCourse().getVid()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This overrides the subcourse's checked flag set above, so every item
                        // starts unchecked.
                        info.setChecked(false);
                        // A null video is only logged, by sort number. downloadItem skips items
                        // without a video.
                        if (video == null) {
                            Logger.error("VIDEOVO错误", "" + subCourse.getSort());
                        }
                        info.setVideo(video);
                        //多个线程同时添加,需要同步
                        synchronized (DownloadListActivity.this.downloadInfos) {
                            // Holding the list lock makes the add and the size check one step, so
                            // exactly one thread sees the sizes match and posts the UI update. For
                            // example, with 5 subcourses only the thread that adds the fifth item
                            // schedules the sort.
                            DownloadListActivity.this.downloadInfos.add(info);
                            if (DownloadListActivity.this.downloadInfos.size() == subCourses.size()) {
                                //加载完毕
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Sorts ascending by sort value. For example, items added
                                        // as 3, 1, 2 become 1, 2, 3.
                                        Collections.sort(DownloadListActivity.this.downloadInfos, new Comparator<SubCourseDownloadInfo>() {
                                            @Override
                                            public int compare(SubCourseDownloadInfo sub1, SubCourseDownloadInfo sub2) {
                                                return sub1.getSort() - sub2.getSort();
                                            }
                                        });
                                        adapter.setNewData(DownloadListActivity.this.downloadInfos);
                                        hideLoading();
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // Lets queued tasks finish but accepts no new ones. It does not wait for them.
        executorService.shutdown();
        //刷新下载按钮的状态;
        refreshDownloadButton();
        // Runs right after the tasks are submitted, so it sees only the items added by then.
        bt_download.setEnabled(hasCheckedItem());

    }

    //非WIFI网络时弹出确认框
    private void showNonWifiDialog() {
        (new MaterialDialog.Builder(this))
                //标题
                .title("确认提示")
                //内容
                .content((CharSequence) "当前为非WIFI网络，下载会耗费流量，确定要继续吗？")
                //按钮
                .positiveText("继续")
                .positiveColorRes(R.color.dark_orange)
                //点击事件
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The confirm path repeats downloadCheckedItems: each checked index is
                        // started, then that item is unchecked.
                        DownloadListActivity.this.setLoading(false);

                        // Index i is passed on, and downloadItem reads downloadInfos by that same
                        // index.
                        for (int i = 0; i < DownloadListActivity.this.downloadInfos.size(); i++) {
                            SubCourseDownloadInfo info = DownloadListActivity.this.downloadInfos.get(i);
                            if (info.isChecked()) {
                                DownloadListActivity.this.downloadItem(i);
                                info.setChecked(false);
                            }
                        }
                        // Every started item was unchecked above, so this normally disables the
                        // button.
                        DownloadListActivity.this.bt_download.setEnabled(DownloadListActivity.this.hasCheckedItem());
                        DownloadListActivity.this.hideLoading();
                    }
                })
                .negativeText("等待WIFI")
                .negativeColorRes(R.color.black_text)
                .show();
    }

    /**
     * Moves today by expireDay days, then zeroes hour, minute and second. Milliseconds are kept.
     * For example, -2 gives midnight two days ago, plus the current millisecond part.
     */
    private long getDayStartMillis(int expireDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, expireDay);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Starts every checked item. On a mobile network the same loop runs from the dialog's confirm
     * button instead.
     */
    private void downloadCheckedItems() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, or any network that is not mobile, the downloads start without
        // asking.
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            this.showNonWifiDialog();
            return;
        }

        setLoading(false);

        for (int i = 0; i < this.downloadInfos.size(); i++) {
            SubCourseDownloadInfo info = this.downloadInfos.get(i);
            if (info.isChecked()) {
                this.downloadItem(i);
                info.setChecked(false);
            }
        }
        this.bt_download.setEnabled(this.hasCheckedItem());
        this.hideLoading();
    }


    /**
     * ================生命周期================
     */
    @Override
    public void loadData() {
        // There are two entry paths: a serialized detail under "model", or only an id under "id".
        // An id is fetched through the presenter and arrives in showCourseDetail.
        Intent intent = getIntent();
        courseDetail = (OnlineCourseDetailJson) intent.getSerializableExtra("model");
        // Defaults to false when the extra is absent.
        fromDirect = intent.getBooleanExtra("from_direct", false);
        if (courseDetail == null) {
            courseId = getIntent().getStringExtra("id");
            // courseId must be set first, because the presenter reads it through getCourseId.
            this.presenter.getCourseDetail();
        } else {
            loadCourseData();
        }
    }

    @Override
    public void initTitleBar() {

        setTitleText(true, "离线下载", R.color.common_black);
        setLeftButton(true, "返回");
        //图标
        Drawable img_right = ContextCompat.getDrawable(context, R.mipmap.lixian_01);
        // The icon flag starts false. refreshDownloadButton sets it from the database count.
        setRightButton(true, "", img_right, 22, 18, false);
        // 点击事件
        setNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onNavRightClick() {
                Navigator.getInstance().openMyDownloadCourses(DownloadListActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        loadPageData();
    }

    @Override
    public void showCourseDetail(Object courseDetail) {
        // Called with the detail fetched by id. It then builds the list the same way as the intent
        // path.
        this.courseDetail = (OnlineCourseDetailJson) courseDetail;
        this.loadCourseData();
    }

    @Override
    public void initListener() {
        // Pull-to-refresh and load-more are off. Only the over-scroll bounce stays.
        srl_download.setEnableRefresh(false);
        srl_download.setEnableLoadMore(false);
        srl_download.setEnableOverScrollDrag(true);
        adapter = new DownloadListAdapter();
        adapter.setOnItemClickListener(this);
        rlv_download_list.setLayoutManager(new LinearLayoutManager(this));
        rlv_download_list.setAdapter(adapter);
        downloadDbHelper = new DownloadDbHelper(this);
        // The returned connection is kept for unbindService in onDestroy. The service instance
        // arrives later through the callback.
        this.serviceConnection = PolyvDLNotificationService.bind(this.context, new PolyvDLNotificationService.OnServiceBoundListener() {
            @Override
            public void onServiceBound(PolyvDLNotificationService service) {
                DownloadListActivity.this.notificationService = service;
            }
        });
    }

    /**
     * ================保存离线下载数据================
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the storage-permission request is handled here.
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION:
                // RESULT_DENIED is treated as refused; any other result goes on to download.
                if (resultCode == PermissionsActivity.RESULT_DENIED) {
                    ToastUtils.show("暂无权限使用此功能，请先设置允许权限");
                } else {
                    this.downloadCheckedItems();
                }
                break;
        }
    }

    @OnClick(R.id.bt_check_all)
    public void onClick() {
        this.allChecked = !allChecked;
        this.bt_check_all.setText(allChecked ? "全不选" : "全选");
        List<SubCourseDownloadInfo> infos = this.adapter.getData();
        for (SubCourseDownloadInfo info : infos) {
            // Rows already downloading or downloaded are never changed by check-all.
            if (info.getStatus() != 0) {
                continue;
            }
            // Only bought or free items follow the toggle. Others keep their current checked
            // state.
            if (info.isBuy() || info.getCourse().getPrice() == 0) {
                info.setChecked(allChecked);
            }
        }
        this.adapter.notifyDataSetChanged();
        this.bt_download.setEnabled(this.hasCheckedItem());
    }

    @Override
    protected void onDestroy() {
        // Unbinds the notification service before the base class tears down.
        unbindService(this.serviceConnection);
        super.onDestroy();
        releaseResources();
    }

    @OnClick(R.id.bt_download)
    public void onDownload() {
        //先做权限控制
        if (permissionHelper == null) {
            // Created on first use and reused for later clicks.
            permissionHelper = new PermissionHelper(this);
        }
        // If storage permission is missing, the permission screen opens and the download continues
        // in onActivityResult.
        if (permissionHelper.lacksPermissions(RyxApplication.storagePermissions)) {
            Navigator.getInstance().requestPermissions(this, REQUEST_CODE_PERMISSION, RyxApplication.storagePermissions);
            return;
        }
        downloadCheckedItems();
    }

    /**
     * 主线程处理下载删除事件,重置对应课程的下载状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadDelete(DownloadHolder downloadHolder) {
        if (downloadHolder == null) {
            return;
        }
        // Matches rows by video id and resets every match to 0, so those rows can be checked
        // again.
        DownloadItem info = downloadHolder.getDownloader();
        for (int i = 0; i < this.adapter.getItemCount(); i++) {
            SubCourseDownloadInfo item = this.adapter.getItem(i);
            if (item.getCourse().getVid().equals(info.getVid())) {
                item.setStatus(0);
                this.adapter.notifyItemChanged(i);
            }
        }
    }

    //下载完成刷新控件
    @Subscribe
    public void onDownloadDone(SelectionHolder selectionHolder) {
        // Acts only when the holder reports selected. It then clears the icon flag.
        if (selectionHolder == null || !selectionHolder.getSelected()) {
            return;
        }
        Drawable img_right = ContextCompat.getDrawable(context, R.mipmap.lixian_01);
        setRightButton(true, "", img_right, 22, 18, false);
    }

    //下载成功刷新视频状态
    @Subscribe
    public void onDownloadSuccess(DownloadSuccessHolder item) {
        if (item == null) {
            return;
        }
        // Each row whose video id equals the holder's url is marked 1, and the list redraws once
        // per match.
        String vid = item.getUrl();
        List<SubCourseDownloadInfo> courseDownloadInfos = adapter.getData();
        for (int i = 0; i < courseDownloadInfos.size(); i++) {
            SubCourseDownloadInfo courseDownloadInfo = courseDownloadInfos.get(i);
            if (courseDownloadInfo.getCourse().getVid().equals(vid)) {
                courseDownloadInfo.setStatus(1);
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from the adapter's data, not from downloadInfos.
        SubCourseDownloadInfo info = (SubCourseDownloadInfo) adapter.getData().get(position);
        // Clicks on rows with status 1 or 2 are ignored without a message.
        if (info.getStatus() == 0) {
            // This checks the course object's buy flag, while check-all uses the info's buy flag
            // set during loading.
            if (info.getCourse().isBuy() || info.getCourse().getPrice() == 0) {
                info.setChecked(!info.isChecked());
                adapter.notifyItemChanged(position);
                this.bt_download.setEnabled(this.hasCheckedItem());
            } else {
                ToastUtils.show("请先购买课程");
                return;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.refreshDownloadButton();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_download);
    }

    /**
     * Returns -1 when the SDK's download list has no entry for vid. For the first match it returns
     * 1 if the SDK status is 1, otherwise 2.
     */
    private int getPolyvDownloadStatus(String vid) {
        int result = -1;
        List<PolyvDownloaderVideoVO> polyvDownloaderVideoVOS = PolyvDownloaderUtils.getDownloadVideoList();
        for (PolyvDownloaderVideoVO videoVO : polyvDownloaderVideoVOS) {
            if (videoVO.getVideoId().equals(vid)) {
                if (videoVO.getDownloaderVideoStatus() == 1) {
                    result = 1;
                } else {
                    result = 2;
                }
                break;
            }
        }
        return result;
    }

    /**
     * Returns 0 when there is no database record for this video and user, and 2 when the record is
     * marked downloading.
     */
    private int getVideoStatus(String vid) {
        int status = 0;
        String userId = RyxApplication.getInstance().getLoginUserId();
        if (this.downloadDbHelper.hasRecord(vid, userId)) {
            if (this.downloadDbHelper.isDownloading(vid, userId)) {
                status = 2;
            } else {
                // Otherwise any SDK entry for the video, whatever its state, counts as downloaded,
                // and a missing entry leaves 0.
                int polyvStatus = getPolyvDownloadStatus(vid);
                if (polyvStatus != -1) {
                    status = 1;
                }
            }
        } else {
            status = 0;
        }
        return status;
    }

    @Override
    public RewardContract.Presenter createPresenter() {
        return new NoticePresenter(this);
    }

    @Override
    public String getCourseId() {
        // Null when the detail came through the intent.
        return courseId;
    }

    public void downloadItem(final int position) {
        // position indexes downloadInfos, so it must match the order used by the caller's loop.
        final SubCourseDownloadInfo info = this.downloadInfos.get(position);
        final PolyvVideoVO video = this.downloadInfos.get(position).getVideo();
        String vid = info.getCourse().getVid();
        // A video already recorded for this user is skipped, so calling twice for the same item
        // starts only one download.
        if (this.downloadDbHelper != null && !this.downloadDbHelper.hasRecord(vid, RyxApplication.getInstance().getLoginUserId())) {
            if (video != null) {
                // The row shows 2 before the download starts. It is refreshed at its position in
                // the adapter's data.
                info.setStatus(2);
                this.adapter.notifyItemChanged(this.adapter.getData().indexOf(info));
                if (this.fromDirect || info.getCourse().getPrice() == 0) {
                    // Direct entries and free items get expire day -2, which getDayStartMillis
                    // turns into midnight two days back.
                    info.setExpire_day(-2);
                }
                final long expireDate = this.getDayStartMillis(info.getExpire_day());
                // Bitrate 1 is used here, for the notification id and for the SDK downloader, so
                // all three refer to the same download.
                final DownloadItem downloader = new DownloadItem(vid, video.getDuration(), video.getFileSizeMatchVideoType(1),
                        1, String.valueOf(this.courseDetail.getCourse().getId()),
                        this.courseDetail.getCourse().getTitle(), info.getCourse().getTitle(),
                        String.valueOf(info.getSort()), String.valueOf(info.getExpire_day()),
                        this.courseDetail.getCourse().getImageUrl(), RyxApplication.getInstance().getLoginUserId(), expireDate);
                Log.i("videoAdapter", downloader.toString());

                // The record is written before start, so the hasRecord check above blocks a
                // repeat.
                this.downloadDbHelper.addDownload(downloader, this.fromDirect);
                ProgressListener progressListener = new ProgressListener(downloader);
                int notificationId = PolyvDLNotificationService.getNotificationId(
                        info.getCourse().getVid(),
                        1);

                PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(
                        info.getCourse().getVid(),
                        1);
                // Setting the listeners replaces any listeners left on this downloader for the
                // same video and bitrate.
                polyvDownloader.setPolyvDownloadProressListener(progressListener);
                polyvDownloader.setPolyvDownloadStartListener(new StartListener(info.getCourse().getAllTitle()));

                // Without a bound service the download still starts, just with no notification.
                if (this.notificationService != null) {
                    this.notificationService.startNotification(
                            notificationId, vid,
                            1,
                            Video.HlsSpeedType.SPEED_1X.getName(), downloader.getTitle(), 0);
                }

                polyvDownloader.start(this);
                // Turns the icon flag on as soon as a download starts.
                setRightButton(true, "", ContextCompat.getDrawable(context, R.mipmap.lixian_01), 22, 18, true);
            }
        }
    }

    /**
     * Copies SDK progress into the database and the notification for one DownloadItem. The
     * notification id is derived from the same video id and bitrate as in downloadItem.
     */
    class ProgressListener implements IPolyvDownloaderProgressListener {
        private int notificationId;
        private DownloadItem downloadInfo;

        /**
         * Last total reported by onDownload. On success it is written as both current and total.
         */
        private long totalLength;

        ProgressListener(DownloadItem downloadInfo) {
            this.downloadInfo = downloadInfo;
            this.notificationId = PolyvDLNotificationService.getNotificationId(downloadInfo.getVid(), downloadInfo.getBitrate());
        }

        @Override
        public void onDownload(long current, long total) {
            this.totalLength = total;
            DownloadListActivity.this.downloadDbHelper.updateProgress(this.downloadInfo, current, total);
            if (DownloadListActivity.this.notificationService != null) {
                // Rounds down. For example, current 250 of total 1000 gives 25.
                int percentage = (int) (current * 100L / total);
                DownloadListActivity.this.notificationService.updateProgress(this.notificationId, percentage, false);
                // The label event is posted only while the service is bound.
                EventBusUtils.post(new LabelHolder(downloadInfo.getCourseTitle()));
            }
        }

        @Override
        public void onDownloadFail(@NonNull PolyvDownloaderErrorReason reason) {
            if (notificationService != null) {
                notificationService.downloadFail(this.notificationId, false);
            }
            // Updates the notification first if it is bound, then marks the database record
            // failed.
            DownloadListActivity.this.downloadDbHelper.markFailed(this.downloadInfo);
        }

        @Override
        public void onDownloadSuccess() {
            Log.e("选择课程列表", "下载成功监听");
            DownloadListActivity.this.downloadDbHelper.updateProgress(this.downloadInfo, this.totalLength, this.totalLength);
            // Recounts the database so the title-bar icon matches after completion.
            DownloadListActivity.this.refreshDownloadButton();
            DownloadItem item = this.downloadInfo;
            // Broadcasts the finished download with its pid, vid, bitrate and item.
            EventBusUtils.post(new DownloadSuccessHolder(item.getPid(), item.getVid(), item.getBitrate(), item));
            if (DownloadListActivity.this.notificationService != null) {
                DownloadListActivity.this.notificationService.cancelNotification(this.notificationId);
            }
        }
    }

    /**
     * Posts a LabelHolder with the subcourse's full title when the SDK reports that the download
     * started.
     */
    class StartListener implements IPolyvDownloaderStartListener {
        private String courseTitle;

        StartListener(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        @Override
        public void onStart() {
            EventBusUtils.post(new LabelHolder(courseTitle));
        }
    }
}
