/*
 * Holds one mutable text String, which is null when built with the no-argument constructor.
 */
package com.ralnonia.ryx.event;

/**
 * 公共文本提供
 */

public class TextHolder {

    String text;

    public String getText() {
        return text;
    }

    public TextHolder(String text) {
        this.text = text;
    }

    public TextHolder() {
    }

    public void setText(String text) {
        this.text = text;
    }
}
