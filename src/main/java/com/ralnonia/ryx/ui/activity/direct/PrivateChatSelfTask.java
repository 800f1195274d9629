/*
 * Adds the info from onPrivateChatSelf to the chat controller's private message list, after
 * converting it with the activity's toPrivateChatItem.
 */
package com.ralnonia.ryx.ui.activity.direct;

import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;

class PrivateChatSelfTask implements Runnable {

  final PcLivePlayListener listener;

  final PrivateChatInfo info;

  PrivateChatSelfTask(PcLivePlayListener listener, PrivateChatInfo info) {
    this.listener = listener;
    this.info = info;
  }

  @Override
  public void run() {
    listener.activity.chatController.addPrivateMessage(listener.activity.toPrivateChatItem(info));
  }
}
