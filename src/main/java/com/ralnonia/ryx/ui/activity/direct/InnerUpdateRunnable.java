package com.ralnonia.ryx.ui.activity.direct;

/**
 * UI-thread step of DelayedUpdateRunnable. It dismisses settingsPop without checking voteFinished
 * again.
 */
class InnerUpdateRunnable implements Runnable {
    final DelayedUpdateRunnable task;

    InnerUpdateRunnable(DelayedUpdateRunnable delayedUpdateRunnable) {
        this.task = delayedUpdateRunnable;
    }

    @Override
    public void run() {
        PcLivePlayActivity pcLivePlayActivity = this.task.listener.activity;
        pcLivePlayActivity.settingsPop.dismiss();
    }
}
