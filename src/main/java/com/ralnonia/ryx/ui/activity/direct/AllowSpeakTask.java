/*
 * Runs on the UI thread when the permission to speak changes, tidying the activity's RTC interface
 * and, when permission is withdrawn, returning it to plain playback.
 */
package com.ralnonia.ryx.ui.activity.direct;

import android.view.View;

class AllowSpeakTask implements Runnable {
	final RtcListener listener;

	final boolean allowed;


	AllowSpeakTask(final RtcListener listener, final boolean allowed) {
		this.listener = listener;
		this.allowed = allowed;
	}

	@Override
	public void run() {
		// Granted while already connected changes nothing; granted while not connected only hides
		// the RTC views and the info popup.
		if (allowed && listener.activity.rtcConnected) {
			return;
		}

		listener.activity.hideRtcViews();
		listener.activity.infoPopup.dismiss();

		if (!allowed) {
			listener.activity.rtcConnected = false;
			listener.activity.rtcRequesting = false;
			listener.activity.mPlayerContainer.setVisibility(View.VISIBLE);
			listener.activity.resumePlayback();
			listener.activity.infoPopup.showApplyLayout();
			listener.activity.portraitViewManager.resetRtcIcon();
			listener.activity.landscapeViewManager.resetRtcIcon();
		}
	}
}
