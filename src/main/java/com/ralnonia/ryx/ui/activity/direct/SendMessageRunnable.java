/*
 * Shows a message received from the live session in the public chat, on the UI thread. The text
 * travels as the code of an AdConfig item, which is marked closeable and not clickable.
 */
package com.ralnonia.ryx.ui.activity.direct;

import android.util.Log;

import com.ralnonia.ryx.model.AdConfig;

class SendMessageRunnable implements Runnable {
    final PcLivePlayListener listener;

    final String message;

    SendMessageRunnable(PcLivePlayListener pcLivePlayListener, String str) {
        this.listener = pcLivePlayListener;
        this.message = str;
    }

    @Override
    public void run() {
        Log.e("test222","receive msg "+this.message);
        // Without a chat controller, the message is only logged and then dropped.
        if (this.listener.activity.chatController != null) {
            Log.e("test222","receive msg33333 "+this.message);
            AdConfig item=new AdConfig();
            item.setName("111");
            item.setUrl("1111");
            item.setClickable(false);
            item.setCloseable(true);
            item.setCode(this.message);
            item.setTag("");
            item.setImagePath("");
            this.listener.activity.chatController.addPublicMessageItem(item);
        }
    }
}
