// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not available here.
package com.easefun.polyvsdk.download.vo;

public class PolyvDownloaderVideoVO {

    private final String videoId;
    private final int downloaderVideoStatus;

    /**
     * @param downloaderVideoStatus 1 when the file is complete, 0 while it is partial
     */
    public PolyvDownloaderVideoVO(String videoId, int downloaderVideoStatus) {
        this.videoId = videoId;
        this.downloaderVideoStatus = downloaderVideoStatus;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getDownloaderVideoStatus() {
        return downloaderVideoStatus;
    }
}
