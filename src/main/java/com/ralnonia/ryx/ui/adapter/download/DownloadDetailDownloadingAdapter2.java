/*
 * Shows each queued download as a row and drives its PolyvDownloader. convert sets the status and
 * progress views from the downloader state. It makes the status icon toggle between stopping and
 * starting, and it attaches listeners to the downloader. Those listeners write progress to the DB,
 * patch the row's views in place while it is on screen, update the optional notification, and post
 * EventBus events. On a mobile network, a start is handed to mobileConfirmCallback instead of
 * being run here. recordManager is created on the first bind and is shared with ProgressListener.
 * The notification service and the callbacks are optional and are null-checked everywhere.
 */
package com.ralnonia.ryx.ui.adapter.download;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderSpeedListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStopListener;
import com.neo.duan.util.EventBusUtils;
import com.neo.duan.util.Logger;
import com.neo.duan.util.ToastUtils;
import com.neo.duan.ui.widget.app.XImageView2;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.event.DownloadFinishedEvent;
import com.ralnonia.ryx.event.LabelHolder;
import com.ralnonia.ryx.event.NameCountPair;
import com.ralnonia.ryx.event.SelectionHolder;
import com.ralnonia.ryx.utils.download.DownloadDbHelper;
import com.ralnonia.ryx.utils.download.DownloadItem;
import com.ralnonia.ryx.utils.download.PolyvDLNotificationService;

/**
 * 描述：下载中的详情适配器
 */
public class DownloadDetailDownloadingAdapter2 extends BaseQuickAdapter<DownloadItem, BaseViewHolder> {

    /**
     * DB操作者
     */
    private DownloadDbHelper recordManager;

    /**
     * 通知
     */
    private PolyvDLNotificationService notificationService;

    /**
     * 移动网络确认回调
     */
    private OnMobileConfirmCallback mobileConfirmCallback;

    /**
     *开始下载回调
     */
    private OnStartCallback startCallback;

    /**
     * 停止下载回调
     */
    private OnStopCallback stopCallback;

    /**
     * Read in the click handler to detect a mobile network; it is not null-checked, so the
     * constructor must receive a real instance.
     */
    private ConnectivityManager connectivityManager;

    public DownloadDetailDownloadingAdapter2(ConnectivityManager connectivityManager) {
        super(R.layout.layout_download_detail_downloading2, null);
        this.connectivityManager = connectivityManager;
    }

