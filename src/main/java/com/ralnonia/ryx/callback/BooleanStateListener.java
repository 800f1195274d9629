/*
 * Single-method callback that passes a changed on/off state.
 */
package com.ralnonia.ryx.callback;

public interface BooleanStateListener {
    void onStateChanged(boolean state);
}
