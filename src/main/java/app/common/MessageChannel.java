package app.common;

import app.common.stream.ResultListener;

/**
 * 消息通道基础协议：消息发送/接收、连接状态管理。
 */
public interface MessageChannel {
    /**
     * 发送消息。
     */
    boolean send(byte[] message);

    /**
     * 接收消息。
     */
    byte[] receive();

    /**
     * 关闭连接。
     */
    void close();

    /**
     * 判断是否已连接。
     */
    boolean isConnected();

    /**
     * 判断通道是否有效。
     */
    boolean isActive();

    /**
     * 增加监听者。
     */
    public void addListener(ResultListener observer);

    /**
     * 移除监听者。
     */
    public void removeListener(ResultListener observer);
}
