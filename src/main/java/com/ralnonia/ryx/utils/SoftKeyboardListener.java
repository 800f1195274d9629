/*
 * Reports the soft keyboard opening and closing as changes in a view's visible display height,
 * checked on each global layout. The constructor registers the listener at once, so state tracking
 * starts even before setListener is called. detach removes the registration.
 */
package com.ralnonia.ryx.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘隐藏或显示观察者
 * 使用 SoftKeyboardListener.setListener(KeyboardStateCallback) 监听。
 * 可见区域比根布局高度少 1/3 以上时视为键盘显示。
 */
public class SoftKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private View view;
    private boolean keyboardShown = false;
    private KeyboardStateCallback listener;

    public SoftKeyboardListener(View view) {
        this(view, false);
    }

    /**
     * Pass true when the keyboard is already up at creation, so the first layout with a large gap
     * does not report an opening.
     */
    public SoftKeyboardListener(View view, boolean keyboardShown) {
        this.view = view;
        this.keyboardShown = keyboardShown;
        this.view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void detach() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        this.view.getWindowVisibleDisplayFrame(r);
        // Example: a root height of 1920 gives a threshold of 640. A visible frame 1000 tall
        // leaves a gap of 920, so a closed state flips to shown. A gap of exactly 640 changes
        // nothing in either direction.
        int heightDiff = this.view.getRootView().getHeight() - (r.bottom - r.top);
        if (!keyboardShown && heightDiff > this.view.getRootView().getHeight() / 3) {
            keyboardShown = true;
            // Changes before a listener is set still update keyboardShown, only without a
            // callback.
            if (listener != null) {
                listener.onKeyboardStateChanged(true);
            }
        } else if (keyboardShown && heightDiff < this.view.getRootView().getHeight() / 3) {
            keyboardShown = false;
            if (listener != null) {
                listener.onKeyboardStateChanged(false);
            }
        }
    }

    public void setListener(KeyboardStateCallback listener) {
        this.listener = listener;
    }

    /**
     * 软键盘隐藏或显示观察者
     */
    public interface KeyboardStateCallback {

        /**
         * 状态回调
         *
         * @param shown 是否显示中
         */
        void onKeyboardStateChanged(boolean shown);
    }
}
