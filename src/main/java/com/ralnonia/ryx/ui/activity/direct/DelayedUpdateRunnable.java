package com.ralnonia.ryx.ui.activity.direct;

/**
 * Checks voteFinished before posting, so once the vote's result has come settingsPop is not
 * dismissed here.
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
