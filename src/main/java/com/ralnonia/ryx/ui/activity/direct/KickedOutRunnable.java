/*
 * Ends the live page when the account is signed in on another device; the toast uses the
 * application context, so it still shows after the activity finishes.
 */
package com.ralnonia.ryx.ui.activity.direct;

import android.widget.Toast;

class KickedOutRunnable implements Runnable {
    final PcLivePlayListener listener;

    KickedOutRunnable(PcLivePlayListener pcLivePlayListener) {
        this.listener = pcLivePlayListener;
    }

    @Override
    public void run() {
        Toast.makeText(this.listener.activity.getApplicationContext(), "您的账号已在其他设备上登录", Toast.LENGTH_SHORT).show();
        this.listener.activity.finish();
    }
}
