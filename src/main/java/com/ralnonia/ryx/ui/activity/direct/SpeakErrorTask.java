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
		// The player is released if present, then the connection is stopped.
		Toast.makeText(listener.activity.getApplicationContext(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

		if (listener.player != null) {
			listener.player.release();
		}

		listener.activity.stopRtcConnect();
	}
}
