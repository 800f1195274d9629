/*
 * Ends an RTC speaking session: stops the player if one exists, then the activity's session, and
 * resets the button image and the idle flag.
 */
package com.ralnonia.ryx.ui.activity.direct;

import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.R;

class DisconnectSpeakRunnable implements Runnable {
    final PcLiveRtcListener listener;

    DisconnectSpeakRunnable(PcLiveRtcListener rtcListener) {
        this.listener = rtcListener;
    }

    @Override
    public void run() {
        if (this.listener.rtcPlayer != null) {
            this.listener.rtcPlayer.stop();
        }
        this.listener.activity.stopRtcSession();
        // The toast shows only when not already idle, so a repeated run after idle is set shows
        // nothing.
        if (!this.listener.activity.isRtcIdle) {
            ToastUtils.show("已断开链接");
        }
        this.listener.activity.rtcView.setImageResource(R.mipmap.jushou);
        this.listener.activity.isRtcIdle=true;
    }
}
