/*
 * Opens controlPop anchored on the page's contentView and then starts its poll, so the popup is
 * showing before polling begins.
 */
package com.ralnonia.ryx.ui.activity.direct;

class StartPollRunnable implements Runnable {

    final PcLivePlayListener listener;

    StartPollRunnable(PcLivePlayListener pcLivePlayListener) {
        this.listener = pcLivePlayListener;
    }

    @Override
    public void run() {
        this.listener.activity.controlPop.show(this.listener.activity.contentView);
        this.listener.activity.controlPop.startPoll();
    }
}
