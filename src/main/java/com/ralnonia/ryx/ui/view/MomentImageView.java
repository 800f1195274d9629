/*
 * An image view that forces a square size. It takes the width its parent offers, then measures the
 * image using that same width as an exact height, so the height follows the width.
 */
package com.ralnonia.ryx.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class MomentImageView extends AppCompatImageView {

    public MomentImageView(Context context) {
        super(context);
    }

    public MomentImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MomentImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a minimum of 0, getDefaultSize returns the spec's size for AT_MOST and EXACTLY and
        // 0 for UNSPECIFIED. setMeasuredDimension is called only so that getMeasuredWidth can be
        // read below; super.onMeasure then overwrites it. For example, a width spec of AT_MOST 300
        // gives a 300 by 300 view.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);

        int imageWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.EXACTLY);
        super.onMeasure(imageWidthMeasureSpec, imageWidthMeasureSpec);    //注意这里两个参数都要改变，以实现高度随宽度变化
    }
}
