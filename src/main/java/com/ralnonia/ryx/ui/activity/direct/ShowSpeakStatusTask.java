package com.ralnonia.ryx.ui.activity.direct;

class ShowSpeakStatusTask implements Runnable {

	final LiveEventListener listener;

	final String extra;

	final String text;

	final boolean flag;

	ShowSpeakStatusTask(final LiveEventListener listener, final boolean flag, final String text, final String extra) {
		this.listener = listener;
		this.flag = flag;
		this.text = text;
		this.extra = extra;
	}

	@Override
	public void run() {
		// rtcConnectPop must be set before this runs, because there is no null check.
		listener.activity.rtcConnectPop.show(listener.activity.rootView);
		listener.activity.rtcConnectPop.setSpeakStatus(flag, text, extra);

		// Unless lotteryWinner is set, hideTipRunnable is posted to run after barrageDelay. A
		// pending one from an earlier notice is removed first.
		listener.activity.mainHandler.removeCallbacks(listener.activity.hideTipRunnable);
		if (!listener.lotteryWinner) {
			listener.activity.mainHandler.postDelayed(listener.activity.hideTipRunnable, listener.activity.barrageDelay);
		}
	}
}
