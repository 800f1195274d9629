/*
 * Binds the two views of a private chat row into the holder's fields and clears them again. The
 * constructor looks up both views by id. unbind may run only once, because a second call finds the
 * target already null and throws.
 */
package com.ralnonia.ryx.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.HeadView;

public final class PrivateChatAdapter$PrivateChatViewHolder_ViewBinding implements Unbinder {
  private PrivateChatAdapter.PrivateChatViewHolder target;

  @UiThread
  public PrivateChatAdapter$PrivateChatViewHolder_ViewBinding(PrivateChatAdapter.PrivateChatViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the layout lacks the id or the view has another
    // type, so both layouts must contain these ids.
    target.mHeadIcon = Utils.findRequiredViewAsType(source, R.id.id_private_head, "field 'mHeadIcon'", HeadView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.id_private_msg, "field 'mContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivateChatAdapter.PrivateChatViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mHeadIcon = null;
    target.mContent = null;
  }
}
