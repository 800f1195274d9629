package com.ralnonia.ryx.event;

import com.ralnonia.ryx.utils.download.DownloadItem;

/**
 * Posted when a download in the downloading list finishes, carrying the finished item. It is a
 * DownloadSuccessHolder, so the screens that follow finished downloads (the downloaded courses,
 * the course's download list) hear of it as well.
 */
public class DownloadSuccessEvent extends DownloadSuccessHolder {

    public DownloadSuccessEvent(String pid, String vid, int bitrate, DownloadItem task) {
        super(pid, vid, bitrate, task);
    }

    public DownloadItem getTask() {
        return getDownloader();
    }
}
