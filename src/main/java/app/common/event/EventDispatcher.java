/*
 * Dispatcher contract: callbacks are added under an int action, for which ACTION_ constants 1 to 3
 * exist, then dispatched by event type or cleared.
 */
package app.common.event;

/**
 * 事件分发器通用接口。
 */
public interface EventDispatcher {
    /**
     * 注册/注销/通知动作常量。
     */
    int ACTION_REGISTER = 1;
    int ACTION_UNREGISTER = 2;
    int ACTION_NOTIFY = 3;

    /**
     * 分发事件。
     */
    void dispatch(int eventType);

    /**
     * 添加回调。
     */
    void addCallback(int action, EventCallback callback);

    /**
     * 清空回调。
     */
    void clearCallbacks();
}
