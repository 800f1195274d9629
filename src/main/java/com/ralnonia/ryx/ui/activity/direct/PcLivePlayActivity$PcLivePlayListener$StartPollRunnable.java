package com.ralnonia.ryx.ui.activity.direct;

class PcLivePlayActivity$PcLivePlayListener$StartPollRunnable implements Runnable {

    final PcLivePlayActivity$PcLivePlayListener listener;

    PcLivePlayActivity$PcLivePlayListener$StartPollRunnable(PcLivePlayActivity$PcLivePlayListener pcLivePlayListener) {
        this.listener = pcLivePlayListener;
    }

    @Override
    public void run() {
        // Has no null check, unlike the stop path, so controlPop must exist before a poll starts.
        this.listener.activity.controlPop.show(this.listener.activity.contentView);
        this.listener.activity.controlPop.startPoll();
    }
}
