/*
 * Shows a server broadcast as a non-clickable, closeable entry in the public chat list; it runs on
 * the UI thread, after the listener has already dropped null or empty text.
 */
package com.ralnonia.ryx.ui.activity.direct;

import com.ralnonia.ryx.model.AdConfig;

class BroadcastTask implements Runnable {

  final PcLivePlayListener listener;

  final String text;

  BroadcastTask(PcLivePlayListener listener, String text) {
    this.listener = listener;
    this.text = text;
  }

  @Override
  public void run() {
    if (listener.activity.chatController != null) {
      AdConfig broadcastItem = new AdConfig();
      broadcastItem.setName("");
      broadcastItem.setUrl("");
      broadcastItem.setClickable(false);
      broadcastItem.setCloseable(true);
      // Only the code field carries content, the system-message prefix plus the broadcast text;
      // the other string fields are set to empty.
      broadcastItem.setCode("系统消息: " + text);
      broadcastItem.setTag("");
      broadcastItem.setImagePath("");
      listener.activity.chatController.addPublicMessageItem(broadcastItem);
    }
  }
}
