package com.ralnonia.ryx.ui.activity.direct;

class StopPollRunnable implements Runnable {
    final PcLivePlayListener listener;

    StopPollRunnable(PcLivePlayListener pcLivePlayListener) {
        this.listener = pcLivePlayListener;
    }

    @Override
    public void run() {
        // Dismisses only a popup that is showing. Then, unless the lottery has finished,
        // hidePopupTask is scheduled after hideDelayMs.
        if (this.listener.activity.controlPop != null && this.listener.activity.controlPop.isShowing()) {
            this.listener.activity.controlPop.dismiss();
        }
        if (!this.listener.lotteryFinished) {
            this.listener.activity.mainHandler.postDelayed(this.listener.activity.hidePopupTask, this.listener.activity.hideDelayMs);
        }
    }
}
