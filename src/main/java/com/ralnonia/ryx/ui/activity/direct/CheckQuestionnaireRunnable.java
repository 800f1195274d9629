/*
 * Shows the more-menu popup over the page's content view, but only while the quality popup exists,
 * is showing and has not been submitted.
 */
package com.ralnonia.ryx.ui.activity.direct;

class CheckQuestionnaireRunnable implements Runnable {
    final PcLivePlayListener listener;

    CheckQuestionnaireRunnable(PcLivePlayListener pcLivePlayListener) {
        this.listener = pcLivePlayListener;
    }

    @Override
    public void run() {
        if (this.listener.activity.qualityPop != null && this.listener.activity.qualityPop.isShowing() && !this.listener.activity.qualityPop.isSubmitted()) {
            this.listener.activity.moreMenuPop.show(this.listener.activity.contentView);
        }
    }
}
