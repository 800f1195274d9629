/*
 * Holds a mutable int size, zero by default, with no range check.
 */
package com.ralnonia.ryx.event;

public class SizeHolder {

    int size;

    public int getSize() {
        return size;
    }

    public SizeHolder(int size) {
        this.size = size;
    }

    public SizeHolder() {
    }

    public void setSize(int size) {
        this.size = size;
    }
}
