/*
 * Passes an announcement flag and text to both the landscape and portrait view managers on the UI
 * thread.
 */
package com.ralnonia.ryx.ui.activity.direct;

class UpdatePlayModeTask implements Runnable {
	final LiveEventListener listener;

	final boolean flag;

	final String info;


	UpdatePlayModeTask(final LiveEventListener listener, final boolean flag, final String info) {
		this.listener = listener;
		this.flag = flag;
		this.info = info;
	}

	@Override
	public void run() {
		// If either orientation already shows an announcement, both get true as the last argument,
		// otherwise false, so the two views stay in step.
		if (listener.activity.portraitViewManager.isAnnouncementShowing() || listener.activity.landscapeViewManager.isAnnouncementShowing()) {
			listener.activity.landscapeViewManager.showAnnouncement(flag, info, true);
			listener.activity.portraitViewManager.setAnnouncement(flag, info, true);
		} else {
			listener.activity.landscapeViewManager.showAnnouncement(flag, info, false);
			listener.activity.portraitViewManager.setAnnouncement(flag, info, false);
		}
	}
}
