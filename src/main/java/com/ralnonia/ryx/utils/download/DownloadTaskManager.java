package com.ralnonia.ryx.utils.download;

import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.neo.duan.AppConfig;
import com.ralnonia.ryx.RyxApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The current user's download tasks, read from the download records and the Polyv downloader:
 * a task is a download not finished yet; it is running while its downloader transfers or waits
 * in the downloader's queue.
 */
public class DownloadTaskManager {

    /** The current user's unfinished downloads, running or not. */
    public static List<DownloadItem> getTasks() {
        if (!(AppConfig.application instanceof RyxApplication)) {
            return new ArrayList<>();
        }
        RyxApplication app = (RyxApplication) AppConfig.application;
        return new DownloadDbHelper(app).getDownloadingList(app.getLoginUserId());
    }

    /** The tasks that are downloading or queued to download. */
    public static List<DownloadItem> getRunningTasks() {
        List<DownloadItem> running = new ArrayList<>();
        for (DownloadItem task : getTasks()) {
            PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(task.getVid(), task.getBitrate());
            if (downloader.isDownloading() || PolyvDownloaderManager.isWaitingDownload(task.getVid(), task.getBitrate())) {
                running.add(task);
            }
        }
        return running;
    }

    /** Stops every running task, so none is left running. */
    public static void clearRunningTasks() {
        for (DownloadItem task : getRunningTasks()) {
            PolyvDownloaderManager.getPolyvDownloader(task.getVid(), task.getBitrate()).stop();
        }
    }
}
