/*
 * Holds four text fields, written only through setters; each stays null until its setter runs.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

/**
 * A course catalogue row of the sample data (MockDataProvider.getCatalogList).
 */
public class CatalogInfo extends BaseInfo {
    private String content;
    private String date;
    /**
     * Price is text, not a number, so any currency sign or format is kept exactly as given.
     */
    private String price;
    private String watch;

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setWatch(String watch) {
        this.watch = watch;
    }
}
