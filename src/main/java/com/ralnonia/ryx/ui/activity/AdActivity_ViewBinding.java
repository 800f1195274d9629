/*
 * Butter Knife binding for AdActivity. It fills ll_main and webView from the views with ids
 * ll_main and content, and unbind sets both back to null.
 */
package com.ralnonia.ryx.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;

public class AdActivity_ViewBinding implements Unbinder {
    private AdActivity target;

    @UiThread
    public AdActivity_ViewBinding(AdActivity target) {
        // The window's decor view serves as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdActivity_ViewBinding(AdActivity target, View source) {
        this.target = target;

        // A required lookup throws if the view is absent or has the wrong type. The message names
        // the field.
        target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.content, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdActivity target = this.target;
        // A second unbind fails fast instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_main = null;
        target.webView = null;
    }
}
