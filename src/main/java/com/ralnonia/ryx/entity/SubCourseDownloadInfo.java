/*
 * Extends SubCourseInfo with a Polyv video object and a download status that takes one of three
 * constants: 0, 1 or 2.
 */
package com.ralnonia.ryx.entity;

import com.easefun.polyvsdk.vo.PolyvVideoVO;

public class SubCourseDownloadInfo extends SubCourseInfo {

    private PolyvVideoVO video;

    /**
     * Starts at UNDOWNLOAD, which the no-argument constructor keeps; the int constructor and
     * setStatus store any value without checking that it is one of the three.
     */
    private int status = UNDOWNLOAD;

    public static final int UNDOWNLOAD = 0;//未下载
    public static final int DOWNLOADED = 1;//已下载
    public static final int DOWNLOADING = 2;//下载中

    public SubCourseDownloadInfo(int st) {
        this.status = st;
    }

    public int getStatus() {
        return status;
    }

    public PolyvVideoVO getVideo() {
        return video;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVideo(PolyvVideoVO video) {
        this.video = video;
    }

    public SubCourseDownloadInfo() {

    }
}
