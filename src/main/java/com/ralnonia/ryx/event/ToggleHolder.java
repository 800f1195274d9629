/*
 * Holds one enabled flag, false after the no-argument constructor and changeable through
 * setEnabled.
 */
package com.ralnonia.ryx.event;

public class ToggleHolder {

    private boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }

    public ToggleHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public ToggleHolder() {
    }
}
