/*
 * Single no-argument callback that fires on a confirm click.
 */
package com.ralnonia.ryx.callback;

public interface ConfirmClickListener {
    void onClick();
}
