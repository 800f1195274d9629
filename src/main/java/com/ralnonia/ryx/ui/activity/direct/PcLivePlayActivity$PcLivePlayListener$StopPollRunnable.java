package com.ralnonia.ryx.ui.activity.direct;

class PcLivePlayActivity$PcLivePlayListener$StopPollRunnable implements Runnable {
    final PcLivePlayActivity$PcLivePlayListener listener;

    PcLivePlayActivity$PcLivePlayListener$StopPollRunnable(PcLivePlayActivity$PcLivePlayListener pcLivePlayListener) {
        this.listener = pcLivePlayListener;
    }

    @Override
    public void run() {
        // Dismisses only a popup that is showing. Then, unless auto-hide is disabled,
        // hidePopupTask is scheduled after hideDelayMs.
        if (this.listener.activity.controlPop != null && this.listener.activity.controlPop.isShowing()) {
            this.listener.activity.controlPop.dismiss();
        }
        if (!this.listener.autoHideDisabled) {
            this.listener.activity.mainHandler.postDelayed(this.listener.activity.hidePopupTask, this.listener.activity.hideDelayMs);
        }
    }
}
