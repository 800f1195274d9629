/*
 * Shows the videos that are still downloading as a list, one row per item, with a start/pause
 * button, progress bar, byte counter, status text and speed. Binding a row looks up the shared
 * downloader for the item's vid and bitrate, paints its current state, and attaches four callback
 * objects to it. The downloader then drives the row through those callbacks as it runs. Callbacks
 * also save progress to the database, update the notification service, post bus events, and remove
 * a row once its download finishes. A click on the status button either stops the download or
 * starts it, unless the active network is mobile and a mobile listener is set.
 */
package com.ralnonia.ryx.ui.adapter.download;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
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
import com.neo.duan.ui.widget.app.XImageView2;
import com.neo.duan.util.EventBusUtils;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.event.DownloadSuccessEvent;
import com.ralnonia.ryx.event.LabelHolder;
import com.ralnonia.ryx.event.NameCountPair;
import com.ralnonia.ryx.event.SelectionHolder;
import com.ralnonia.ryx.utils.download.DownloadDbHelper;
import com.ralnonia.ryx.utils.download.DownloadItem;
import com.ralnonia.ryx.utils.download.PolyvDLNotificationService;

/**
 * desc: 下载中视频的adapter
 */

public class DownloadDetailDownloadingAdapter extends BaseQuickAdapter<DownloadItem, BaseViewHolder> {

    /**
     * Created on the first bind and then shared by every ProgressCallback to save progress.
     */
    private DownloadDbHelper recordStore;
    /**
     * Optional; every use is guarded by a null check, so the adapter runs without notifications
     * when this is unset.
     */
    private PolyvDLNotificationService notificationService;
    /**
     * Read on each start click to decide whether the active network is mobile.
     */
    private ConnectivityManager connectivityManager;
    /**
     * When set, a start click on a mobile network goes to this listener instead of starting the
     * download.
     */
    private MobileDownloadListener mobileListener;
    private ItemStartListener startListener;
    private ItemStopListener stopListener;

    public DownloadDetailDownloadingAdapter(ConnectivityManager connectivityManager) {
        super(R.layout.layout_download_detail_downloading, null);
        this.connectivityManager = connectivityManager;
    }

    /**
     * 判断下载项是否可见
     */
    private boolean isItemVisible(int position) {
        // Turns an adapter position into a child index by subtracting the first visible position.
        // For example, first visible 3 and position 5 give child 2; getChildAt returns null when
        // the index is outside the attached children.
        RecyclerView recyclerView = getRecyclerView();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        return recyclerView.getChildAt(position - layoutManager.findFirstVisibleItemPosition()) != null;
    }

