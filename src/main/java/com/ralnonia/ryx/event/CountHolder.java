/*
 * Holds a mutable int count, zero after the no-argument constructor; the field is package-visible.
 */
package com.ralnonia.ryx.event;

public class CountHolder {

    int count;

    public int getCount() {
        return count;
    }

    public CountHolder(int count) {
        this.count = count;
    }

    public CountHolder() {
    }

    public void setCount(int count) {
        this.count = count;
    }
}
