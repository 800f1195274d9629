// Stand-in for WebRTC (org.webrtc:google-webrtc), which is not available here.
// No EGL context is made: the context handed out only ties renderers together by identity.
package org.webrtc;

public class EglBase {

    public interface Context {
    }

    private final Context context = new Context() {
    };

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }

    public void release() {
    }
}
