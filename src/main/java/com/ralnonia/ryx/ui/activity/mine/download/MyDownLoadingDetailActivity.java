/*
 * Shows the logged-in user's unfinished downloads in a list and lets the user pause or start them
 * all from the title bar's right button, or resume a single item. The list is filled from
 * DownloadDbHelper, and a notification service is handed to the adapter once it is bound. The
 * adapter's start and stop callbacks keep the shared downloadPaused flag and the button label in
 * step with DownloadTaskManager's running tasks. On a mobile connection, starting downloads first
 * asks the user to confirm in a dialog.
 */
package com.ralnonia.ryx.ui.activity.mine.download;

import android.content.Context;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.text.format.Formatter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.neo.duan.ui.widget.app.CommonTitleBarView;
import com.neo.duan.ui.widget.DividerItemDecoration;
import com.neo.duan.util.EventBusUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.event.DownloadSuccessEvent;
import com.ralnonia.ryx.contract.TaskContract;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.download.DownloadDetailDownloadingAdapter;
import com.ralnonia.ryx.ui.view.emptyview.NormalEmptyView;
import com.ralnonia.ryx.utils.download.DownloadDbHelper;
import com.ralnonia.ryx.utils.download.DownloadItem;
import com.ralnonia.ryx.utils.download.DownloadTaskManager;
import com.ralnonia.ryx.utils.download.PolyvDLNotificationService;

import java.util.LinkedList;

import org.greenrobot.eventbus.Subscribe;

public class MyDownLoadingDetailActivity extends BaseActivity<TaskContract.Presenter> {

    @BindView(R.id.rlv_downloading)
    RecyclerView rlv_downloading;

    private DownloadDetailDownloadingAdapter downloadingAdapter;
    private NormalEmptyView emptyView;
    private ConnectivityManager connectivityManager;
    /**
     * True while downloads count as running, so a right-button click stops them all; false means a
     * click starts them. onResume recomputes it from the running-task count.
     */
    private boolean downloadPaused = false;

    @Override
    public void initInjector() {
        // Registers with EventBus so that onDownloadSuccess receives DownloadSuccessEvent posts.
        EventBusUtils.registerSafely(this);
    }

