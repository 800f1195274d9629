/*
 * Holds one mutable title String; the only constructor requires the title up front.
 */
package com.ralnonia.ryx.event;

/**
 * 公共标题提供
 */

public class TitleHolder {

    private String title;

    public TitleHolder(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
