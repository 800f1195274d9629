/*
 * Holds a mutable int progress, zero by default; no range such as 0 to 100 is enforced here.
 */
package com.ralnonia.ryx.event;

/**
 * 进度
 */

public class ProgressHolder {

    int progress;

    public int getProgress() {
        return progress;
    }

    public ProgressHolder(int progress) {
        this.progress = progress;
    }

    public ProgressHolder() {
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
