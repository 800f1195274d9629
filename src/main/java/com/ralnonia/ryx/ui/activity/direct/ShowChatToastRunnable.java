/*
 * Shows a chat notice from the live session as a short toast; when the notice says chat is paused,
 * the last sent text is restored to the input.
 */
package com.ralnonia.ryx.ui.activity.direct;

import android.text.TextUtils;
import android.widget.Toast;

class ShowChatToastRunnable implements Runnable {
    final PcLivePlayListener listener;

    final String message;

    ShowChatToastRunnable(PcLivePlayListener pcLivePlayListener, String str) {
        this.listener = pcLivePlayListener;
        this.message = str;
    }

    @Override
    public void run() {
        Toast.makeText(this.listener.activity, this.message, Toast.LENGTH_SHORT).show();
        // Chat was paused by the teacher: put the unsent text back into the input
        if (this.message.equals("讲师暂停了文字聊天，请专心看直播吧") && !TextUtils.isEmpty(this.listener.activity.lastSentMessage)) {
            this.listener.activity.mInput.setText(this.listener.activity.lastSentMessage);
            // The saved text is cleared after it is restored, so a second paused notice does not
            // put the same text back.
            this.listener.activity.lastSentMessage="";
        }
    }
}
