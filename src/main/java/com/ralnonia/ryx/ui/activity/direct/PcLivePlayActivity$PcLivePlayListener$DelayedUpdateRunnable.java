package com.ralnonia.ryx.ui.activity.direct;

/**
 * Checks cancelled before posting, so a cancelled listener never dismisses settingsPop.
 */
class PcLivePlayActivity$PcLivePlayListener$DelayedUpdateRunnable implements Runnable {
    final PcLivePlayActivity$PcLivePlayListener listener;

    PcLivePlayActivity$PcLivePlayListener$DelayedUpdateRunnable(PcLivePlayActivity$PcLivePlayListener pcLivePlayListener) {
        this.listener = pcLivePlayListener;
    }

    @Override
    public void run() {
        if (!this.listener.cancelled) {
            this.listener.activity.runOnUiThread(new PcLivePlayActivity$PcLivePlayListener$DelayedUpdateRunnable$InnerUpdateRunnable(this));
        }
    }
}