    @Override
    public TaskContract.Presenter createPresenter() {
        // No presenter is created; this screen drives the adapter and the download manager itself.
        return null;
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_my_down_loading_detail);
    }

    @Override
    public void initViews() {
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        downloadingAdapter = new DownloadDetailDownloadingAdapter(connectivityManager);
        emptyView = new NormalEmptyView(context);
        emptyView.setText("当前没有缓存中课程");
        // The empty view is attached before any data exists; loadData shows its text after setting
        // the list.
        downloadingAdapter.setEmptyView(emptyView);

        rlv_downloading.setLayoutManager(new LinearLayoutManager(this));
        rlv_downloading.addItemDecoration(new DividerItemDecoration(context, 1,
                R.drawable.line_divider));
        downloadingAdapter.bindToRecyclerView(rlv_downloading);
        // Binding is asynchronous, so downloadService stays null until onServiceBound runs, and
        // only then does the adapter get the service. The returned connection is kept so that
        // onDestroy can unbind it.
        serviceConnection = PolyvDLNotificationService.bind(context,
                new PolyvDLNotificationService.OnServiceBoundListener() {
                    @Override
                    public void onServiceBound(PolyvDLNotificationService service) {
                        downloadService = service;
                        downloadingAdapter.setNotificationService(downloadService);
                    }
                });
        downloadingAdapter.setMobileListener(new DownloadDetailDownloadingAdapter.MobileDownloadListener() {
            @Override
            public void onMobileDownload(final int position, long fileSize) {
                confirmResumeDownload(position, fileSize);
            }
        });
        downloadingAdapter.setStartListener(new DownloadDetailDownloadingAdapter.ItemStartListener() {
            @Override
            public void onItemStart(int position, long fileSize) {
                // Once every listed item is in the running set (for example 3 running of 3 items),
                // the flag becomes true and the button offers pausing all.
                if (DownloadTaskManager.getRunningTasks().size() == downloadingAdapter.getItemCount()){
                    downloadPaused = true;
                    setRightText(true, "全部暂停");
                }
            }
        });
        downloadingAdapter.setStopListener(new DownloadDetailDownloadingAdapter.ItemStopListener() {
            @Override
            public void onItemStop(int position) {
                // When the last running task stops, the flag becomes false and the button offers
                // starting all.
                if (DownloadTaskManager.getRunningTasks().size() == 0){
                    downloadPaused = false;
                    setRightText(true, "全部开始");
                }
            }
        });
    }

    @Override
    public void initTitleBar() {
        setTitleText(true, "正在下载", R.color.common_black);
        setLeftText(true, "返回");
        setRightText(true, "全部暂停");
        setOnNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onNavRightClick() {
                // An empty list has nothing to toggle, so the flag is left unchanged.
                if (downloadingAdapter.getData().size() == 0) return;
                if (downloadPaused) {
                    downloadingAdapter.stopAllDownloads();
                    setRightText(true, "全部开始");
                    // Clearing the running set after stopping makes onResume read a count of zero
                    // and show the start-all label.
                    DownloadTaskManager.clearRunningTasks();
                } else {
                    // On a mobile connection the start is handed to the warning dialog, and the
                    // method returns before the flag toggle below; the dialog's positive button
                    // performs the toggle instead.
                    if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null &&
                            connectivityManager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_MOBILE){
                        showMobileDataWarning();
                        return;
                    }
                    downloadingAdapter.startAllDownloads();
                    setRightText(true, "全部暂停");
                }
                // Reached only after a stop or a start on a non-mobile connection, so the flag
                // matches the label that was just set.
                downloadPaused = !downloadPaused;
            }
        });
    }

    private void showMobileDataWarning() {
        new MaterialDialog.Builder(this)
                .title("确认提示")
                .content((CharSequence) "当前为非WIFI网络，下载会耗费流量，确定要继续吗？")
                .positiveText("继续").positiveColorRes(R.color.dark_orange)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                        // If no adapter exists, every downloader is started through
                        // PolyvDownloaderManager instead.
                        if (downloadingAdapter != null) {
                            downloadingAdapter.startAllDownloads();
                        } else {
                            PolyvDownloaderManager.startAll(MyDownLoadingDetailActivity.this);
                        }
                        setRightText(true, "全部暂停");
                        downloadPaused = !downloadPaused;
                    }
                }).negativeText("等待WIFI").negativeColorRes(R.color.black_text).show();
    }

    @Override
    public void loadData() {
        DownloadDbHelper downloadDbHelper = new DownloadDbHelper(this);
        // Only items belonging to the current login user id are read.
        LinkedList<DownloadItem> linkedList = downloadDbHelper.getDownloadingList(RyxApplication.getInstance().getLoginUserId());
        downloadingAdapter.setNewData(linkedList);
        emptyView.showText();
    }

    PolyvDLNotificationService downloadService;
    private ServiceConnection serviceConnection;

    @Override
    protected void onDestroy() {
        releaseResources();
        // Releases the connection obtained from PolyvDLNotificationService.bind in initViews.
        unbindService(serviceConnection);
        super.onDestroy();
    }

    @Subscribe
    public void onDownloadSuccess(DownloadSuccessEvent event){
        if (event != null){
            // When the finished download leaves the list empty, the right button is hidden because
            // nothing is left to pause or start.
            if (downloadingAdapter.getData().size() == 0){
                setRightVisible(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on every return to the screen: for example, 2 running tasks give true and the
        // pause-all label, while 0 gives false and the start-all label.
        downloadPaused = DownloadTaskManager.getRunningTasks().size() != 0;
        if (downloadPaused){
            setRightText(true, "全部暂停");
        } else {
            setRightText(true, "全部开始");
        }
    }

    /**
     * Asks before resuming one item over mobile data; fileSize is a byte count shown through
     * Formatter.formatFileSize in readable units such as MB.
     */
    private void confirmResumeDownload(final int position, long fileSize){
        new MaterialDialog.Builder(this)
                .title("确认提示")
                .content((CharSequence) ("当前为非WIFI网络，下载会耗费" +
                        Formatter.formatFileSize(this, fileSize) + "流量，确定要继续吗？"))
                .positiveText("继续").positiveColorRes(R.color.dark_orange)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                        // The item is looked up by position when the button is pressed. Its
                        // downloader is then fetched by vid and bitrate and started directly,
                        // without changing the flag or the label.
                        DownloadItem item = downloadingAdapter.getItem(position);
                        if (item != null){
                            PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(item.getVid(),
                                    item.getBitrate());
                            downloader.start();
                        }

                    }
                }).negativeText("等待WIFI").negativeColorRes(R.color.black_text).show();
    }
}