    /**
     * 开始所有下载
     */
    public void startAllDownloads() {
        // All rows are rebound after starting so their icons and status texts match the new
        // downloader states.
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
     * 暂停所有下载
     */
    public void stopAllDownloads() {
        // Rows are not refreshed here; each downloader's StopCallback refreshes its own row.
        PolyvDownloaderManager.stopAll();
    }

    /**
     * 设置服务
     * @param notificationService 下载中通知的服务
     */
    public void setNotificationService(PolyvDLNotificationService notificationService) {
        this.notificationService = notificationService;
    }

    /**
     * 设置监听器
     */
    public void setMobileListener(MobileDownloadListener mobileListener) {
        this.mobileListener = mobileListener;
    }
    public void setStartListener(ItemStartListener startListener) {
        this.startListener = startListener;
    }
    public void setStopListener(ItemStopListener stopListener) {
        this.stopListener = stopListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, DownloadItem item) {
        if (recordStore == null) {
            // Built lazily because mContext is only available once the adapter is attached.
            recordStore = new DownloadDbHelper(mContext);
        }
        // Downloaders are keyed by vid and bitrate, so rebinding a row reuses the same downloader
        // and replaces its listeners.
        PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(item.getVid(), item.getBitrate());
        item.setSpeed(Video.HlsSpeedType.SPEED_1X.getName());
        final String vid = item.getVid();
        final int bitRate = item.getBitrate();
        final long fileSize = item.getFileSize();
        XImageView2 ivIcon = holder.getView(R.id.course_img);
        ivIcon.setImageUrl(item.getImageUrl());
        //设置播放按钮的状态
        final ImageView ivStatus = holder.getView(R.id.iv_status);
        // A running or queued download shows the pause icon. Anything else is treated as paused
        // and shows the download icon.
        if (downloader.isDownloading()) {
            ivStatus.setImageResource(R.mipmap.pause);
            holder.setText(R.id.tv_status,"正在下载");
            holder.setGone(R.id.tv_speed,true);
        } else if (PolyvDownloaderManager.isWaitingDownload(vid, bitRate)) {
            ivStatus.setImageResource(R.mipmap.pause);
            holder.setText(R.id.tv_status,"等待中");
            holder.setGone(R.id.tv_speed,false);
        } else {
            ivStatus.setImageResource(R.mipmap.download);
            holder.setText(R.id.tv_status,"已暂停");
            holder.setGone(R.id.tv_speed,false);
        }
        //播放按钮的点击事件
        ivStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is checked again at click time, because the row may have been bound
                // before the download started or stopped.
                if (downloader.isDownloading() || PolyvDownloaderManager.isWaitingDownload(vid, bitRate)) {
                    // Order of the stop path: cancel the notification, tell the stop listener,
                    // stop the downloader, then rebind the row to show the paused state.
                    if (notificationService != null) {
                        notificationService.cancelNotification(PolyvDLNotificationService.getNotificationId(vid, bitRate));
                    }
                    if(stopListener!=null){
                        stopListener.onItemStop(holder.getAdapterPosition());
                    }
                    downloader.stop();
                    notifyItemChanged(holder.getAdapterPosition());
                } else {
                    // Start path: on a mobile network with a listener set, the click only reports
                    // the estimated remaining bytes and returns without starting.
                    ConnectivityManager manager = connectivityManager;
                    NetworkInfo networkInfo = manager.getActiveNetworkInfo();

                    if (networkInfo != null && networkInfo.isAvailable()) {
                        if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            if (mobileListener != null) {
                                float remaining;
                                // Remaining share of the file. For example, percent 30 of total
                                // 100 gives 0.7, so a 200 MB file reports 140 MB. When total is
                                // still 0, the whole file size is reported.
                                if (item.getTotal() != 0) {
                                    remaining = 1 - (float) item.getPercent() / (float) item.getTotal();
                                } else {
                                    remaining = 1;
                                }
                                long allSize = (long) (remaining * item.getFileSize());
                                mobileListener.onMobileDownload(holder.getAdapterPosition(), allSize);
                                return;
                            }
                        }
                    }
                    // Reached on Wi-Fi, with no active network, or when no mobile listener is set.
                    if (notificationService != null) {
                        notificationService.startNotification(item);
                    }
                    if(startListener!=null){
                        startListener.onItemStart(holder.getAdapterPosition(), fileSize);
                    }
                    downloader.start(mContext);
                    notifyItemChanged(holder.getAdapterPosition());
                }
            }
        });
        //设置名称
        holder.setText(R.id.tv_name,item.getName());
        //设置进度
        if (item.getTotal() != 0) {
            // Progress is current over total, scaled to 0–100 for the bar. The byte counter
            // applies the same fraction to fileSize; for example, 250 of 1000 gives 25% and, for
            // an 80 MB file, 20 MB.
            holder.setProgress(R.id.pb_download,(int) ((float) item.getPercent() / (float) item.getTotal() * 100));
            long progress = (long) ((float) item.getPercent() / (float) item.getTotal() * item.getFileSize());
            holder.setText(R.id.tv_progress,Formatter.formatFileSize(mContext, progress) + "/" + Formatter.formatFileSize(mContext, item.getFileSize()));
        } else {
            holder.setProgress(R.id.pb_download, 0);
            holder.setText(R.id.tv_progress,Formatter.formatFileSize(mContext, 0) + "/" + Formatter.formatFileSize(mContext, item.getFileSize()));
        }
        //每个item对应一个downloader
        downloader.setPolyvDownloadProressListener(new ProgressCallback(holder.getAdapterPosition(), item, downloader));
        downloader.setPolyvDownloadStartListener(new StartCallback(holder.getAdapterPosition(), item));
        downloader.setPolyvDownloadStopListener(new StopCallback(holder.getAdapterPosition(), item));
        downloader.setPolyvDownloadSpeedListener(new SpeedCallback(holder.getAdapterPosition(), item));
    }


    /************************** 接口 **************************/

    public interface MobileDownloadListener {
        void onMobileDownload(int position, long allSize);
    }
    public interface ItemStartListener{
        void onItemStart(int position, long allSize);
    }
    public interface ItemStopListener{
        void onItemStop(int position);
    }

    /************************** 视频下载相关的回调 **************************/

    class ProgressCallback implements IPolyvDownloaderProgressListener {
        int position; //Adapter中的位置
        DownloadItem info; //当前的视频下载項
        PolyvDownloader downloader;
        int notifyId; //通知ID
        /**
         * The last total reported by onDownload, reused on success to record the item as fully
         * downloaded.
         */
        private long totalBytes; //下载的总大小

        ProgressCallback(int position, DownloadItem info, PolyvDownloader downloader) {
            this.position = position;
            this.info = info;
            this.downloader = downloader;
            this.notifyId = PolyvDLNotificationService.getNotificationId(info.getVid(), info.getBitrate());
        }

        @Override
        public void onDownload(long current, long total) {
            // indexOf gives -1 once the item has left the list.
            position = getData().indexOf(info);
            this.totalBytes = total;
            //更新数据项的状态
            info.setPercent(current);
            info.setTotal(total);
            //更新下载进度到数据库
            recordStore.saveProgress(info,current, total);
            //更新下载进度
            if (isItemVisible(position)) {
                ProgressBar pb = (ProgressBar) getViewByPosition(position, R.id.pb_download);
                TextView tvProgress = (TextView) getViewByPosition(position,R.id.tv_progress);
                // A zero total means the size is not known yet, so the row shows 0 instead of
                // dividing.
                if (total != 0) {
                    if (pb != null) {
                        pb.setProgress((int) ((float) current / (float) total * 100));
                    }
                    long progress = (long) ((float) current / (float) total * info.getFileSize());
                    if (tvProgress != null) {
                        tvProgress.setText(Formatter.formatFileSize(mContext, progress) + "/" + Formatter.formatFileSize(mContext, info.getFileSize()));
                    }
                } else {
                    if (pb != null) {
                        pb.setProgress(0);
                    }
                    if (tvProgress != null) {
                        tvProgress.setText(Formatter.formatFileSize(mContext, 0) + "/" + Formatter.formatFileSize(mContext, info.getFileSize()));
                    }
                }
            }
            if (notificationService != null) {
                // Integer percent for the notification. For example, 250 × 100 / 1000 = 25. The
                // multiplication is done in long before dividing.
                notificationService.updateProgress(notifyId, total != 0 ? (int) (current * 100 / total) : 0, false);
            }
        }

        @Override
        public void onDownloadFail(@NonNull PolyvDownloaderErrorReason errorReason) {
            // On failure the row is set back to the paused look; the bound views are only touched
            // if they are still found.
            position = getData().indexOf(info);
            ImageView ivStatus = (ImageView) getViewByPosition(position, R.id.iv_status);
            if (ivStatus != null) {
                ivStatus.setImageResource(R.mipmap.download);
            }
            TextView tvStatus = (TextView) getViewByPosition(position,R.id.tv_status);
            if (tvStatus != null) {
                tvStatus.setText("已暂停");
            }
            EventBusUtils.post(new NameCountPair(info.getVid(), info.getBitrate()));
            ToastUtils.show(info.getTitle() + "  下载失败");
            if (notificationService != null) {
                notificationService.downloadFail(notifyId, false);
            }
        }

        @Override
        public void onDownloadSuccess() {
            position = getData().indexOf(info);
            // Saving current equal to total marks the record as complete.
            recordStore.saveProgress(info, totalBytes, totalBytes);
            //判断是不是可以移除
            if (position >= 0 && position < mData.size() && mData.get(position).getVid().equals(info.getVid())) {
                remove(position);
            }
            //列表为空时发送事件
            if (getData().size() == 0) {
                EventBusUtils.post(new SelectionHolder());
            }
            if (notificationService != null) {
                notificationService.downloadSuccess(notifyId);
            }
            //发送下载完成事件
            EventBusUtils.post(new DownloadSuccessEvent(info.getPid(),info.getVid(),info.getBitrate(),info));
            //防止视频下载完成之后继续回调进度
            downloader.setPolyvDownloadProressListener(null);
        }
    }

    class StartCallback implements IPolyvDownloaderStartListener {
        /**
         * Unlike the other callbacks, this one keeps the position captured at bind time.
         */
        private int position = -1;
        private DownloadItem info;

        StartCallback(int position, DownloadItem info) {
            this.position = position;
            this.info = info;
        }

        @Override
        public void onStart() {
            // The row is rebound first, then its status text is set to waiting or downloading
            // depending on whether the download is still queued.
            if (position != -1) {
                notifyItemChanged(position);
            }
            TextView tvStatus = (TextView) getViewByPosition(position, R.id.tv_status);
            if (tvStatus != null) {
                if (PolyvDownloaderManager.isWaitingDownload(info.getVid(), info.getBitrate())) {
                    tvStatus.setText("等待中");
                } else {
                    tvStatus.setText("正在下载");
                }
            }
            // The LabelHolder event is posted only when the download is actually running, not
            // while it waits in the queue.
            if (!PolyvDownloaderManager.isWaitingDownload(info.getVid(), info.getBitrate())) {
                EventBusUtils.post(new LabelHolder(info.getName()));
            }
        }
    }

    class StopCallback implements IPolyvDownloaderStopListener {
        private int position;
        private DownloadItem info;

        StopCallback(int position, DownloadItem info) {
            this.position = position;
            this.info = info;
        }

        @Override
        public void onStop() {
            // Refreshes the row so it is rebound with the paused icon, and drops this download's
            // notification.
            position = getData().indexOf(info);
            if (position != -1) {
                notifyItemChanged(position);
            }
            if (notificationService != null) {
                notificationService.cancelNotification(PolyvDLNotificationService.getNotificationId(info.getVid(), info.getBitrate()));
            }
        }
    }

    class SpeedCallback implements IPolyvDownloaderSpeedListener {
        private int position;

        private DownloadItem info;

        SpeedCallback(int position, DownloadItem info) {
            this.position = position;
            this.info = info;
        }

        @Override
        public void onSpeed(int speed) {
            position = getData().indexOf(info);
            TextView tvSpeed = (TextView) getViewByPosition(position, R.id.tv_speed);
            // The speed is treated as bytes per second and formatted with the platform's file-size
            // formatter.
            String msg = Formatter.formatFileSize(mContext, speed) + "/s";
            if (tvSpeed != null && !TextUtils.isEmpty(msg)) {
                tvSpeed.setText(String.valueOf(msg));
            }
        }
    }
}
