// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which is not available here.
// Only the listener type is used by the app; DWLive reports mic-link events through it.
package com.bokecc.sdk.mobile.live.rtc;

public class RtcClient {

    private RtcClient() {
    }

    public interface RtcClientListener {

        void onAllowSpeakStatus(boolean isAllowSpeak);

        void onEnterSpeak(String videoSize);

        void onDisconnectSpeak();

        void onSpeakError(Exception e);

        void onCameraOpen(int width, int height);
    }
}
