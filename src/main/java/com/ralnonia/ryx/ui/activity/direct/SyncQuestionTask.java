/*
 * Sends the same index and item list, with the activity's video surface, to both orientation view
 * managers: the landscape one builds its selectors and the portrait one shows its line selector.
 */
package com.ralnonia.ryx.ui.activity.direct;

import java.util.List;

class SyncQuestionTask implements Runnable {

	final LiveEventListener listener;
	final int index;
	final List items;

	SyncQuestionTask(final LiveEventListener listener, final int index, final List items) {
		this.listener = listener;
		this.index = index;
		this.items = items;
	}

	@Override
	public void run() {
		listener.activity.landscapeViewManager.initSelectors(index, items, listener.activity.videoSurface);
		listener.activity.portraitViewManager.showLineSelector(index, items, listener.activity.videoSurface);
	}
}
