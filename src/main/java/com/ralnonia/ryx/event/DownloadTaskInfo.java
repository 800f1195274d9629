/*
 * Bundles a download's title, URL, progress value and DownloadItem into one mutable record. The
 * constructor sets every field, and each field has a getter and setter, so every holder of the
 * same instance sees later changes.
 */
package com.ralnonia.ryx.event;

public class DownloadTaskInfo {

    private String title;
    private String url;
    private int progress;
    /**
     * Uses the fully qualified DownloadItem type rather than an import; it is the same class that
     * DownloadHolder wraps.
     */
    private com.ralnonia.ryx.utils.download.DownloadItem task;

    public DownloadTaskInfo(String title, String url, int progress, com.ralnonia.ryx.utils.download.DownloadItem task) {
        this.title = title;
        this.url = url;
        this.progress = progress;
        this.task = task;
    }

    public int getProgress() {
        return progress;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public com.ralnonia.ryx.utils.download.DownloadItem getTask() {
        return task;
    }

    public String getUrl() {
        return url;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTask(com.ralnonia.ryx.utils.download.DownloadItem task) {
        this.task = task;
    }
}
