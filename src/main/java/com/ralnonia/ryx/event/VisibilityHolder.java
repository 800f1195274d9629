/*
 * Holds one visible flag; the only constructor sets it, and setVisible changes it later.
 */
package com.ralnonia.ryx.event;

public class VisibilityHolder {

    private boolean visible;

    public boolean getVisible() {
        return visible;
    }

    public VisibilityHolder(boolean visible) {
        this.visible = visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
