/*
 * Shows one live public chat message on the UI thread. The text goes to the barrage, the chat item
 * goes to the public list when a controller exists, and the sender's name goes into the cache.
 */
package com.ralnonia.ryx.ui.activity.direct;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.model.AdConfig;

class PublicChatTask implements Runnable {

  final PcLivePlayListener listener;

  final ChatMessage message;

  PublicChatTask(PcLivePlayListener listener, ChatMessage message) {
    this.listener = listener;
    this.message = message;
  }

  @Override
  public void run() {
    listener.activity.blPcBarrage.addBarrage(message.getMessage());
    if (listener.activity.chatController != null) {
      final String userId = RyxApplication.repository.getUserId();
      AdConfig chatItem = listener.activity.toChatItem(message);
      // The second argument is true only when the sender id equals the user id held by
      // RyxApplication.repository.
      listener.activity.chatController.addPublicMessage(chatItem, message.getUserId().equals(userId));
    }
    listener.activity.userNameCache.put(message.getUserId(), message.getUserName());
  }

}
