/*
 * Reserves room for a divider after every item but the last in getItemOffsets and paints the
 * drawable into that room in onDraw. The thickness is the drawable's intrinsic height for a
 * vertical list and its width otherwise, at least 1 px; both methods compare against the adapter's
 * item count to skip the last item.
 */
package com.neo.duan.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView分割线：draws the drawable between the items of a list, below each item for
 * VERTICAL (1) and to the right of it for HORIZONTAL (0). Nothing follows the last item.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int orientation;

    public DividerItemDecoration(Context context, int orientation, int drawableRes) {
        // Loaded once; its bounds are moved for each child while drawing.
        this.divider = ContextCompat.getDrawable(context, drawableRes);
        // Any value other than LinearLayoutManager.VERTICAL (1) is laid out and drawn as
        // horizontal.
        this.orientation = orientation;
    }

    /**
     * A drawable without its own size (a plain colour) is drawn 1 px thick.
     */
    private int size() {
        // A colour drawable reports -1 as its intrinsic size, so the max turns it into 1; a shape
        // 2 px high stays 2.
        int size = orientation == LinearLayoutManager.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        return Math.max(size, 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last adapter position gets no room, so the list ends flush with its last item.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Same check as in getItemOffsets, so no line is drawn into space that was not
            // reserved.
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Starts below the child's bottom margin and follows its translation, so the line
                // moves with an animating item; with bottom 200, margin 8, translation 0 and a 1
                // px drawable the line runs from 208 to 209.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // Spans the list's width inside its left and right padding.
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size());
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                // Mirrors the vertical case along x: from the child's right edge plus its margin,
                // between the list's top and bottom padding.
                divider.setBounds(left, parent.getPaddingTop(), left + size(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
