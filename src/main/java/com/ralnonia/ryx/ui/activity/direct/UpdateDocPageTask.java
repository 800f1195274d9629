/*
 * Shows lecturePop over the root view and moves it to the given page; nothing is done while
 * lecturePop is null.
 */
package com.ralnonia.ryx.ui.activity.direct;

class UpdateDocPageTask implements Runnable {
	final LiveEventListener listener;

	final int page;

	UpdateDocPageTask(final LiveEventListener listener, final int page) {
		this.listener = listener;
		this.page = page;
	}

	@Override
	public void run() {
		if (listener.activity.lecturePop != null) {
			listener.activity.lecturePop.show(listener.activity.rootView);
			listener.activity.lecturePop.setPage(page);
		}
	}
}
