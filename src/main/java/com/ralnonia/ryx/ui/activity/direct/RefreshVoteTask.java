/*
 * Shows networkPop over the root view and refreshes its content, skipping both when the popup has
 * not been created.
 */
package com.ralnonia.ryx.ui.activity.direct;

class RefreshVoteTask implements Runnable {

	final LiveEventListener listener;

	RefreshVoteTask(final LiveEventListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		if (listener.activity.networkPop != null) {
			listener.activity.networkPop.show(listener.activity.rootView);
			listener.activity.networkPop.refresh();
		}
	}
}
