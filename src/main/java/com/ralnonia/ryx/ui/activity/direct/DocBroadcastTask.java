/*
 * Posts a broadcast text into the chat list as a system entry, and skips it entirely when no chat
 * controller exists.
 */
package com.ralnonia.ryx.ui.activity.direct;

import com.ralnonia.ryx.model.AdConfig;

class DocBroadcastTask implements Runnable {

    final LiveEventListener listener;
    final String message;

    DocBroadcastTask(LiveEventListener listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        if (listener.activity.chatLayoutController != null) {
            // The entry has no name, link, tag or image, cannot be clicked but can be closed, and
            // its text is the message after a fixed prefix.
            AdConfig config = new AdConfig();
            config.setName("");
            config.setUrl("");
            config.setClickable(false);
            config.setCloseable(true);
            config.setCode("系统消息: " + message);
            config.setTag("");
            config.setImagePath("");
            listener.activity.chatLayoutController.appendMessage(config);
        }
    }
}
