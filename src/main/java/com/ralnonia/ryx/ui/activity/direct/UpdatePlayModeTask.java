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
		// If either panel is showing, both managers get true as the third argument; otherwise both
		// get false. The two orientations always receive the same value.
		if (listener.activity.portraitViewManager.isPanelShowing() || listener.activity.landscapeViewManager.isPanelShowing()) {
			listener.activity.landscapeViewManager.updatePlayMode(flag, info, true);
			listener.activity.portraitViewManager.updatePlayMode(flag, info, true);
		} else {
			listener.activity.landscapeViewManager.updatePlayMode(flag, info, false);
			listener.activity.portraitViewManager.updatePlayMode(flag, info, false);
		}
	}
}
