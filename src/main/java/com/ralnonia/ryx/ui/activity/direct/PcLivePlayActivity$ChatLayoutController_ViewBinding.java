/*
 * Connects the views of a chat layout to a PcLivePlayActivity.ChatLayoutController. The
 * constructor finds each required view in source by resource id, stores it in the controller's
 * fields, and attaches debounced click listeners that forward taps on four views to controller
 * methods. unbind reverses this by nulling those fields and removing the listeners. unbind can run
 * only once, because it clears target and throws if called again.
 */
package com.ralnonia.ryx.ui.activity.direct;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;

public class PcLivePlayActivity$ChatLayoutController_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can reach the controller's fields; it is set to null on the first
     * unbind, which is how a second call is detected.
     */
    private PcLivePlayActivity.ChatLayoutController target;

    /**
     * The clickable views are held here because the controller has no field for three of them, and
     * unbind still needs each one to remove its listener.
     */
    private View viewMsgTip;

    private View viewPrivateChatUserClose;

    private View viewPrivateChatClose;

    private View viewPrivateChatBack;

    @UiThread
    public PcLivePlayActivity$ChatLayoutController_ViewBinding(final PcLivePlayActivity.ChatLayoutController target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is missing from source or
        // the view is not of the given class, and the quoted text names the field in that message.
        target.mChatList = Utils.findRequiredViewAsType(source, R.id.chat_container, "field 'mChatList'", RecyclerView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.mPrivateChatUserLayout = Utils.findRequiredViewAsType(source, R.id.id_private_chat_user_layout, "field 'mPrivateChatUserLayout'", LinearLayout.class);
        target.mPrivateIcon = Utils.findRequiredViewAsType(source, R.id.iv_live_pc_private_chat, "field 'mPrivateIcon'", ImageView.class);
        target.mPrivateChatMsgLayout = Utils.findRequiredViewAsType(source, R.id.id_private_chat_msg_layout, "field 'mPrivateChatMsgLayout'", LinearLayout.class);
        target.mPrivateChatUserList = Utils.findRequiredViewAsType(source, R.id.id_private_chat_user_list, "field 'mPrivateChatUserList'", RecyclerView.class);
        target.mPrivateChatMsgMask = Utils.findRequiredViewAsType(source, R.id.id_private_chat_msg_mask, "field 'mPrivateChatMsgMask'", FrameLayout.class);
        target.mPrivateChatUserName = Utils.findRequiredViewAsType(source, R.id.id_private_chat_title, "field 'mPrivateChatUserName'", TextView.class);
        target.mPrivateChatMsgList = Utils.findRequiredViewAsType(source, R.id.id_private_chat_list, "field 'mPrivateChatMsgList'", RecyclerView.class);
        // This view both fills a field and takes clicks, so it is found untyped once and then
        // cast, and the description names both uses for error reporting.
        view = Utils.findRequiredView(source, R.id.tv_msg_tip, "field 'tv_msg_tip' and method 'onClickTip'");
        target.tv_msg_tip = Utils.castView(view, R.id.tv_msg_tip, "field 'tv_msg_tip'", TextView.class);
        viewMsgTip = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a fast double tap calls onClickTip only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTip(v);
            }
        });
        // This view and the next two are bound only for their click handlers: no controller field
        // receives them, and the handler calls its method without the view.
        view = Utils.findRequiredView(source, R.id.id_private_chat_user_close, "method 'closePrivateChatUserList'");
        viewPrivateChatUserClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closePrivateChatUserList();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_private_chat_close, "method 'closePrivate'");
        viewPrivateChatClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closePrivate();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_private_chat_back, "method 'backChatUser'");
        viewPrivateChatBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backChatUser();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PcLivePlayActivity.ChatLayoutController target = this.target;
        // A second unbind throws here rather than running against references that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChatList = null;
        target.tvTip = null;
        target.mPrivateChatUserLayout = null;
        target.mPrivateIcon = null;
        target.mPrivateChatMsgLayout = null;
        target.mPrivateChatUserList = null;
        target.mPrivateChatMsgMask = null;
        target.mPrivateChatUserName = null;
        target.mPrivateChatMsgList = null;
        target.tv_msg_tip = null;

        // Each anonymous listener captures target, so removing it stops the view hierarchy from
        // keeping the controller reachable after unbind.
        viewMsgTip.setOnClickListener(null);
        viewMsgTip = null;
        viewPrivateChatUserClose.setOnClickListener(null);
        viewPrivateChatUserClose = null;
        viewPrivateChatClose.setOnClickListener(null);
        viewPrivateChatClose = null;
        viewPrivateChatBack.setOnClickListener(null);
        viewPrivateChatBack = null;
    }
}
