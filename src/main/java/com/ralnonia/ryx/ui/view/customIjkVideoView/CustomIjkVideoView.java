/*
 * Video view that replaces IjkVideoView's measuring with an AspectRatioMeasurer owned by this
 * view. Each constructor creates the measurer, and onMeasure passes the specs to it and applies
 * its result.
 */
package com.ralnonia.ryx.ui.view.customIjkVideoView;

import android.content.Context;
import android.util.AttributeSet;

import com.easefun.polyvsdk.ijk.IjkVideoView;

public class CustomIjkVideoView extends IjkVideoView {
    private AspectRatioMeasurer measurer = null;
    public CustomIjkVideoView(Context context) {
        super(context);
        initMeasurer(context);
    }

    public CustomIjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMeasurer(context);
    }

    public CustomIjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMeasurer(context);
    }

    private void initMeasurer(Context context) {
        measurer = new AspectRatioMeasurer(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measurer.measure(widthMeasureSpec, heightMeasureSpec);
        // The result is applied directly instead of calling super.onMeasure, so the measurer alone
        // decides this view's size.
        setMeasuredDimension(measurer.getMeasuredWidth(), measurer.getMeasuredHeight());
    }
}
