/*
 * Holds a mutable int position, zero by default; the field is package-visible and nothing checks
 * its range.
 */
package com.ralnonia.ryx.event;

/**
 * 位置
 */

public class PositionHolder {

    int position;

    public int getPosition() {
        return position;
    }

    public PositionHolder(int position) {
        this.position = position;
    }

    public PositionHolder() {
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
