package com.ralnonia.ryx.event;

import com.ralnonia.ryx.utils.download.DownloadItem;

/**
 * Posted when a download started from the course's download list finishes. The url is the vid
 * of the finished video.
 */
public class DownloadSuccessHolder {

    private String pid;
    private String url;
    private int bitrate;
    private DownloadItem downloader;

    public DownloadSuccessHolder(String pid, String url, int bitrate, DownloadItem downloader) {
        this.pid = pid;
        this.url = url;
        this.bitrate = bitrate;
        this.downloader = downloader;
    }

    public String getPid() {
        return pid;
    }

    public String getUrl() {
        return url;
    }

    public DownloadItem getDownloader() {
        return downloader;
    }
}
