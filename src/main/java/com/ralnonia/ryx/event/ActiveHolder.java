/*
 * Carries one boolean state, which is false when built with the no-argument constructor.
 */
package com.ralnonia.ryx.event;

/**
 * 启用状态
 */

public class ActiveHolder {

    private boolean active;

    public boolean getActive() {
        return active;
    }

    public ActiveHolder(boolean active) {
        this.active = active;
    }

    public ActiveHolder() {
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
