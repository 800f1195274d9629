package com.ralnonia.ryx.utils.download;

import java.io.Serializable;

/**
 * One video lesson downloaded (or being downloaded) for a user: what the Polyv downloader needs
 * (vid, bitrate), what the lists show (titles, image, size, sort, expiry) and the progress the
 * downloader last reported. Stored by DownloadDbHelper; passed inside a DownloadCourseInfo extra,
 * hence Serializable.
 */
public class DownloadItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String vid;
    private String duration;
    private long fileSize;
    private int bitrate;
    /** The course the lesson belongs to (the pid of a DownloadCourseInfo group). */
    private String courseId;
    private String courseTitle;
    /** The lesson's own title. */
    private String title;
    /** The lesson's position in the course, as a number in text. */
    private String sort;
    /** Days left as text: a positive count, 0 expired, -1 no permission, -2 no limit. */
    private String expireDay;
    private String imageUrl;
    private String userId;
    /** When the download expires, in ms. */
    private long expireDate;
    /** 1 when the lesson was downloaded from a live (direct) course, else 0. */
    private int fromDirect;
    /** 1 for a free lesson. Nothing records it yet, so it stays 0. */
    private int freeFlag;
    /** Bytes downloaded so far, out of total, as the downloader last reported them. */
    private long percent;
    private long total;
    private String speed;
    private boolean checked;

    public DownloadItem(String vid, String duration, long fileSize, int bitrate, String courseId,
                        String courseTitle, String title, String sort, String expireDay,
                        String imageUrl, String userId, long expireDate) {
        this.vid = vid;
        this.duration = duration;
        this.fileSize = fileSize;
        this.bitrate = bitrate;
        this.courseId = courseId;
        this.courseTitle = courseTitle;
        this.title = title;
        this.sort = sort;
        this.expireDay = expireDay;
        this.imageUrl = imageUrl;
        this.userId = userId;
        this.expireDate = expireDate;
    }

    public String getVid() {
        return vid;
    }

    public int getBitrate() {
        return bitrate;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getPid() {
        return courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getCourseName() {
        return courseTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public String getDisplayName() {
        return title;
    }

    public String getSort() {
        return sort;
    }

    public String getExpireDay() {
        return expireDay;
    }

    public String getExpireDays() {
        return expireDay;
    }

    public void setExpireDay(String expireDay) {
        this.expireDay = expireDay;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getFromDirect() {
        return fromDirect;
    }

    public int getFreeFlag() {
        return freeFlag;
    }

    public long getPercent() {
        return percent;
    }

    public void setPercent(long percent) {
        this.percent = percent;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    String getDuration() {
        return duration;
    }

    String getUserId() {
        return userId;
    }

    long getExpireDate() {
        return expireDate;
    }

    void setFromDirect(int fromDirect) {
        this.fromDirect = fromDirect;
    }

    @Override
    public String toString() {
        return "DownloadItem{vid=" + vid + ", bitrate=" + bitrate + ", title=" + title
                + ", courseId=" + courseId + ", courseTitle=" + courseTitle + ", sort=" + sort
                + ", fileSize=" + fileSize + ", duration=" + duration + ", expireDay=" + expireDay
                + ", expireDate=" + expireDate + ", userId=" + userId + ", fromDirect=" + fromDirect
                + ", progress=" + percent + "/" + total + ", speed=" + speed + "}";
    }
}
