/*
 * Spaces and paints dividers for a GridLayoutManager. getItemOffsets gives first-row cells a
 * leading gap and every cell a trailing one. It splits the cross-axis divider over the spans so
 * that outer edges and inner gaps come out equal, and horizontal orientation swaps the axes.
 * onDraw then walks the attached children and fills those gaps. The cell at span index 0 of each
 * later row draws one line across the list before it, and every cell that doesn't end its row
 * draws a bar after itself. The adjust values use a child's decoration insets to place the gap
 * beyond its bounds.
 */
package com.neo.duan.ui.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager分割线
 */

public class GridDividerDecoration extends BaseDividerDecoration {

    public GridDividerDecoration(int horizontalPadding, int verticalPadding, int drawableColor) {
        super(horizontalPadding, verticalPadding, drawableColor);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {

        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

        GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();

        // divider is null when no color was given.
        if (divider == null || layoutManager.getChildCount() == 0) {

            return;

        }

        final int spanCount = layoutManager.getSpanCount();

        int childCount = parent.getChildCount();

        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {

            for (int i = 0; i < childCount; i++) {

                View child = parent.getChildAt(i);

                // From getItemOffsets, each cell's left plus right inset is
                // horizontalDivider*(spanCount+1)/spanCount, so baseX returns to about
                // horizontalDivider+1. With spanCount 3 and divider 12, every cell's insets sum to
                // 16, so baseX is 16*3/4+1 = 13 and leftAdjust is 0.5. With this as the only
                // decoration, topAdjust comes out as 0, because the bottom inset equals
                // verticalDivider.
                float baseX = (float) (layoutManager.getRightDecorationWidth(child) + layoutManager.getLeftDecorationWidth(child)) * spanCount / (float) (spanCount + 1) + 1;

                float leftAdjust = (baseX - horizontalDivider) / 2f;

                // 整数除法
                float topAdjust = (layoutManager.getBottomDecorationHeight(child) + 1 - verticalDivider) / 2;

                int pos = parent.getChildAdapterPosition(child);

                int spanSize = spanSizeLookup.getSpanSize(pos);

                int spanIndex = spanSizeLookup.getSpanIndex(pos, layoutManager.getSpanCount());

                // Span group index 0 is the first row. Its cells have their own top inset, and no
                // line is drawn above them.
                boolean isFirstRow = spanSizeLookup.getSpanGroupIndex(pos, spanCount) == 0;

                // Only the first cell of each later row draws the horizontal line, so it is drawn
                // once per row. It goes into the gap above the row, which is the previous row's
                // bottom inset.
                if (!isFirstRow && spanIndex == 0) {

                    int left = layoutManager.getLeftDecorationWidth(child);

                    // The right end mirrors the left inset, which keeps the line inside the outer
                    // margins on both sides.
                    int right = parent.getWidth() - layoutManager.getLeftDecorationWidth(child);

                    int top = (int) (child.getTop() - topAdjust) - verticalDivider;

                    int bottom = top + verticalDivider;

                    divider.setBounds(left, top, right, bottom);

                    divider.draw(canvas);

                }

                // For spanCount 3, a cell at index 1 with span size 2 ends at 3 and counts as the
                // last span, so no bar is drawn to its right.
                boolean isLastSpan = spanIndex + spanSize == spanCount;

                if (!isLastSpan) {

                    int left = (int) (child.getRight() + leftAdjust);

                    int right = left + horizontalDivider;

                    int top = child.getTop();

                    // Bars below the first row extend up by topAdjust to meet the horizontal line
                    // drawn above their row.
                    top = isFirstRow ? top : (int) (top - topAdjust);

                    int bottom = (int) (child.getBottom() + topAdjust);


                    divider.setBounds(left, top, right, bottom);

                    divider.draw(canvas);

                }

            }

        } else {

            // Horizontal orientation repeats the steps with x and y exchanged. Lines then separate
            // columns, and bars separate cells within a column.
            for (int i = 0; i < childCount; i++) {

                View child = parent.getChildAt(i);

                // 整数除法
                float leftAdjust = (layoutManager.getRightDecorationWidth(child) + 1 - horizontalDivider) / 2;

                // Mirrors baseX without the added 1: the top and bottom insets sum to
                // verticalDivider*(spanCount+1)/spanCount, so this returns verticalDivider and the
                // next line halves the difference to 0.
                float topAdjust = (float) (layoutManager.getTopDecorationHeight(child) + layoutManager.getBottomDecorationHeight(child)) * spanCount / (float) (spanCount + 1);

                topAdjust = (topAdjust - verticalDivider) / 2;

                int pos = parent.getChildAdapterPosition(child);

                int spanSize = spanSizeLookup.getSpanSize(pos);

                int spanIndex = spanSizeLookup.getSpanIndex(pos, layoutManager.getSpanCount());

                boolean isFirstRow = spanSizeLookup.getSpanGroupIndex(pos, spanCount) == 0;

                // The first cell of each later column draws a full-height line into the gap on its
                // left.
                if (!isFirstRow && spanIndex == 0) {

                    int left = (int) (child.getLeft() - leftAdjust) - horizontalDivider;

                    int right = left + horizontalDivider;

                    int top = layoutManager.getTopDecorationHeight(child);

                    int bottom = parent.getHeight() - layoutManager.getTopDecorationHeight(child);

                    divider.setBounds(left, top, right, bottom);

                    divider.draw(canvas);

                }

                boolean isLastSpan = spanIndex + spanSize == spanCount;

                if (!isLastSpan) {

                    int left = child.getLeft();

                    left = isFirstRow ? left : (int) (left - leftAdjust);

                    int right = (int) (child.getRight() + leftAdjust);

                    // This bar sits below the child, in the gap before the next cell of the same
                    // column.
                    int top = (int) (child.getBottom() + topAdjust);

                    int bottom = top + verticalDivider;

                    divider.setBounds(left, top, right, bottom);

                    divider.draw(canvas);

                }

            }

        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // The cast is unchecked; DividerItemDecoration creates this class only for a
        // GridLayoutManager.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();

        final int pos = parent.getChildAdapterPosition(view);

        final int spanCount = layoutManager.getSpanCount();

        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {

            boolean isFirstRow = layoutManager.getSpanSizeLookup().getSpanGroupIndex(pos, spanCount) == 0;

            // Only the first row gets a top gap, while every row gets a bottom gap. So each gap
            // between rows is verticalDivider high, and so are the top and bottom edges.
            if (isFirstRow) {

                outRect.top = verticalDivider;

            }

            outRect.bottom = verticalDivider;

            // A cell spanning the whole row gets the full divider on both sides.
            if (lp.getSpanSize() == spanCount) {

                outRect.left = horizontalDivider;

                outRect.right = horizontalDivider;

            } else {

                // Example: spanCount 3, horizontalDivider 12. For lp.getSpanIndex() of 0, 1 and 2, left/right
                // are 12/4, 8/8 and 4/12. Neighbouring gaps sum to 12, and the outer edges are 12.
                float factor = spanCount - lp.getSpanIndex();

                // (int) truncates. With spanCount 3 and divider 10, span indices 0, 1 and 2 get
                // left/right of 10/3, 6/7 and 3/10.
                outRect.left = (int) (factor / spanCount * horizontalDivider);

                // right is the cell's share of the spanCount+1 gaps minus its left inset, so each
                // cell's insets sum to divider*(spanCount+1)/spanCount.
                outRect.right = (int) ((float) horizontalDivider * (spanCount + 1) / spanCount - outRect.left);

            }

        } else {

            // In horizontal orientation, the first column gets a left gap and every column a right
            // gap; top and bottom are split across spans, as left and right are above.
            boolean isFirstRow = layoutManager.getSpanSizeLookup().getSpanGroupIndex(pos, spanCount) == 0;

            if (isFirstRow) {

                outRect.left = horizontalDivider;

            }

            outRect.right = horizontalDivider;

            if (lp.getSpanSize() == spanCount) {

                outRect.bottom = verticalDivider;

                outRect.top = verticalDivider;

            } else {

                float factor = spanCount - lp.getSpanIndex();

                outRect.top = (int) (factor / spanCount * verticalDivider);

                outRect.bottom = (int) ((float) verticalDivider * (spanCount + 1) / spanCount - outRect.top);

            }

        }

    }

}
