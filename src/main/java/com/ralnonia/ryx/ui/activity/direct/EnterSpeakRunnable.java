/*
 * Runs on the UI thread when a mic link is accepted: it mutes the live stream, starts an RtcPlayer
 * kept on the listener, and forces video mode before starting the network watch.
 */
package com.ralnonia.ryx.ui.activity.direct;

import android.view.View;

import com.bokecc.sdk.mobile.live.DWLive;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.manger.RtcPlayer;

class EnterSpeakRunnable implements Runnable {
    final PcLiveRtcListener listener;

    EnterSpeakRunnable(PcLiveRtcListener rtcListener) {
        this.listener = rtcListener;
    }

    @Override
    public void run() {
        // isRtcConnected is set only below, so a repeated enter-speak callback leaves the running
        // RtcPlayer alone.
        if (this.listener.activity.isRtcConnected) {
            return;
        }
        ToastUtils.showFormatted("连麦成功", 1);
        this.listener.activity.livePlayer.setVolume(0.0F, 0.0F);
        this.listener.rtcPlayer = RtcPlayer.create(this.listener.activity, null);
        this.listener.rtcPlayer.start();
        this.listener.activity.isRtcConnected=true;
        // Audio-only mode is switched to video, hiding the sound layout, before the local render
        // is removed.
        if (!this.listener.activity.isVideoMode) {
            this.listener.activity.isVideoMode=true;
            DWLive.getInstance().setDefaultPlayMode(DWLive.PlayMode.VIDEO);
            this.listener.activity.setSoundLayoutVisibility(View.INVISIBLE);
            this.listener.activity.applyVideoMode();
        }
        DWLive.getInstance().removeLocalRender();
        this.listener.activity.startNetworkWatch();
    }
}
