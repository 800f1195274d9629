/*
 * Same shape as CountHolder, but the field is private, so the count is reached only through the
 * getter and setter.
 */
package com.ralnonia.ryx.event;

public class CounterHolder {

    private int count;

    public int getCount() {
        return count;
    }

    public CounterHolder(int count) {
        this.count = count;
    }

    public CounterHolder() {
    }

    public void setCount(int count) {
        this.count = count;
    }
}
