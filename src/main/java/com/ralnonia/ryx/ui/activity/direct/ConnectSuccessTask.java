/*
 * Runs on the UI thread once an RTC call is entered, starting an RTC player and switching the
 * activity into video mode.
 */
package com.ralnonia.ryx.ui.activity.direct;

import android.view.View;

import com.bokecc.sdk.mobile.live.DWLive;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.manger.RtcPlayer;

class ConnectSuccessTask implements Runnable {
	final RtcListener listener;

	ConnectSuccessTask(final RtcListener listener) {
		this.listener = listener;
	}


	@Override
	public void run() {
		// rtcConnected stops a second entry from creating and starting another player.
		if (listener.activity.rtcConnected) {
			return;
		}

		ToastUtils.show("连麦成功");
		// Silences the live stream player while the call runs; the new player is kept on the
		// listener so disconnect and error handling can release it.
		listener.activity.dwPlayer.setVolume(0.0F, 0.0F);
		listener.player = RtcPlayer.create(listener.activity, null);
		listener.player.start();
		listener.activity.rtcConnected = true;

		if (!listener.activity.videoMode) {
			listener.activity.videoMode = true;
			DWLive.getInstance().setDefaultPlayMode(DWLive.PlayMode.VIDEO);
			listener.activity.setSoundLayoutVisible(View.INVISIBLE);
			listener.activity.updateLayoutMode();
		}

		DWLive.getInstance().removeLocalRender();
		listener.activity.startRtcPolling();
	}
}
