/*
 * Gives items in a StaggeredGridLayoutManager the grid strategy's spacing scheme, but onDraw is
 * empty, so no divider is painted even when a color is given. countLanes decides which items are
 * in the first row and take a leading gap. It assumes every earlier item had this item's span
 * size. Cross-axis gaps are split by the span index that the layout params report.
 */
package com.neo.duan.ui.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * StaggeredGridLayoutManager分割线
 */

public class StaggeredDividerDecoration extends BaseDividerDecoration {

    public StaggeredDividerDecoration(int horizontalPadding, int verticalPadding, int drawableColor) {

        super(horizontalPadding, verticalPadding, drawableColor);

    }

    @Override
    void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();

        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

        final int pos = parent.getChildAdapterPosition(view);

        final int spanCount = layoutManager.getSpanCount();

        // An item where lp.isFullSpan() is true fills all spanCount lanes. Any other item takes 1.
        int spanSize = lp.isFullSpan() ? layoutManager.getSpanCount() : 1;

        if (layoutManager.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {

            // With spanCount 2 and span size 1, position 1 fills the second lane, so countLanes
            // returns 0 and it gets a top gap. Position 2 returns 1 and gets none.
            boolean isFirstRow = countLanes(pos, spanCount, spanSize) == 0;

            if (isFirstRow) {

                outRect.top = verticalDivider;

            }

            outRect.bottom = verticalDivider;

            // A full-span item gets the full divider on both sides.
            if (lp.isFullSpan()) {

                outRect.left = horizontalDivider;

                outRect.right = horizontalDivider;

            } else {

                // Same split as the grid case. With spanCount 3 and divider 12, lp.getSpanIndex() of 0, 1 and
                // 2 gives left/right of 12/4, 8/8 and 4/12.
                float weight = spanCount - lp.getSpanIndex();

                outRect.left = (int) (weight / spanCount * horizontalDivider);

                outRect.right = (int) ((spanCount + 1) * horizontalDivider / (float) spanCount - outRect.left);

            }

        } else {

            boolean isFirstRow = countLanes(pos, spanCount, spanSize) == 0;

            if (isFirstRow) {

                outRect.left = horizontalDivider;

            }

            outRect.right = horizontalDivider;

            if (lp.isFullSpan()) {

                outRect.top = verticalDivider;

                outRect.bottom = verticalDivider;

            } else {

                float weight = spanCount - lp.getSpanIndex();

                outRect.top = (int) (weight / spanCount * verticalDivider);

                outRect.bottom = (int) ((spanCount + 1) * verticalDivider / (float) spanCount - outRect.top);

            }

        }

    }

    @Override
    void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {


    }

    /**
     * 计算该项前有多少行
     */
    public int countLanes(int position, int spanCount, int spanSize) {

        // currLane is how many spans the lane being filled already holds, and lanes counts the
        // lanes completed before position.
        int currLane = 0;

        int lanes = 0;

        for (int i = 0; i < position; i++) {

            currLane += spanSize;

            if (currLane == spanCount) {

                lanes++;

                currLane = 0;

            } else if (currLane > spanCount) {

                // An item that overflows the lane starts a new lane holding only itself.
                lanes++;

                currLane = spanSize;

            }

        }

        // If this item won't fit beside what the current lane holds, it starts a new lane. With
        // spanCount 3 and span size 2, the lane holds 2 after position 0, and since 2 + 2 > 3,
        // position 1 is put in lane 1.
        if (currLane + spanSize > spanCount) {

            lanes++;

        }

        return lanes;

    }

}
