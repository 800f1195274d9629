/*
 * Gives giftPop the new video width and height and then shows it over the root view; the update is
 * skipped when giftPop has not been created.
 */
package com.ralnonia.ryx.ui.activity.direct;

class UpdateVideoSizeTask implements Runnable {

	final LiveEventListener listener;
	final int width;
	final int height;


	UpdateVideoSizeTask(final LiveEventListener listener, final int width, final int height) {
		this.listener = listener;
		this.width = width;
		this.height = height;
	}


	@Override
	public void run() {
		if (listener.activity.giftPop != null) {
			listener.activity.giftPop.setVideoSize(width, height);
			listener.activity.giftPop.show(listener.activity.rootView);
		}
	}
}
