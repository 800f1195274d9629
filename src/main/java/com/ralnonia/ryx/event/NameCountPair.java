/*
 * Mutable pair of a String name and an int count. The only constructor sets both, and setters can
 * change either afterwards; no value is checked.
 */
package com.ralnonia.ryx.event;

/**
 * 包含名称及某项数量
 */

public class NameCountPair {

    private String name;
    private int count;

    public NameCountPair(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
