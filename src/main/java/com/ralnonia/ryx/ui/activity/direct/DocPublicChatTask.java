/*
 * Shows a public chat message in the barrage and chat list and records its sender's name.
 */
package com.ralnonia.ryx.ui.activity.direct;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.ralnonia.ryx.RyxApplication;

class DocPublicChatTask implements Runnable {

    final LiveEventListener listener;
    final ChatMessage message;

    DocPublicChatTask(LiveEventListener listener, ChatMessage message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        listener.activity.blPcBarrage.addBarrage(message.getMessage());
        if (listener.activity.chatLayoutController != null) {
            String myAccountId = RyxApplication.repository.getUserId();
            // The second argument is true only when the sender's id equals the logged-in user's
            // id; without a controller the message reaches only the barrage.
            listener.activity.chatLayoutController.addMessage(listener.activity.toChatMessage(message), message.getUserId().equals(myAccountId));
        }
        listener.activity.userNames.put(message.getUserId(), message.getUserName());
    }
}
