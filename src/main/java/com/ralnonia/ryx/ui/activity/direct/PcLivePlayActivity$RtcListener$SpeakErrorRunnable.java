package com.ralnonia.ryx.ui.activity.direct;

import android.widget.Toast;

/**
 * Shows the error text and stops the session. Unlike disconnect, it leaves the raise-hand icon and
 * isRtcIdle unchanged.
 */
class PcLivePlayActivity$RtcListener$SpeakErrorRunnable implements Runnable {
    final PcLivePlayActivity$RtcListener listener;

    final Exception error;

    PcLivePlayActivity$RtcListener$SpeakErrorRunnable(PcLivePlayActivity$RtcListener rtcListener, Exception exception) {
        this.listener = rtcListener;
        this.error = exception;
    }

    @Override
    public void run() {
        Toast.makeText(this.listener.activity.getApplicationContext(), this.error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        if (this.listener.rtcPlayer != null) {
            this.listener.rtcPlayer.stop();
        }
        this.listener.activity.stopRtcSession();
    }
}
