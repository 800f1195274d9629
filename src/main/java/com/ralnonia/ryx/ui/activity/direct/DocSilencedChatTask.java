/*
 * Handles a chat message rejected because the viewer is muted: a toast says so and the message
 * text is put back into the input box.
 */
package com.ralnonia.ryx.ui.activity.direct;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.neo.duan.util.ToastUtils;

class DocSilencedChatTask implements Runnable {

    final LiveEventListener listener;
    final ChatMessage message;

    DocSilencedChatTask(LiveEventListener listener, ChatMessage message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtils.show("您已被禁言");
        String requeue = message.getMessage();
        listener.activity.mInput.setText(requeue);
    }
}
