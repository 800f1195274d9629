/*
 * Turns a received chat message into an AdConfig and appends it to the activity's chat controller
 * on the UI thread, doing nothing when no controller exists.
 */
package com.ralnonia.ryx.ui.activity.direct;

import android.util.Log;

import com.ralnonia.ryx.model.AdConfig;

class ShowChatMessageTask implements Runnable{
    final LiveEventListener listener;
    final String message;

    ShowChatMessageTask(final LiveEventListener listener, final String message) {
        this.listener = listener;
        this.message = message;
    }
    @Override
    public void run() {
        Log.e("test222", "receive msg "+message);
        if (listener.activity.chatLayoutController != null) {
            Log.e("test222", "receive msg33333 "+message);
            // The message text goes in the code field; the entry is marked not clickable but
            // closeable, with fixed name and url values.
            AdConfig adConfig=new AdConfig();
            adConfig.setName("111");
            adConfig.setUrl("1111");
            adConfig.setClickable(false);
            adConfig.setCloseable(true);
            adConfig.setCode(message);
            adConfig.setTag("");
            adConfig.setImagePath("");
            listener.activity.chatLayoutController.appendMessage(adConfig);
        }
    }
}
