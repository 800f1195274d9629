/*
 * Dismisses the activity's giftPop on the UI thread, reaching the activity through the
 * CheckPlayStateTask that created it.
 */
package com.ralnonia.ryx.ui.activity.direct;

class HideLoadingTask implements Runnable {

	final CheckPlayStateTask task;

	HideLoadingTask(final CheckPlayStateTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		if (task.listener.activity.giftPop != null) {
			task.listener.activity.giftPop.dismiss();
		}
	}
}
