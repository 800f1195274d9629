/*
 * Callback that receives an int event type, numbered 1 to 6 by the TYPE_ constants, and an untyped
 * payload.
 */
package app.common.event;

/**
 * 事件回调通用接口。
 */
public interface EventCallback {
    int TYPE_START = 1;
    int TYPE_STOP = 2;
    int TYPE_ERROR = 3;
    int TYPE_PROGRESS = 4;
    int TYPE_COMPLETE = 5;
    int TYPE_STATE = 6;

    void onEvent(int eventType, Object data);
}