    /**
     * 判断position的item是否显示
     */
    private boolean isItemVisible(int position) {
        // Turns an adapter position into a child index by subtracting the first visible position:
        // with first = 3, position 5 maps to child 2. This needs a LinearLayoutManager, and
        // getChildAt returning null means the row is not on screen.
        RecyclerView recyclerView = getRecyclerView();
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = linearLayoutManager.findFirstVisibleItemPosition();
        View itemView = recyclerView.getChildAt(position - first);
        if (itemView == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 全部开始
     */
    public void startAll() {
        // Rows are refreshed so every status icon re-reads its downloader. A notification is
        // started for every item in the data, whether or not that item actually began.
        PolyvDownloaderManager.startAll(mContext);
        notifyDataSetChanged();
        for (int i = 0; i < getData().size(); i++) {
            DownloadItem item = getData().get(i);
            if (notificationService != null) {
                notificationService.startNotification(item);
            }
        }
    }

    /**
     * 全部停止
     */
    public void stopAll() {
        // Rows are not refreshed here; they update through the StopListener that convert attaches
        // to each downloader.
        PolyvDownloaderManager.stopAll();
    }

    public void setNotificationService(PolyvDLNotificationService notificationService) {
        this.notificationService = notificationService;
    }

    public void setMobileConfirmCallback(OnMobileConfirmCallback mobileConfirmCallback) {
        this.mobileConfirmCallback = mobileConfirmCallback;
    }

    public void setStartCallback(OnStartCallback startCallback) {
        this.startCallback = startCallback;
    }

    public void setStopCallback(OnStopCallback stopCallback) {
        this.stopCallback = stopCallback;
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadItem item) {
        // The listeners keep this bind-time position, while the click handler reads the current
        // position again each time.
        final int position = helper.getAdapterPosition();
        // Created on the first bind; ProgressListener calls it without a null check, which holds
        // because listeners are only attached here.
        if (recordManager == null) {
            recordManager = new DownloadDbHelper(mContext);
        }
        // The downloader is looked up by vid and bitrate and used without a null check.
        final PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(item.getVid(), item.getBitrate());
        item.setSpeed(Video.HlsSpeedType.SPEED_1X.getName());
        final String vid = item.getVid();
        final int bitrate = item.getBitrate();
        final long fileSize = item.getFileSize();
        XImageView2 courseImg = helper.getView(R.id.course_img);
        courseImg.setImageUrl(item.getImageUrl());

        ImageView ivStatus = (ImageView) helper.getView(R.id.iv_status);
        // Downloading is checked before waiting, so a running item shows the running text; any
        // other state shows the download icon as paused.
        if (downloader.isDownloading()) {
            ivStatus.setImageResource(R.mipmap.pause);
            helper.setText(R.id.tv_status, "正在下载");
        } else if (PolyvDownloaderManager.isWaitingDownload(vid, bitrate)) {
            ivStatus.setImageResource(R.mipmap.pause);
            helper.setText(R.id.tv_status, "等待中");
        } else {
            ivStatus.setImageResource(R.mipmap.download);
            helper.setText(R.id.tv_status, "已暂停");
        }

        ivStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A running or queued item is stopped. Its notification is cancelled, stopCallback
                // is told, and the row is redrawn from the new state.
                if (downloader.isDownloading() || PolyvDownloaderManager.isWaitingDownload(vid, bitrate)) {
                    if (notificationService != null) {
                        notificationService.cancelNotification(PolyvDLNotificationService.getNotificationId(vid, bitrate));
                    }
                    if (stopCallback != null) {
                        stopCallback.onItemStop(helper.getAdapterPosition());
                    }
                    downloader.stop();
                    notifyItemChanged(helper.getAdapterPosition());
                } else {
                    //非wifi状态，提示用户
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // With an available mobile connection and a callback set, nothing starts here;
                    // the caller gets the estimated bytes left to confirm. If either is missing,
                    // the download starts directly.
                    if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE
                            && mobileConfirmCallback != null) {
                        long total = item.getTotal();
                        // The remaining fraction comes from stored progress: percent 300 of total
                        // 1000 gives 0.7, so a 50,000,000-byte file reports 35,000,000. A total of
                        // 0 counts the whole file as remaining.
                        float remainingScale = total != 0 ? 1 - (float) item.getPercent() / item.getTotal() : 1;
                        long remainingSize = (long) (item.getFileSize() * remainingScale);
                        mobileConfirmCallback.onMobileConfirm(helper.getAdapterPosition(), remainingSize);
                    } else {
                        //开始下载
                        if (notificationService != null) {
                            notificationService.startNotification(item);
                        }
                        if (startCallback != null) {
                            // Unlike the mobile path, this passes the full file size, not the
                            // remaining size.
                            startCallback.onItemStart(helper.getAdapterPosition(), fileSize);
                        }
                        downloader.start(mContext);
                        notifyItemChanged(helper.getAdapterPosition());
                    }
                }
            }

        });

        helper.setText(R.id.tv_name, item.getDisplayName());

        //设置进度
        if (item.getTotal() != 0) {
            // Progress is shown as a ratio applied to fileSize: 250 of 1000 gives 25% and, for a
            // 40 MB file, 10 MB shown before the total.
            helper.setProgress(R.id.pb_download, (int) (item.getPercent() / (float) item.getTotal() * 100));
            long progressSize = (long) (item.getPercent() / (float) item.getTotal() * item.getFileSize());
            helper.setText(R.id.tv_progress, Formatter.formatFileSize(mContext, progressSize) + "/" + Formatter.formatFileSize(mContext, item.getFileSize()));
        } else {
            helper.setProgress(R.id.pb_download, 0);
            helper.setText(R.id.tv_progress, Formatter.formatFileSize(mContext, 0) + "/" + Formatter.formatFileSize(mContext, item.getFileSize()));
        }

        //设置监听器
        downloader.setPolyvDownloadProressListener(new ProgressListener(position, item, downloader));
        downloader.setPolyvDownloadStartListener(new StartListener(position, item));
        downloader.setPolyvDownloadStopListener(new StopListener(position, item));
        downloader.setPolyvDownloadSpeedListener(new SpeedListener(position));
    }

    /**
     * Redraws the row so its icon and text re-read the stopped state, then cancels the item's
     * notification.
     */
    class StopListener implements IPolyvDownloaderStopListener {
        private int position;
        private DownloadItem task;

        StopListener(int position, DownloadItem task) {
            this.position = position;
            this.task = task;
        }

        @Override
        public void onStop() {
            notifyItemChanged(position);
            if (notificationService != null) {
                notificationService.cancelNotification(PolyvDLNotificationService.getNotificationId(task.getVid(), task.getBitrate()));
            }
        }
    }

    class StartListener implements IPolyvDownloaderStartListener {
        /**
         * A default of -1 marks no row; the constructor always overwrites it with the bind-time
         * position.
         */
        private int position = -1;
        private DownloadItem task;

        StartListener(int position, DownloadItem task) {
            this.position = position;
            this.task = task;
        }

        @Override
        public void onStart() {
            if (position != -1) {
                // After the row refresh, the status text is also set directly on the bound view,
                // choosing waiting or downloading text from the queue state.
                notifyItemChanged(position);
            }
            TextView statusViewByPos = (TextView) getViewByPosition(position, R.id.tv_status);
            if (statusViewByPos != null) {
                if (PolyvDownloaderManager.isWaitingDownload(task.getVid(), task.getBitrate())) {
                    statusViewByPos.setText("等待中");
                } else {
                    statusViewByPos.setText("正在下载");
                }
            }
            // 注册title
            if (!PolyvDownloaderManager.isWaitingDownload(task.getVid(), task.getBitrate())) {
                // The label event is posted only when the item is really downloading, not when it
                // is only queued.
                EventBusUtils.post(new LabelHolder(task.getDisplayName()));
            }
        }
    }


    /**
     * Receives progress for one item. It persists that progress, updates the row's views directly
     * without a rebind, and keeps the notification in step. On success it removes the row and
     * announces completion; on failure it marks the row paused.
     */
    class ProgressListener implements IPolyvDownloaderProgressListener {

        int position;
        DownloadItem task;
        PolyvDownloader downloader;
        /**
         * Keeps the last total from onDownload, so that onDownloadSuccess can record the item as
         * complete; it stays 0 if no progress ever arrived.
         */
        private long totalSize;

        /**
         * 通知ID
         */
        int notificationId;

        ProgressListener(int position, DownloadItem task, PolyvDownloader downloader) {
            this.position = position;
            this.task = task;
            this.downloader = downloader;
            notificationId = PolyvDLNotificationService.getNotificationId(task.getVid(), task.getBitrate());
        }

        @Override
        public void onDownload(long current, long total) {
            totalSize = total;
            task.setPercent(current);
            task.setTotal(total);

            // The DB is written on every callback, even while the row is off screen.
            recordManager.updateProgress(task, current, total);

            // Views are touched only while the row is on screen; otherwise only the item, the DB
            // and the notification change.
            if (isItemVisible(position)) {
                ProgressBar pbViewByPos = (ProgressBar) getViewByPosition(position, R.id.pb_download);
                TextView tvProgress = (TextView) getViewByPosition(position, R.id.tv_progress);
                if (total != 0) {
                    if (pbViewByPos != null) {
                        pbViewByPos.setProgress((int) (current / (float) total * 100));
                    }
                    long progressSize = (long) (current / (float) total * task.getFileSize());
                    if (tvProgress != null) {
                        tvProgress.setText(Formatter.formatFileSize(mContext, progressSize) + "/" + Formatter.formatFileSize(mContext, task.getFileSize()));
                    }
                } else {
                    if (pbViewByPos != null) {
                        pbViewByPos.setProgress(0);
                    }
                    if (tvProgress != null) {
                        tvProgress.setText(Formatter.formatFileSize(mContext, 0) + "/" + Formatter.formatFileSize(mContext, task.getFileSize()));
                    }
                }
            }

            //在下载中状态栏显示进度
            if (notificationService != null) {
                // Integer percent: current 333 of total 1000 gives 333*100/1000 = 33, and a total
                // of 0 shows 0.
                notificationService.updateProgress(notificationId, total != 0 ? (int) (current * 100 / total) : 0, false);
            }

        }

        @Override
        public void onDownloadSuccess() {
            recordManager.updateProgress(task, totalSize, totalSize);

            // The row is removed only if the bind-time position still holds the same vid; if the
            // list has shifted, the row is left in place.
            if (position >= 0 && position < mData.size() && mData.get(position).getVid().equals(task.getVid())) {
                remove(position);
            }

            // An empty list posts SelectionHolder once the last row is gone.
            if (getData().size() == 0) {
                EventBusUtils.post(new SelectionHolder());
            }

            //下载完成状态栏取消
            if (notificationService != null) {
                notificationService.downloadSuccess(notificationId);
            }
            // 已经结束的任务
            DownloadFinishedEvent downloadedItem = new DownloadFinishedEvent(task.getPid(), task.getVid(), task.getBitrate(), task);
            EventBusUtils.post(downloadedItem);
            // The listener is cleared once the download is finished, so this object gets no more
            // progress calls.
            downloader.setPolyvDownloadProressListener(null);
        }

        @Override
        public void onDownloadFail(@NonNull PolyvDownloaderErrorReason errorReason) {
            // The views are set to the paused look directly, matching what convert shows for a
            // non-running item.
            ImageView ivStatus = (ImageView) getViewByPosition(position, R.id.iv_status);
            if (ivStatus != null) {
                ivStatus.setImageResource(R.mipmap.download);
            }
            TextView statusViewByPos = (TextView) getViewByPosition(position, R.id.tv_status);
            if (statusViewByPos != null) {
                statusViewByPos.setText("已暂停");
            }
            // 注册失败的任务
            NameCountPair failedItem = new NameCountPair(task.getVid(), task.getBitrate());
            // Reports the failed item by vid and bitrate before showing a toast with its title.
            EventBusUtils.post(failedItem);
            ToastUtils.show(task.getTitle() + "  下载失败");

            //下载失败状态栏显示失败消息
            if (notificationService != null) {
                notificationService.downloadFail(notificationId, false);
            }
        }
    }


    /**
     * Only logs the speed with the row position; no view changes.
     */
    class SpeedListener implements IPolyvDownloaderSpeedListener {
        private int position;

        SpeedListener(int position) {
            this.position = position;
        }

        @Override
        public void onSpeed(int speed) {
            Logger.log("下载速度", position + "----" + speed);
        }
    }

    /**
     * 移动网络确认回调
     */
    public interface OnMobileConfirmCallback {
        /**
         * remainingSize is the estimated bytes left, computed from the stored progress ratio and
         * the file size.
         */
        void onMobileConfirm(int position, long remainingSize);
    }

    /**
     * 开始回调
     */
    public interface OnStartCallback {
        /**
         * itemSize is the item's full file size.
         */
        void onItemStart(int position, long itemSize);
    }

    /**
     * 停止回调
     */
    public interface OnStopCallback {
        /**
         * position is the row's current adapter position at the moment of the click.
         */
        void onItemStop(int position);
    }

}
