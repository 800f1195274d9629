/*
 * Holds one selected flag, false after the no-argument constructor and changeable later through
 * setSelected.
 */
package com.ralnonia.ryx.event;

/**
 * 选择
 */

public class SelectionHolder {

    private boolean selected;

    public boolean getSelected() {
        return selected;
    }

    public SelectionHolder(boolean selected) {
        this.selected = selected;
    }

    public SelectionHolder() {
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
