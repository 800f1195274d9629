/*
 * Holds one boolean flag; with only the implicit constructor it starts as false.
 */
package com.ralnonia.ryx.event;

public class FlagHolder {

    private boolean flag;

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
