/*
 * Shows a short toast and finishes the activity.
 */
package com.ralnonia.ryx.ui.activity.direct;

import android.widget.Toast;

class KickOutTask implements Runnable {
	final LiveEventListener listener;

	KickOutTask(final LiveEventListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// The application context is used because the activity finishes right after the toast is
		// shown.
		Toast.makeText(listener.activity.getApplicationContext(), "您的账号已在其他设备上登录", Toast.LENGTH_SHORT).show();
		listener.activity.finish();
	}
}
