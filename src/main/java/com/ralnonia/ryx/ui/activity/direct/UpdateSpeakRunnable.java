/*
 * Updates the speak state in both orientation managers with the same enabled flag and text.
 */
package com.ralnonia.ryx.ui.activity.direct;

class UpdateSpeakRunnable implements Runnable {
    final PcLivePlayListener listener;

    final boolean enabled;

    final String text;

    UpdateSpeakRunnable(PcLivePlayListener pcLivePlayListener, boolean z, String str) {
        this.listener = pcLivePlayListener;
        this.enabled = z;
        this.text = str;
    }

    @Override
    public void run() {
        // If either manager's panel is showing, both get true as the third argument; otherwise
        // both get false, so the two managers always receive the same call.
        if (this.listener.activity.portraitViewManager.isPanelShowing() || this.listener.activity.landscapeViewManager.isPanelShowing()) {
            PcLivePlayActivity pcLivePlayActivity = this.listener.activity;
            pcLivePlayActivity.landscapeViewManager.updateSpeakState(enabled, text, true);
            PcLivePlayActivity pcLivePlayActivity2 = this.listener.activity;
            pcLivePlayActivity2.portraitViewManager.updateSpeakState(enabled, text, true);
            return;
        }
        PcLivePlayActivity pcLivePlayActivity3 = this.listener.activity;
        pcLivePlayActivity3.landscapeViewManager.updateSpeakState(enabled, text, false);
        PcLivePlayActivity pcLivePlayActivity4 = this.listener.activity;
        pcLivePlayActivity4.portraitViewManager.updateSpeakState(enabled, text, false);
    }
}
