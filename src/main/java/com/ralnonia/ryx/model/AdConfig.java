/*
 * Holds an ad's settings as plain fields with getters and setters: mode, position, image path,
 * title, summary, URL, code, name, icon, tag, and the clickable and closeable flags. No setter
 * checks its value, so mode and position accept any int and the Strings accept null.
 */
package com.ralnonia.ryx.model;

public class AdConfig {

    /**
     * The values the mode field uses.
     */
    public static final int MODE_TEXT = 0;
    public static final int MODE_IMAGE = 1;
    public static final int MODE_VIDEO = 2;

    /**
     * These values go into the position field, as the constructor shows; there is no separate
     * state field.
     */
    public static final int STATE_HIDDEN = 0;
    public static final int STATE_SHOWN = 1;

    private int mode;
    private int position;
    private String imagePath;
    private String title;
    private String summary;
    private String url;
    private String code;
    private String name;
    private String icon;
    private String tag;
    private boolean clickable;
    private boolean closeable;

    /**
     * Starts with mode MODE_VIDEO (2) and position STATE_HIDDEN (0). Every String field starts
     * null, and both flags start false.
     */
    public AdConfig() {
        this.mode = MODE_VIDEO;
        this.position = STATE_HIDDEN;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setCloseable(boolean closeable) {
        this.closeable = closeable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isCloseable() {
        return closeable;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getMode() {
        return mode;
    }

    public String getTag() {
        return tag;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getPosition() {
        return position;
    }

    public String getCode() {
        return code;
    }

    /**
     * Stores any int as given, so a value other than STATE_HIDDEN or STATE_SHOWN is kept
     * unchanged.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Also stores any int without checking it against the MODE constants.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
