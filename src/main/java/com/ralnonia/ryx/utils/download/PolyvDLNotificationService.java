package com.ralnonia.ryx.utils.download;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.util.SparseArray;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Shows one status-bar notification per video download (per vid and bitrate): its progress while
 * it runs, then that it finished or failed. Screens bind to it with bind(..) and unbind the
 * returned connection when they go away.
 */
public class PolyvDLNotificationService extends Service {

    private static final String CHANNEL_ID = "video_download";

    public interface OnServiceBoundListener {
        void onServiceBound(PolyvDLNotificationService service);
    }

    /**
     * Binds the service to the context; the listener gets the service once it is bound.
     * @return the connection to pass to unbindService
     */
    public static ServiceConnection bind(Context context, final OnServiceBoundListener listener) {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                if (listener != null && service instanceof LocalBinder) {
                    listener.onServiceBound(((LocalBinder) service).getService());
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        context.bindService(new Intent(context, PolyvDLNotificationService.class), connection, Context.BIND_AUTO_CREATE);
        return connection;
    }

    /** The notification id of the download of a vid at a bitrate. */
    public static int getNotificationId(String vid, int bitrate) {
        return (vid + "_" + bitrate).hashCode();
    }

    public class LocalBinder extends Binder {
        PolyvDLNotificationService getService() {
            return PolyvDLNotificationService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    /** The notifications of the downloads still in progress, by id. */
    private final SparseArray<NotificationCompat.Builder> running = new SparseArray<>();
    private NotificationManagerCompat manager;

    @Override
    public void onCreate() {
        super.onCreate();
        manager = NotificationManagerCompat.from(this);
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ID,
                NotificationManagerCompat.IMPORTANCE_LOW).setName("视频下载").build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Nothing updates the progress once the last screen has gone, so those notifications go too.
     */
    @Override
    public void onDestroy() {
        for (int i = 0; i < running.size(); i++) {
            manager.cancel(running.keyAt(i));
        }
        running.clear();
        super.onDestroy();
    }

    /** Shows the download of the item at the progress it has reached. */
    public void startNotification(DownloadItem item) {
        int progress = item.getTotal() > 0 ? (int) (item.getPercent() * 100 / item.getTotal()) : 0;
        startNotification(getNotificationId(item.getVid(), item.getBitrate()), item.getVid(),
                item.getBitrate(), null, item.getTitle(), progress);
    }

    /**
     * Shows a download under the id (see getNotificationId) with the title at progress percent.
     * The vid, bitrate and speed are those the id was made from and are not shown.
     */
    public void startNotification(int id, String vid, int bitrate, String speed, String title, int progress) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setOnlyAlertOnce(true)
                .setOngoing(true);
        running.put(id, builder);
        updateProgress(id, progress, false);
    }

    /** Moves the download's bar to progress percent, or to a moving bar when indeterminate. */
    public void updateProgress(int id, int progress, boolean indeterminate) {
        NotificationCompat.Builder builder = running.get(id);
        if (builder == null) {
            return;
        }
        builder.setProgress(100, progress, indeterminate)
                .setContentText(indeterminate ? "等待下载" : "正在下载 " + progress + "%");
        manager.notify(id, builder.build());
    }

    /** Removes the download's notification. */
    public void cancelNotification(int id) {
        running.remove(id);
        manager.cancel(id);
    }

    /** Shows that the download finished; the user can swipe it away or tap it to clear it. */
    public void downloadSuccess(int id) {
        finish(id, android.R.drawable.stat_sys_download_done, "下载完成", false);
    }

    /** Shows that the download failed; an ongoing one cannot be swiped away. */
    public void downloadFail(int id, boolean ongoing) {
        finish(id, android.R.drawable.stat_notify_error, "下载失败", ongoing);
    }

    private void finish(int id, int icon, String text, boolean ongoing) {
        NotificationCompat.Builder builder = running.get(id);
        running.remove(id);
        if (builder == null) {
            builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        }
        builder.setSmallIcon(icon)
                .setContentText(text)
                .setProgress(0, 0, false)
                .setOngoing(ongoing)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
