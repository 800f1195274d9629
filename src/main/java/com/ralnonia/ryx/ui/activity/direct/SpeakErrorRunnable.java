/*
 * Reports a mic-link error as a toast and ends the RTC session on the UI thread.
 */
package com.ralnonia.ryx.ui.activity.direct;

import android.widget.Toast;

class SpeakErrorRunnable implements Runnable {
    final PcLiveRtcListener listener;

    final Exception error;

    SpeakErrorRunnable(PcLiveRtcListener rtcListener, Exception exception) {
        this.listener = rtcListener;
        this.error = exception;
    }

    @Override
    public void run() {
        Toast.makeText(this.listener.activity.getApplicationContext(), this.error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        // rtcPlayer is null if the error arrives before EnterSpeakRunnable has created it.
        if (this.listener.rtcPlayer != null) {
            this.listener.rtcPlayer.stop();
        }
        this.listener.activity.stopRtcSession();
    }
}
