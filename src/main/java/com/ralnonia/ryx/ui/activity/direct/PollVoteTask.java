/*
 * Closes networkPop if it is on screen, then, unless the listener's lotteryWinner flag is set,
 * schedules hideTipRunnable on mainHandler after barrageDelay.
 */
package com.ralnonia.ryx.ui.activity.direct;

class PollVoteTask implements Runnable {

	final LiveEventListener listener;

	PollVoteTask(final LiveEventListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		if (listener.activity.networkPop != null && listener.activity.networkPop.isShowing()) {
			listener.activity.networkPop.dismiss();
		}
		if (!listener.lotteryWinner) {
			listener.activity.mainHandler.postDelayed(listener.activity.hideTipRunnable, listener.activity.barrageDelay);
		}
	}
}
