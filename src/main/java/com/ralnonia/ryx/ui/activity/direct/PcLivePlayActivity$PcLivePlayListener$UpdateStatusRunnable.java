package com.ralnonia.ryx.ui.activity.direct;

class PcLivePlayActivity$PcLivePlayListener$UpdateStatusRunnable implements Runnable {
    final PcLivePlayActivity$PcLivePlayListener listener;

    final int status;

    PcLivePlayActivity$PcLivePlayListener$UpdateStatusRunnable(PcLivePlayActivity$PcLivePlayListener pcLivePlayListener, int i) {
        this.listener = pcLivePlayListener;
        this.status = i;
    }

    @Override
    public void run() {
        // When docPop is null, the status update is skipped. show runs before updateStatus.
        if (this.listener.activity.docPop != null) {
            this.listener.activity.docPop.show(this.listener.activity.contentView);
            this.listener.activity.docPop.updateStatus(status);
        }
    }
}
