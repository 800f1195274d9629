/*
 * Pairs a DownloadItem with an autoStart flag for passing between components. autoStart has no
 * setter, so it is fixed by the constructor that was chosen.
 */
package com.ralnonia.ryx.event;

import com.ralnonia.ryx.utils.download.DownloadItem;

public class DownloadHolder {

    private DownloadItem downloader;
    /**
     * Defaults to true; only the two-argument constructor can turn it off.
     */
    private boolean autoStart = true;

    public DownloadHolder(DownloadItem downloader) {
        this.downloader = downloader;
    }

    public DownloadItem getDownloader() {
        return downloader;
    }

    public boolean getAutoStart() {
        return autoStart;
    }

    public void setDownloader(DownloadItem downloader) {
        this.downloader = downloader;
    }

    public DownloadHolder(DownloadItem downloader, boolean autoStart) {
        this.downloader = downloader;
        this.autoStart = autoStart;
    }
}
