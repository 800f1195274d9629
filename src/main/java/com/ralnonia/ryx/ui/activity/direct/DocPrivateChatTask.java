/*
 * Shows a private message sent to this viewer: a tip naming the sender's role, the raw text in the
 * barrage and chat list, and the sender's name record.
 */
package com.ralnonia.ryx.ui.activity.direct;

import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.ralnonia.ryx.model.AdConfig;

class DocPrivateChatTask implements Runnable {

    final LiveEventListener listener;
    final PrivateChatInfo info;

    DocPrivateChatTask(LiveEventListener listener, PrivateChatInfo info) {
        this.listener = listener;
        this.info = info;
    }

    @Override
    public void run() {
        AdConfig message = listener.activity.toPrivateChatMessage(info);
        String tip = "";
        // Mode 1 gives the assistant tip and mode 0 the lecturer tip; any other mode leaves the
        // tip empty.
        if (message.getMode() == 1) {
            tip = "助教在聊天中@了你  ";
        } else if (message.getMode() == 0) {
            tip = "讲师在聊天中@了你  ";
        }
        message.setPosition(1);
        // The chat text is overwritten with the raw message before it feeds the barrage.
        message.setCode(info.getMsg());
        listener.activity.blPcBarrage.addBarrage(message.getCode());
        if (listener.activity.chatLayoutController != null) {
            listener.activity.chatLayoutController.showTip(tip);
            listener.activity.chatLayoutController.addMessage(message, false);
        }
        // The sender's id and name are recorded here.
        listener.activity.userNames.put(info.getFromUserId(), info.getFromUserName());
    }
}
