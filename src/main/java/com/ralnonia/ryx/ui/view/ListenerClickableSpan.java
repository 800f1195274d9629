/*
 * A ClickableSpan that passes clicks to a listener object and draws as plain colored text, without
 * underline, shadow or background. The listener receives the span itself, so one listener can tell
 * several spans apart.
 */
package com.ralnonia.ryx.ui.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

public class ListenerClickableSpan extends ClickableSpan {

    /**
     * Marker value for the default mode. Only this value applies the paint's link color; any other
     * value keeps the color set by the superclass.
     */
    private static final int COLOR_MODE_LINK = -206;
    private static final String TAG = "ClickableSpan";

    private int colorMode;
    private OnSpanClickListener listener;

    public ListenerClickableSpan(int colorMode, OnSpanClickListener listener) {
        this.colorMode = colorMode;
        this.listener = listener;
    }

    public ListenerClickableSpan(OnSpanClickListener listener) {
        this(COLOR_MODE_LINK, listener);
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onSpanClick(widget, this);
        } else {
            // With no listener, the click is only logged.
            Log.w(TAG, "listener was null");
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        if (colorMode == COLOR_MODE_LINK) {
            ds.setColor(ds.linkColor); // you can change the default color here.
        }
        // Clears the styling that the superclass or the text may add: no shadow, no underline, and
        // a background color of 0, which is transparent.
        ds.clearShadowLayer();
        ds.setUnderlineText(false);
        ds.bgColor = 0;
    }

    /**
     *  点击回调
     */
    public interface OnSpanClickListener<T extends ListenerClickableSpan> {
        void onSpanClick(View widget, T span);
    }
}
