/*
 * Progress callbacks: one on every change, one when the change ends.
 */
package com.ralnonia.ryx.callback;

public interface ProgressListener {
    void onProgressChanged(float progress);

    void onProgressChangeEnd(float progress);
}
