/*
 * Callbacks a session raises for connection, messages with or without a status code, errors,
 * progress, screen info, volume, state and stop; isReady alone returns a value to the caller.
 */
package app.common.stream;

/**
 * 会话事件回调接口。
 */
public interface SessionListener {

    void onConnected();

    void onMessage(String message);

    void onMessageWithCode(String status, int flag);

    void onError(int errorType);

    void onProgress(int deltaX, int deltaY);

    void onInfo(int screenWidth, int contentWidth, int screenHeight, String subtitle);

    boolean isReady();

    void onStateChanged(int state);

    void onDisconnected();

    void onVolumeChanged(int deltaX);

    void onStopped();
}
