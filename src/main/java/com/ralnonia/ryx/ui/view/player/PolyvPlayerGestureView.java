/*
 * A FrameLayout subclass that adds no state: its three constructors and its touch handler simply
 * pass through to FrameLayout.
 */
package com.ralnonia.ryx.ui.view.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PolyvPlayerGestureView extends FrameLayout {
    public PolyvPlayerGestureView(@NonNull Context context) {
        super(context);
    }

    public PolyvPlayerGestureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvPlayerGestureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns whatever FrameLayout decides, so this view claims a touch only when the
        // superclass does.
        return super.onTouchEvent(event);
    }
}
