/*
 * Pairs an image path with a shareId as a BaseInfo entity; the no-argument constructor leaves both
 * null until the setters fill them.
 */
package com.ralnonia.ryx.entity.moment;

import com.neo.duan.entity.base.BaseInfo;

public class MomentImageInfo extends BaseInfo {

    private String path;
    private String shareId;

    public MomentImageInfo() {
    }

    public MomentImageInfo(String path, String shareId) {
        this.path = path;
        this.shareId = shareId;
    }

    public String getPath() {
        return path;
    }

    public String getShareId() {
        return shareId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }


}
