/*
 * A LinearLayout that infers whether the soft keyboard is showing from changes in its own height,
 * and reports each inferred state to a registered BooleanStateListener. Its measure and layout
 * passes only log and otherwise behave like a plain LinearLayout.
 */
package com.ralnonia.ryx.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.ralnonia.ryx.callback.BooleanStateListener;

public class KeyboardLayout extends LinearLayout {

    private static final String TAG = "KeyboardLayoutTAG";
    private BooleanStateListener listener;
    private boolean keyboardShown = false;

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Log.d(TAG, "onLayout-------------------");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.d(TAG, "onMeasure-----------");
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d(TAG, "--------------------------------------------------------------");
        Log.d(TAG, "w----" + w + "\nh-----" + h + "\noldW-----" + oldw + "\noldh----" + oldh);
        // On the first size assignment oldw and oldh are 0, so the initial layout reports nothing.
        // When no listener is set, no state is computed either.
        if (listener != null && oldw != 0 && oldh != 0) {
            // Any shrink in height counts as the keyboard opening. A growth in height, or a
            // width-only change with an equal height, counts as closed. For example, a height
            // going from 1800 to 1100 reports true, and going from 1100 back to 1800 reports
            // false.
            if (h < oldh) {
                keyboardShown = true;
            } else {
                keyboardShown = false;
            }
            listener.onStateChanged(keyboardShown);
            Log.d(TAG, "mShowKeyboard-----      " + keyboardShown);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnSizeChangedListener(BooleanStateListener listener) {
        this.listener = listener;
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayout(Context context) {
        super(context);
    }
}
