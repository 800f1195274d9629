/*
 * Receives the RTC client's mic-link callbacks and hands each one to a runnable on the activity's
 * UI thread. The rtcPlayer field is shared with those runnables: EnterSpeakRunnable creates it and
 * SpeakErrorRunnable stops it.
 */
package com.ralnonia.ryx.ui.activity.direct;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;
import com.ralnonia.ryx.manger.RtcPlayer;

class PcLiveRtcListener implements RtcClient.RtcClientListener {
    final PcLivePlayActivity activity;

    RtcPlayer rtcPlayer;

    PcLiveRtcListener(PcLivePlayActivity pcLivePlayActivity) {
        this.activity = pcLivePlayActivity;
    }

    // Resolution arrives as "<width>x<height>"; a ratio close to 16:9 uses a fixed 1600x1000 size
    private void parseResolution(String resolution) {
        // For example, "1280x720" gives 1.777…, which is inside the range, so videoSize becomes
        // 1600x1000; "640x480" gives 1.33 and leaves videoSize unchanged. Input with no "x" or
        // with non-numeric parts throws.
        String[] parts = resolution.split("x");
        double width = (double) Integer.parseInt(parts[0]);
        double height = (double) Integer.parseInt(parts[1]);
        if (width / height > 1.76d && width / height < 1.79d) {
            this.activity.videoSize[0] = 1600;
            this.activity.videoSize[1] = 1000;
        }
    }

    @Override
    public void onAllowSpeakStatus(boolean allowed) {
        this.activity.isTeacherRtcEnabled=allowed;
        this.activity.runOnUiThread(new AllowSpeakRunnable(this, allowed));
    }

    @Override
    public void onDisconnectSpeak() {
        this.activity.runOnUiThread(new DisconnectSpeakRunnable(this));
    }

    @Override
    public void onEnterSpeak(String resolution) {
        // The resolution is parsed before the runnable is posted, so videoSize is already set when
        // EnterSpeakRunnable runs.
        parseResolution(resolution);
        this.activity.runOnUiThread(new EnterSpeakRunnable(this));
    }

    @Override
    public void onSpeakError(Exception exc) {
        this.activity.runOnUiThread(new SpeakErrorRunnable(this, exc));
    }

    @Override
    public void onCameraOpen(int width, int height) {
    }
}
