/*
 * Holds the gap sizes and optional fill shared by the grid, linear and staggered strategies that
 * DividerItemDecoration picks from; each subclass sets item offsets and paints the gaps.
 */
package com.neo.duan.ui.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分割线基类
 */

public abstract class BaseDividerDecoration {

    protected int horizontalDivider;
    protected int verticalDivider;
    protected Drawable divider;

    public BaseDividerDecoration(int horizontalDivider, int verticalDivider, int color) {

        this.horizontalDivider = horizontalDivider;
        this.verticalDivider = verticalDivider;

        // A color of 0 leaves divider null, which makes the subclasses' onDraw return early, so
        // only spacing remains.
        if (color != 0) {

            divider = new ColorDrawable(color);

        }

    }

    abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);

    abstract void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state);

}
