/*
 * Checks the listener's voteResultShown flag and, only while it is false, hands a HideLoadingTask
 * to the activity's UI thread.
 */
package com.ralnonia.ryx.ui.activity.direct;

class CheckPlayStateTask implements Runnable {
	final LiveEventListener listener;

	CheckPlayStateTask(final LiveEventListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		if (!listener.voteResultShown) {
			listener.activity.runOnUiThread(new HideLoadingTask(this));
		}
	}
}
