/*
 * Opens the activity's orientationPop over contentView and fills it with a result flag, a title
 * and a content text. It then arms the shared hidePopupTask on mainHandler unless the listener's
 * lotteryFinished flag is set.
 */
package com.ralnonia.ryx.ui.activity.direct;

class UpdateNoticeRunnable implements Runnable {
    final PcLivePlayListener listener;

    final boolean result;

    final String title;

    final String content;

    UpdateNoticeRunnable(PcLivePlayListener pcLivePlayListener, boolean z, String str, String str2) {
        this.listener = pcLivePlayListener;
        this.result = z;
        this.title = str;
        this.content = str2;
    }

    @Override
    public void run() {
        // Shown before update, so the values land on a popup that is already on screen;
        // orientationPop is not checked for null.
        this.listener.activity.orientationPop.show(this.listener.activity.contentView);
        this.listener.activity.orientationPop.update(result, title, content);
        // Unless the lottery has finished, hidePopupTask runs after hideDelayMs. Each call clears
        // pending tasks before posting another.
        this.listener.activity.mainHandler.removeCallbacks(this.listener.activity.hidePopupTask);
        if (!this.listener.lotteryFinished) {
            this.listener.activity.mainHandler.postDelayed(this.listener.activity.hidePopupTask, this.listener.activity.hideDelayMs);
        }
    }
}
