/*
 * Shows a live-session information message as a short toast and, for one exact notice text, puts
 * the last sent chat message back into the chat input.
 */
package com.ralnonia.ryx.ui.activity.direct;

import android.text.TextUtils;
import android.widget.Toast;

class InformationTask implements Runnable {

    final LiveEventListener listener;
    final String message;

    InformationTask(LiveEventListener listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(listener.activity, this.message, Toast.LENGTH_SHORT).show();
        // Exact match only; lastSentMsg is emptied after it is restored, so a repeated notice does
        // not restore the same text twice.
        if (this.message.equals("讲师暂停了文字聊天，请专心看直播吧")) {
            if (!TextUtils.isEmpty(listener.activity.lastSentMsg)) {
                listener.activity.mInput.setText(listener.activity.lastSentMsg);
                listener.activity.lastSentMsg = "";
            }
        }
    }
}
