/*
 * Holds one int state, STATE_NONE by default; setState and the constructor accept any int, not
 * only the three constants.
 */
package com.ralnonia.ryx.event;

public class StateHolder {

    public static final int STATE_NONE = 0;
    /**
     * The constants count up from STATE_NONE: 0 is none, 1 is pending and 2 is complete.
     */
    public static final int STATE_PENDING = STATE_NONE + 1;
    public static final int STATE_COMPLETE = STATE_NONE + 2;

    int state = STATE_NONE;

    public int getState() {
        return state;
    }

    public StateHolder(int state) {
        this.state = state;
    }

    public StateHolder() {
    }

    public void setState(int state) {
        this.state = state;
    }

}
