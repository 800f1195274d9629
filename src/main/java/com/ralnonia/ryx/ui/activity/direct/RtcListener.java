/*
 * Receives RTC client callbacks for the activity and passes each UI change to a task via
 * runOnUiThread, holding the RtcPlayer that the disconnect and error tasks release.
 */
package com.ralnonia.ryx.ui.activity.direct;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;
import com.ralnonia.ryx.manger.RtcPlayer;

class RtcListener implements RtcClient.RtcClientListener {

	final PcLivePlayDocActivity activity;

	RtcPlayer player;

	RtcListener(final PcLivePlayDocActivity activity) {
		this.activity = activity;
	}

	// Size comes as "<width>x<height>"; roughly 16:9 gets a fixed 1600x1000
	private void applyVideoSize(final String s) {
		String[] values = s.split("x");
		// "1920x1080" gives 1.777, inside the range, so the location becomes 1600x1000; "640x480"
		// gives 1.333 and leaves it as it was. Text without two integers split by x throws.
		double ratio = (double)Integer.parseInt(values[0]) / Integer.parseInt(values[1]);

		if (ratio > 1.76 && ratio < 1.79) {
			activity.videoLocation[0] = 1600;
			activity.videoLocation[1] = 1000;
		}
	}

	@Override
	public void onAllowSpeakStatus(final boolean flag) {
		activity.rtcEnabled = flag;

		activity.runOnUiThread(new AllowSpeakTask(this, flag));
	}

	@Override
	public void onCameraOpen(final int width, final int height) {
	}

	@Override
	public void onDisconnectSpeak() {
		activity.runOnUiThread(new DisconnectSpeakTask(this));
	}

	@Override
	public void onEnterSpeak(final String s) {
		applyVideoSize(s);
		activity.runOnUiThread(new ConnectSuccessTask(this));
	}

	@Override
	public void onSpeakError(final Exception e) {
		activity.runOnUiThread(new SpeakErrorTask(this, e));
	}
}
