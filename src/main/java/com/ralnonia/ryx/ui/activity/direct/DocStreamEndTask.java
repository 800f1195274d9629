/*
 * Resets the live page on the UI thread once the document stream ends: the player is paused,
 * stopped and reset in that order, the RTC and document flags are cleared, and the progress bar
 * gives way to the teacher placeholder.
 */
package com.ralnonia.ryx.ui.activity.direct;

import android.view.View;

class DocStreamEndTask implements Runnable {

    final LiveEventListener listener;

    DocStreamEndTask(LiveEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.rtcEnabled = false;
        listener.activity.dwPlayer.pause();
        listener.activity.dwPlayer.stop();
        listener.activity.dwPlayer.reset();
        listener.activity.liveEnded = false;
        listener.activity.pcPortraitProgressBar.setVisibility(View.GONE);
        listener.activity.refreshHiddenViews();
        listener.activity.docEnabled = false;
        listener.activity.mTeacherLin.setVisibility(View.VISIBLE);
    }
}
