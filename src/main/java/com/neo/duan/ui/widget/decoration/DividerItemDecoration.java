/*
 * RecyclerView item decoration that hands offsets and drawing to one BaseDividerDecoration, chosen
 * by the layout manager's type. Whichever callback runs first creates that strategy, and it is
 * kept for the life of this object.
 */
package com.neo.duan.ui.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * RecyclerView分割线
 */

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpacing;
    private int verticalSpacing;
    /**
     * Stays 0 with the two-argument constructor, so dividers take space but are not painted.
     */
    private int color;

    private BaseDividerDecoration decoration;

    public DividerItemDecoration(int horizontalSpacing, int verticalSpacing) {

        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;

    }

    public DividerItemDecoration(int horizontalSpacing, int verticalSpacing, int color) {

        this(horizontalSpacing, verticalSpacing);

        this.color = color;

    }

    // 绘制分割线
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // Either callback may be the first to run, so both create the strategy when it is missing.
        // The type seen at that moment decides it for good.
        if (decoration == null) {

            decoration = createDecoration(parent.getLayoutManager());

        }

        decoration.onDraw(c, parent, state);

        super.onDraw(c, parent, state);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if (decoration == null) {

            decoration = createDecoration(parent.getLayoutManager());

        }

        decoration.getItemOffsets(outRect, view, parent, state);

    }

    private BaseDividerDecoration createDecoration(RecyclerView.LayoutManager layoutManager) {

        // GridLayoutManager is tested first because it extends LinearLayoutManager. Any other
        // manager falls through to the linear strategy, which casts to LinearLayoutManager.
        if (layoutManager instanceof GridLayoutManager) {

            return new GridDividerDecoration(horizontalSpacing, verticalSpacing, color);

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {

            return new StaggeredDividerDecoration(horizontalSpacing, verticalSpacing, color);

        } else {

            return new LinearDividerDecoration(horizontalSpacing, verticalSpacing, color);

        }

    }

}
