/*
 * Holds one mutable name, which is null when built with the no-argument constructor.
 */
package com.ralnonia.ryx.event;

public class NameHolder {

    private String name;

    public NameHolder() {
    }

    public String getName() {
        return name;
    }

    public NameHolder(String name) {
        this.name = name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
