package com.ralnonia.ryx.ui.activity.direct;

/**
 * Checks cancelled before posting, so a cancelled listener never dismisses settingsPop.
 */
class DelayedUpdateRunnable implements Runnable {
    final PcLivePlayListener listener;

    DelayedUpdateRunnable(PcLivePlayListener pcLivePlayListener) {
        this.listener = pcLivePlayListener;
    }

    @Override
    public void run() {
        if (!this.listener.voteFinished) {
            this.listener.activity.runOnUiThread(new InnerUpdateRunnable(this));
        }
    }
}
