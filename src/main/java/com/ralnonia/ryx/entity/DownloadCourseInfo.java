/*
 * Holds a course prepared for download: a CourseInfo extended with its own pid, name, path, two
 * flags and a list of DownloadItem entries. The list can stay null until addSubItem first runs, so
 * readers of getSubItem must handle null. The constructors and setSubItem keep the caller's list
 * reference rather than a copy, so later changes to that list show here.
 */
package com.ralnonia.ryx.entity;

import com.ralnonia.ryx.utils.download.DownloadItem;

import java.util.ArrayList;
import java.util.List;

public class DownloadCourseInfo extends CourseInfo {

    String pid;
    String name;
    /**
     * Selection flag, false until setChecked is called; it is read through isChecked.
     */
    boolean isChecked;
    boolean isFromDirect;
    String path;

    List<DownloadItem> subItem;

    /**
     * Creates an ArrayList on first use, so a default-constructed object can take items without
     * setSubItem; duplicate items are kept.
     */
    public void addSubItem(DownloadItem item) {
        if (subItem == null) {
            subItem = new ArrayList<>();
        }
        subItem.add(item);
    }

    public void removeItem(DownloadItem item) {

    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getPid() {
        return pid;
    }

    public List<DownloadItem> getSubItem() {
        return subItem;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isFromDirect() {
        return isFromDirect;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setFromDirect(boolean fromDirect) {
        isFromDirect = fromDirect;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSubItem(List<DownloadItem> subItem) {
        this.subItem = subItem;
    }

    public DownloadCourseInfo() {
    }

    public DownloadCourseInfo(List<DownloadItem> subItem, String pid, String name) {
        this.subItem = subItem;
        this.pid = pid;
        this.name = name;
    }

    public DownloadCourseInfo(List<DownloadItem> subItem, String pid, String name, boolean isFromDirect) {
        this.subItem = subItem;
        this.pid = pid;
        this.name = name;
        this.isFromDirect = isFromDirect;
    }
}
