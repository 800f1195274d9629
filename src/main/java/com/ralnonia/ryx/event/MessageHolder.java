/*
 * Holds one mutable String message; the no-argument constructor leaves it null until setMessage is
 * called.
 */
package com.ralnonia.ryx.event;

/**
 * 包含一段文本消息
 */

public class MessageHolder {

    private String message;

    public String getMessage() {
        return message;
    }

    public MessageHolder(String message) {
        this.message = message;
    }

    public MessageHolder() {
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
