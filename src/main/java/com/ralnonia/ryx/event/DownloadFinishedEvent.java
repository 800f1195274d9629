package com.ralnonia.ryx.event;

import com.ralnonia.ryx.utils.download.DownloadItem;

/**
 * Posted when a download in the downloading list finishes, carrying the finished item.
 */
public class DownloadFinishedEvent {

    private String pid;
    private String vid;
    private int bitrate;
    private DownloadItem task;

    public DownloadFinishedEvent(String pid, String vid, int bitrate, DownloadItem task) {
        this.pid = pid;
        this.vid = vid;
        this.bitrate = bitrate;
        this.task = task;
    }
}
