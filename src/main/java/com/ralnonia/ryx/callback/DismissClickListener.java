/*
 * Single no-argument callback that fires on a dismiss click.
 */
package com.ralnonia.ryx.callback;

public interface DismissClickListener {
    void onClick();
}
