/*
 * Replays a batch of earlier chat messages on the UI thread. Each message is added to the barrage
 * overlay, turned into a chat item for the public list, and has its sender's name stored under the
 * sender's id in the activity's cache.
 */
package com.ralnonia.ryx.ui.activity.direct;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.ralnonia.ryx.model.AdConfig;

import java.util.ArrayList;

class HistoryChatTask implements Runnable {

    final PcLivePlayListener listener;

    /**
     * Raw list: every element is cast to ChatMessage, so it must hold only ChatMessage objects.
     */
    final ArrayList messages;

    HistoryChatTask(PcLivePlayListener listener, ArrayList messages) {
        this.listener = listener;
        this.messages = messages;
    }

    @Override
    public void run() {
        for (int i = 0; i < messages.size(); i++) {
            listener.activity.blPcBarrage.addBarrage(
                ((ChatMessage) messages.get(i)).getMessage());
            AdConfig chatItem = listener.activity.toChatItem((ChatMessage) messages.get(i));
            // Messages from the publisher role use the activity's teacher avatar instead of their
            // own avatar field.
            if (((ChatMessage) messages.get(i)).getUserRole()
                .equals("publisher")) {
                chatItem.setImagePath(listener.activity.teacherAvatarUrl);
            } else {
                chatItem.setImagePath(((ChatMessage) messages.get(i)).getAvatar());
            }
            // The barrage and the name cache are updated even when no chat controller exists; only
            // the list entry is skipped.
            if (listener.activity.chatController != null) {
                listener.activity.chatController.addPublicMessageItem(chatItem);
            }
            listener.activity.userNameCache.put(
                ((ChatMessage) messages.get(i)).getUserId(),
                ((ChatMessage) messages.get(i)).getUserName());
        }
    }
}
