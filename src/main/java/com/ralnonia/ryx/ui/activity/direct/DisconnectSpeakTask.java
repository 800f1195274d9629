/*
 * Ends an RTC call on the UI thread and sets rtcView's image back to the jushou mipmap.
 */
package com.ralnonia.ryx.ui.activity.direct;

import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.R;

class DisconnectSpeakTask implements Runnable {

	final RtcListener listener;

	DisconnectSpeakTask(final RtcListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		if (listener.player != null) {
			listener.player.release();
		}


		listener.activity.stopRtcConnect();
		// The toast appears only if rtcIdle was false; setting it true afterwards keeps a repeated
		// disconnect silent.
		if (!listener.activity.rtcIdle) {
			ToastUtils.show("已断开链接");
		}

		listener.activity.rtcView.setImageResource(R.mipmap.jushou);
		listener.activity.rtcIdle = true;
	}
}
