/*
 * Holds a mutable int index, zero by default; no bounds are checked, so negative values pass
 * through.
 */
package com.ralnonia.ryx.event;

/**
 * 索引
 */

public class IndexHolder {

    private int index;

    public int getIndex() {
        return index;
    }

    public IndexHolder(int index) {
        this.index = index;
    }

    public IndexHolder() {
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
