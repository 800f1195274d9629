/*
 * Binds the four views of one chat row to the holder's fields, and clears them again on unbind.
 * The constructor looks up each view in the inflated row by id and casts it. It fails if any of
 * the four ids is missing, so every row layout must contain all four. unbind may run only once per
 * binding.
 */
package com.ralnonia.ryx.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.neo.duan.ui.widget.app.XImageView2;
import com.ralnonia.ryx.R;

public final class LivePublicChatAdapter$ChatViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public LivePublicChatAdapter$ChatViewHolder_ViewBinding(LivePublicChatAdapter.ChatViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or has a different view type, naming the field
        // in the message.
        target.mContent = Utils.findRequiredViewAsType(source, R.id.pc_chat_single_msg, "field 'mContent'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.pc_chat_single_name, "field 'mName'", TextView.class);
        target.mBroadcast = Utils.findRequiredViewAsType(source, R.id.pc_chat_system_broadcast, "field 'mBroadcast'", TextView.class);
        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.id_private_head, "field 'mHeadView'", XImageView2.class);
    }

    @Override
    public void unbind() {
        LivePublicChatAdapter.ChatViewHolder target = this.target;
        // A second unbind finds target already null and throws rather than clearing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping the reference first makes any later unbind call fail with the state error.
        this.target = null;

        target.mContent = null;
        target.mName = null;
        target.mBroadcast = null;
        target.mHeadView = null;
    }

    private LivePublicChatAdapter.ChatViewHolder target;
}
