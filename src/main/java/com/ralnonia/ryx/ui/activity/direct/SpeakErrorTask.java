package com.ralnonia.ryx.ui.activity.direct;

import android.widget.Toast;

class SpeakErrorTask implements Runnable {
	final RtcListener listener;

	final Exception e;

	SpeakErrorTask(final RtcListener listener, final Exception e) {
		this.listener = listener;
		this.e = e;
	}

	@Override
	public void run() {
		// A duration of 0 is Toast.LENGTH_SHORT. The player is released if present, then the
		// connection is stopped.
		Toast.makeText(listener.activity.getApplicationContext(), e.getLocalizedMessage(), 0).show();

		if (listener.player != null) {
			listener.player.release();
		}

		listener.activity.stopRtcConnect();
	}
}
