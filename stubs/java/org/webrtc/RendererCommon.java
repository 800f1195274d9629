// Stand-in for WebRTC (org.webrtc:google-webrtc): the renderer-events type that
// SurfaceViewRenderer.init takes (the app passes null).
package org.webrtc;

public class RendererCommon {

    public interface RendererEvents {
    }
}
