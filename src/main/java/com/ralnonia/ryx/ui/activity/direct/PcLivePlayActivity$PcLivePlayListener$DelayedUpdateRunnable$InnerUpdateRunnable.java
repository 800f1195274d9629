package com.ralnonia.ryx.ui.activity.direct;

/**
 * UI-thread step of DelayedUpdateRunnable. It dismisses settingsPop without checking cancelled
 * again.
 */
class PcLivePlayActivity$PcLivePlayListener$DelayedUpdateRunnable$InnerUpdateRunnable implements Runnable {
    final PcLivePlayActivity$PcLivePlayListener$DelayedUpdateRunnable task;

    PcLivePlayActivity$PcLivePlayListener$DelayedUpdateRunnable$InnerUpdateRunnable(PcLivePlayActivity$PcLivePlayListener$DelayedUpdateRunnable delayedUpdateRunnable) {
        this.task = delayedUpdateRunnable;
    }

    @Override
    public void run() {
        PcLivePlayActivity pcLivePlayActivity = this.task.listener.activity;
        pcLivePlayActivity.settingsPop.dismiss();
    }
}
