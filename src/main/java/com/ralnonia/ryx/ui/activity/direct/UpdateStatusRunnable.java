/*
 * Shows docPop over contentView and applies the new status, with show running before updateStatus;
 * when docPop is null, the update is dropped.
 */
package com.ralnonia.ryx.ui.activity.direct;

class UpdateStatusRunnable implements Runnable {
    final PcLivePlayListener listener;

    final int status;

    UpdateStatusRunnable(PcLivePlayListener pcLivePlayListener, int i) {
        this.listener = pcLivePlayListener;
        this.status = i;
    }

    @Override
    public void run() {
        if (this.listener.activity.docPop != null) {
            this.listener.activity.docPop.show(this.listener.activity.contentView);
            this.listener.activity.docPop.updateStatus(status);
        }
    }
}
