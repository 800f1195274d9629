/*
 * Replays a batch of earlier chat messages in order: each goes to the barrage, to the chat list
 * when a controller exists, and into the user-name record; an empty list does nothing.
 */
package com.ralnonia.ryx.ui.activity.direct;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.ralnonia.ryx.model.AdConfig;

import java.util.ArrayList;

class DocHistoryChatTask implements Runnable {

    final LiveEventListener listener;
    final ArrayList<ChatMessage> messages;

    DocHistoryChatTask(LiveEventListener listener, ArrayList<ChatMessage> messages) {
        this.listener = listener;
        this. messages = messages;
    }

    @Override
    public void run() {
        for (int i = 0; i < messages.size(); i++) {
            // The barrage gets every message even when there is no chat controller.
            listener.activity.blPcBarrage.addBarrage(messages.get(i).getMessage());
            AdConfig config1 = listener.activity.toChatMessage(messages.get(i));
            // Messages from the publisher role show the teacher's avatar instead of their own.
            if (messages.get(i).getUserRole().equals("publisher")) {
                config1.setImagePath(listener.activity.teacherAvatar);
            } else {
                config1.setImagePath(messages.get(i).getAvatar());
            }
            if (listener.activity.chatLayoutController != null) {
                listener.activity.chatLayoutController.appendMessage(config1);
            }
            listener.activity.userNames.put(messages.get(i).getUserId(), messages.get(i).getUserName());
        }
    }
}
