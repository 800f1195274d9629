/*
 * Receiver for mirror output: video buffers with size, width, rotation and timestamp, audio byte
 * regions with sample rate, and progress, disconnect, state and error notices.
 */
package app.common.mirror;

import java.nio.ByteBuffer;

/**
 * 镜像事件/帧数据回调接口。
 */
public interface MirrorCallback {
    /**
     * EVENT_ numbering starts at 0, so EVENT_STOPPED 1 equals AbstractMirror.STATE_STARTED, and
     * the two sets must not be mixed.
     */
    int EVENT_STARTED = 0;
    int EVENT_STOPPED = 1;
    int EVENT_ERROR = 2;

    void onVideoFrame(ByteBuffer buffer, int size, int width, int rotate, long timeUs);

    void onAudioFrame(byte[] data, int offset, int size, int sampleRate);

    void onProgress(int progress);

    void onDisconnect(int reason);

    void onStateChanged(int state);

    void onErrorMessage(int errorCode, String message);
}
