/*
 * Single no-argument callback that fires when an action is clicked.
 */
package com.ralnonia.ryx.callback;

public interface ActionClickListener {
    void onClick();
}
