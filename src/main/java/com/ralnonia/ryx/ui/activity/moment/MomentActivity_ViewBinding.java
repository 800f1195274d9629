/*
 * Assigns MomentActivity's nine bound fields from the views with matching ids, and sets them back
 * to null on unbind. Each lookup except view_top also checks the view's class, so a missing id or
 * the wrong view class fails at binding time rather than on first use. Binding has to follow
 * setContentView, because the default source is the window's decor view. unbind may run only once:
 * the target reference is cleared first, and a second call throws.
 */
package com.ralnonia.ryx.ui.activity.moment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MomentActivity_ViewBinding implements Unbinder {
    private MomentActivity target;

    @UiThread
    public MomentActivity_ViewBinding(MomentActivity target) {
        // Uses the window's decor view as the root searched for every id below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MomentActivity_ViewBinding(MomentActivity target, View source) {
        this.target = target;

        // Each field is found by its layout id; the string only names the field in the error
        // raised when the view is absent.
        target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
        // The refresh layout is bound under the id srl_moment but stored in mRefreshLayout.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_moment, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_moment, "field 'mRecyclerView'", RecyclerView.class);
        target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", LinearLayout.class);
        target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
        target.commentEdit = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'commentEdit'", EditText.class);
        target.emojiView = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'emojiView'", ImageView.class);
        target.sendBtn = Utils.findRequiredViewAsType(source, R.id.bt_send, "field 'sendBtn'", Button.class);
        // view_top is a plain View, so it is looked up without a class check.
        target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MomentActivity target = this.target;
        // Throws if the bindings were already cleared by an earlier call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field bound above, so the activity keeps no references to its views.
        target.rl_main = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.ll_input = null;
        target.ll_edit = null;
        target.commentEdit = null;
        target.emojiView = null;
        target.sendBtn = null;
        target.view_top = null;
    }
}
