/*
 * Shows an incoming private message on the UI thread in the barrage and the public chat list. It
 * also shows a tip whose label depends on the item's mode, and caches the sender's name by the
 * sender's id.
 */
package com.ralnonia.ryx.ui.activity.direct;

import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.ralnonia.ryx.model.AdConfig;

class PrivateChatTask implements Runnable {

  final PcLivePlayListener listener;

  final PrivateChatInfo info;

  PrivateChatTask(PcLivePlayListener listener, PrivateChatInfo info) {
    this.listener = listener;
    this.info = info;
  }

  @Override
  public void run() {
    AdConfig chatItem = listener.activity.toPrivateChatItem(info);
    // Mode 1 selects the assistant label and mode 0 the lecturer label; any other mode leaves the
    // tip empty.
    String label = "";
    if(chatItem.getMode()==1)
    {
        label="助教在聊天中@了你  ";

    }
    else if(chatItem.getMode()==0)
    {
        label="讲师在聊天中@了你  ";
    }
    // The item's position is set to 1 and its code is replaced with the raw message text, which is
    // also the text the barrage shows.
    chatItem.setPosition(1);
    chatItem.setCode(info.getMsg());
    listener.activity.blPcBarrage.addBarrage(chatItem.getCode());
    if (listener.activity.chatController != null ){
      listener.activity.chatController.showTip(label);
      listener.activity.chatController.addPublicMessage(chatItem, false);
    }

    // The cache is keyed by the sender's id and name.
    listener.activity.userNameCache.put(info.getFromUserId(), info.getFromUserName());
  }
}
