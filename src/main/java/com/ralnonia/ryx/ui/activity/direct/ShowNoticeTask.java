/*
 * Shows qualityPop over the root view only while privateChatPop exists, is on screen and reports
 * that it is not completed.
 */
package com.ralnonia.ryx.ui.activity.direct;

class ShowNoticeTask implements Runnable {
	final LiveEventListener listener;

	ShowNoticeTask(final LiveEventListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		if (listener.activity.privateChatPop != null && listener.activity.privateChatPop.isShowing() && !listener.activity.privateChatPop.isCompleted()) {
			listener.activity.qualityPop.show(listener.activity.rootView);
		}
	}
}
