/*
 * Carries one advertisement entry, extending BaseInfo, with plain accessors for its fields. The
 * title also encodes where the ad leads. getTypeId maps the title's prefix to a numeric module
 * type, and getOTypeId reads the number after the first dash, so a caller gets both from one
 * string. Both methods read title directly, so setTitle must have run first or they throw
 * NullPointerException.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;
import com.ralnonia.ryx.entity.enums.EObjectType;

public class AdInfo extends BaseInfo {
    private String category;
    private String content;
    private int id;
    private String imageUrl;
    private String title;
    private String url;

    public String getCategory() {
        return this.category;
    }

    public String getContent() {
        return this.content;
    }

    public int getId() {
        return this.id;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * Splits on "-" and parses the second piece, so "video-42" gives 42 and "teacher-7-x" gives 7.
     * "teacher-" splits to a single piece because trailing empty strings are dropped, so it
     * returns 0. A non-numeric second piece, as in "ad-x", makes parseInt throw
     * NumberFormatException.
     */
    public int getOTypeId() {
        if (this.title.split("-").length >= 2) {
            return Integer.parseInt(this.title.split("-")[1]);
        }
        return 0;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Prefixes are tested in order and the first match wins. Enum-backed module values come first,
     * then the fixed codes 19, 20, 24 and 30, and 1000 covers everything else. "calculate" needs
     * no dash. The WB test is case-sensitive, so only "WB" or "wb" match and "Wb1" falls through
     * to 1000.
     */
    public int getTypeId() {
        if (this.title.startsWith("teacher-")) {
            return EObjectType.TEACHER_MODULE.getValue();
        }
        if (this.title.startsWith("online-")) {
            return EObjectType.ONLINE_MODULE.getValue();
        }
        if (this.title.startsWith("video-")) {
            return EObjectType.VIDEO_MODULE.getValue();
        }
        if (this.title.startsWith("offline-")) {
            return EObjectType.OFFLINE_MODULE.getValue();
        }
        if (this.title.startsWith("ad-")) {
            return EObjectType.ADS_MODULE.getValue();
        }
        if (this.title.startsWith("listonline-")) {
            return 19;
        }
        if (this.title.startsWith("listteacher-")) {
            return 20;
        }
        if (this.title.startsWith("calculate")) {
            return 24;
        }
        if (this.title.startsWith("WB") || this.title.startsWith("wb")) {
            return 30;
        }
        return 1000;
    }

    public String getUrl() {
        return this.url;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
