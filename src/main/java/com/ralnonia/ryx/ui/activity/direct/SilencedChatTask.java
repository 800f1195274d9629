/*
 * Runs on the UI thread for onSilenceUserChatMessage and writes the message's text into mInput.
 */
package com.ralnonia.ryx.ui.activity.direct;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.neo.duan.util.ToastUtils;

class SilencedChatTask implements Runnable {

    final PcLivePlayListener listener;

    final ChatMessage message;

    SilencedChatTask(PcLivePlayListener listener, ChatMessage message) {
        this.listener = listener;
        this.message = message;
    }

    /**
     * 本人被禁言，提示并将消息放回输入框
     */
    @Override
    public void run() {
        ToastUtils.show("您已被禁言");
        String text = message.getMessage();
        // setText replaces the current input rather than appending to it, so any draft typed since
        // then is lost.
        listener.activity.mInput.setText(text);
    }
}
