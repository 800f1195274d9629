/*
 * Spaces and paints dividers for a LinearLayoutManager. getItemOffsets gives every item gaps on
 * its leading side and both cross sides, and only the last adapter item also gets a trailing gap,
 * so neighbours share one gap of the divider's size. onDraw paints a bar into the gap after each
 * attached child except the last one attached.
 */
package com.neo.duan.ui.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager分割线
 */

public class LinearDividerDecoration extends BaseDividerDecoration {

    public LinearDividerDecoration(int horizontalPadding, int verticalPadding, int drawableColor) {

        super(horizontalPadding, verticalPadding, drawableColor);

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

        // Nothing is drawn when there is no color or no attached child.
        if (divider == null || layoutManager.getChildCount() == 0) {

            return;

        }

        int childCount = parent.getChildCount();

        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {

            // The loop stops before the last attached child, so no bar is painted after it.
            for (int i = 0; i < childCount - 1; i++) {

                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

                // 整数除法
                float topAdjust = (layoutManager.getTopDecorationHeight(child) + 1 - verticalDivider) / 2;

                int left = layoutManager.getLeftDecorationWidth(child);

                // Using the left inset for both ends fits, because getItemOffsets makes the left
                // and right insets both horizontalDivider.
                int right = parent.getWidth() - layoutManager.getLeftDecorationWidth(child);

                // topAdjust is (top inset + 1 - verticalDivider) / 2 in integer arithmetic. With a
                // top inset equal to a verticalDivider of 8, that is 1 / 2 = 0. The bar then fills
                // the next item's top gap, from the child's bottom to 8 pixels below it.
                int top = (int) (child.getBottom() + topAdjust);

                int bottom = top + verticalDivider;

                divider.setBounds(left, top, right, bottom);

                divider.draw(c);

            }

        } else {

            for (int i = 0; i < childCount - 1; i++) {

                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

                // 整数除法
                float leftAdjust = (layoutManager.getLeftDecorationWidth(child) + 1 - horizontalDivider) / 2;

                // The same placement applies across: the bar starts at the child's right edge and
                // fills the next item's left gap.
                int left = (int) (child.getRight() + leftAdjust);

                int right = left + horizontalDivider;

                int top = layoutManager.getTopDecorationHeight(child);

                int bottom = parent.getHeight() - layoutManager.getTopDecorationHeight(child);

                divider.setBounds(left, top, right, bottom);

                divider.draw(c);

            }

        }

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {

            // Only the last adapter position gets a bottom gap, while every item gets top, left
            // and right gaps.
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {

                outRect.bottom = verticalDivider;

            }

            outRect.left = horizontalDivider;

            outRect.top = verticalDivider;

            outRect.right = horizontalDivider;

        } else {

            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {

                outRect.right = horizontalDivider;

            }

            outRect.top = verticalDivider;

            outRect.left = horizontalDivider;

            outRect.bottom = verticalDivider;

        }

    }

}
