package com.ralnonia.ryx.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose drag view (set with setDragView) can be moved around with a finger, within
 * this layout's bounds. A touch that moves less than the touch slop is left to the children, so
 * the drag view's own buttons still get their clicks. The view is moved by translation, so its
 * layout parameters (gravity, margins) stay as the page set them.
 */
public class DragFrameLayout extends FrameLayout {

    private View dragView;
    private final int touchSlop;
    private boolean tracking;
    private boolean dragging;
    private float downX;
    private float downY;
    private float startTranslationX;
    private float startTranslationY;

    public DragFrameLayout(Context context) {
        this(context, null);
    }

    public DragFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The view must be inside this layout (a child or deeper).
     */
    public void setDragView(View dragView) {
        this.dragView = dragView;
    }

    private boolean isOnDragView(MotionEvent event) {
        if (dragView == null || dragView.getVisibility() != VISIBLE || !isDescendant(dragView)) {
            return false;
        }
        Rect rect = untranslatedBounds();
        rect.offset((int) dragView.getTranslationX(), (int) dragView.getTranslationY());
        return rect.contains((int) event.getX(), (int) event.getY());
    }

    private boolean isDescendant(View view) {
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            if (parent == this) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }

    /**
     * Where the drag view sits in this layout, leaving its translation out.
     */
    private Rect untranslatedBounds() {
        Rect rect = new Rect(0, 0, dragView.getWidth(), dragView.getHeight());
        offsetDescendantRectToMyCoords(dragView, rect);
        return rect;
    }

    /**
     * Starts or continues a gesture on the drag view. Returns true once the finger has moved far
     * enough to count as a drag.
     */
    private boolean track(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = isOnDragView(event);
                dragging = false;
                downX = event.getRawX();
                downY = event.getRawY();
                if (tracking) {
                    startTranslationX = dragView.getTranslationX();
                    startTranslationY = dragView.getTranslationY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking && !dragging) {
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    if (dx * dx + dy * dy > touchSlop * touchSlop) {
                        dragging = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached directly when no child took the down event, or after onInterceptTouchEvent
        // started a drag.
        boolean wasDragging = dragging;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || (!wasDragging && action == MotionEvent.ACTION_MOVE)) {
            track(event);
        }
        if (dragging && action == MotionEvent.ACTION_MOVE) {
            moveTo(startTranslationX + event.getRawX() - downX, startTranslationY + event.getRawY() - downY);
            return true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            boolean handled = tracking;
            tracking = false;
            dragging = false;
            return handled || super.onTouchEvent(event);
        }
        return tracking || super.onTouchEvent(event);
    }

    /**
     * Keeps the whole drag view inside this layout.
     */
    private void moveTo(float translationX, float translationY) {
        Rect bounds = untranslatedBounds();
        float minX = -bounds.left;
        float maxX = getWidth() - bounds.right;
        float minY = -bounds.top;
        float maxY = getHeight() - bounds.bottom;
        dragView.setTranslationX(Math.max(minX, Math.min(maxX, translationX)));
        dragView.setTranslationY(Math.max(minY, Math.min(maxY, translationY)));
    }
}
