/*
 * Connects ChatLayoutController's view fields and click handlers to views found under a source
 * view, in the Butter Knife pattern, and undoes that in unbind. The constructor fills ten fields
 * and attaches debouncing click listeners to four views, keeping those views in fields so unbind
 * can detach the listeners later. unbind may run once, after which the controller's bound fields
 * are all null; calling it again throws.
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

public class PcLivePlayDocActivity$ChatLayoutController_ViewBinding implements Unbinder {
   private PcLivePlayDocActivity.ChatLayoutController target;
   /**
    * Clickable views kept only so unbind can remove their listeners; all four are set in the
    * constructor.
    */
   private View viewPrivateChatClose;
   private View viewMsgTip;
   private View viewPrivateChatUserClose;
   private View viewPrivateChatBack;

   @UiThread
   public PcLivePlayDocActivity$ChatLayoutController_ViewBinding(final PcLivePlayDocActivity.ChatLayoutController target, View source) {
      this.target = target;
      // Each lookup throws if the id is missing under source or the view has another type, and the
      // quoted text names the field in that error.
      target.mChatList = Utils.findRequiredViewAsType(source, R.id.chat_container, "field 'mChatList'", RecyclerView.class);
      target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
      target.mPrivateChatUserLayout = Utils.findRequiredViewAsType(source, R.id.id_private_chat_user_layout, "field 'mPrivateChatUserLayout'", LinearLayout.class);
      target.mPrivateIcon = Utils.findRequiredViewAsType(source, R.id.iv_live_pc_private_chat, "field 'mPrivateIcon'", ImageView.class);
      target.mPrivateChatMsgLayout = Utils.findRequiredViewAsType(source, R.id.id_private_chat_msg_layout, "field 'mPrivateChatMsgLayout'", LinearLayout.class);
      target.mPrivateChatUserList = Utils.findRequiredViewAsType(source, R.id.id_private_chat_user_list, "field 'mPrivateChatUserList'", RecyclerView.class);
      target.mPrivateChatMsgMask = Utils.findRequiredViewAsType(source, R.id.id_private_chat_msg_mask, "field 'mPrivateChatMsgMask'", FrameLayout.class);
      target.mPrivateChatUserName = Utils.findRequiredViewAsType(source, R.id.id_private_chat_title, "field 'mPrivateChatUserName'", TextView.class);
      target.mPrivateChatMsgList = Utils.findRequiredViewAsType(source, R.id.id_private_chat_list, "field 'mPrivateChatMsgList'", RecyclerView.class);
      // tv_msg_tip is both a bound field and a click target, so it is found untyped first, then
      // cast, and the same view is kept for unbinding.
      View view = Utils.findRequiredView(source, R.id.tv_msg_tip, "field 'tv_msg_tip' and method 'onClickTip'");
      target.tv_msg_tip = Utils.castView(view, R.id.tv_msg_tip, "field 'tv_msg_tip'", TextView.class);
      this.viewMsgTip = view;
      // DebouncingOnClickListener drops repeated clicks that come in quick succession, so a fast
      // double tap calls the controller method once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClickTip();
         }
      });
      // The next three views are click targets only; no controller field receives them.
      view = Utils.findRequiredView(source, R.id.id_private_chat_user_close, "method 'closePrivateChatUserList'");
      this.viewPrivateChatUserClose = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.closePrivateChatUserList();
         }
      });
      view = Utils.findRequiredView(source, R.id.id_private_chat_close, "method 'closePrivate'");
      this.viewPrivateChatClose = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.closePrivate();
         }
      });
      view = Utils.findRequiredView(source, R.id.id_private_chat_back, "method 'backChatUser'");
      this.viewPrivateChatBack = view;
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
      PcLivePlayDocActivity.ChatLayoutController target = this.target;
      // A null target means unbind already ran; a second call throws rather than touching the
      // cleared fields.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // target is cleared first, so the state check above catches any later call.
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
         // Listeners are removed from the stored views because their anonymous classes hold the
         // controller.
         this.viewMsgTip.setOnClickListener(null);
         this.viewMsgTip = null;
         this.viewPrivateChatUserClose.setOnClickListener(null);
         this.viewPrivateChatUserClose = null;
         this.viewPrivateChatClose.setOnClickListener(null);
         this.viewPrivateChatClose = null;
         this.viewPrivateChatBack.setOnClickListener(null);
         this.viewPrivateChatBack = null;
      }
   }
}
