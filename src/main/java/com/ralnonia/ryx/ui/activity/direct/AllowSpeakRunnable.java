/*
 * Applies a speak-request result to the live page; a grant that arrives while already connected
 * changes nothing.
 */
package com.ralnonia.ryx.ui.activity.direct;

import android.view.View;

class AllowSpeakRunnable implements Runnable {
    final PcLiveRtcListener listener;

    final boolean allowed;

    AllowSpeakRunnable(PcLiveRtcListener rtcListener, boolean z) {
        this.listener = rtcListener;
        this.allowed = z;
    }

    @Override
    public void run() {
        if (this.allowed && this.listener.activity.isRtcConnected) {
            return;
        }
        // Any other case hides the RTC views and the popup first.
        this.listener.activity.hideRtcViews();
        this.listener.activity.playPresenter.dismissPopup();
        // A grant while not yet connected stops here; only a refusal clears both RTC flags and
        // restores the player, the video and the apply layout in both orientations.
        if (!this.allowed) {
            this.listener.activity.isRtcConnected=false;
            this.listener.activity.isRtcRequesting=false;
            this.listener.activity.mPlayerContainer.setVisibility(View.VISIBLE);
            this.listener.activity.resumeVideo();
            this.listener.activity.playPresenter.showApplyLayout();
            this.listener.activity.portraitViewManager.resetRtcLayout();
            this.listener.activity.landscapeViewManager.resetRtcLayout();
        }
    }
}
