/*
 * Abstract session contract. connect takes a ConnectionCallback and a ResultListener, and
 * setListener replaces the listener. sendRequest carries an int code, two strings and its own
 * listener, and returns a boolean.
 */
package app.common.stream;

import app.common.CommonConstants;
import app.common.ConnectionCallback;

/**
 * 会话基础协议：最小动作 connect/send/stop/release。
 */
public abstract class AbstractSession implements CommonConstants {
    /**
     * 启动或连接由具体实现负责。
     */
    public abstract void start();

    public abstract void connect(ConnectionCallback callback, ResultListener listener);

    public abstract void setListener(ResultListener listener);

    public abstract boolean sendRequest(int what, String arg1, String obj, ResultListener listener);

    public abstract String getSessionId();

    public abstract void stop();

    public abstract void release();
}
