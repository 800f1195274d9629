/*
 * Wires ImageEditActivity's four annotated view fields to the views with matching ids, and clears
 * them again on unbind. findRequiredViewAsType fails at binding time if a view is missing or of
 * another class. Binding has to follow setContentView, and unbind may run only once.
 */
package com.ralnonia.ryx.ui.activity.moment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;

public class ImageEditActivity_ViewBinding implements Unbinder {
    private ImageEditActivity target;

    @UiThread
    public ImageEditActivity_ViewBinding(ImageEditActivity target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageEditActivity_ViewBinding(ImageEditActivity target, View source) {
        this.target = target;

        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
        target.vp_image = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'vp_image'", ViewPager.class);
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageEditActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views.
        target.ll_back = null;
        target.tv_index = null;
        target.vp_image = null;
        target.iv_delete = null;
    }
}
