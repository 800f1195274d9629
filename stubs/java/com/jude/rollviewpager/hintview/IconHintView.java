// Stand-in for RollViewPager (com.jude.rollviewpager), which the registry does not serve.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import com.jude.rollviewpager.HintView;

/**
 * A row of icons, one per page: the current page shows focusResId and the others normalResId.
 * size is the width in pixels of each icon; its height follows the drawable's proportions.
 */
public class IconHintView extends LinearLayout implements HintView {

    private final int focusResId;
    private final int normalResId;
    private final int size;
    private int current = -1;

    public IconHintView(Context context, @DrawableRes int focusResId, @DrawableRes int normalResId, int size) {
        super(context);
        this.focusResId = focusResId;
        this.normalResId = normalResId;
        this.size = size;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void initView(int length) {
        removeAllViews();
        current = -1;
        // A single page needs no indicator.
        if (length <= 1) {
            return;
        }
        int gap = size / 4;
        for (int i = 0; i < length; i++) {
            ImageView icon = new ImageView(getContext());
            icon.setAdjustViewBounds(true);
            icon.setImageResource(normalResId);
            LayoutParams lp = new LayoutParams(size, LayoutParams.WRAP_CONTENT);
            lp.leftMargin = gap;
            lp.rightMargin = gap;
            addView(icon, lp);
        }
    }

    @Override
    public void setCurrent(int current) {
        if (current < 0 || current >= getChildCount()) {
            return;
        }
        if (this.current >= 0 && this.current < getChildCount()) {
            ((ImageView) getChildAt(this.current)).setImageResource(normalResId);
        }
        ((ImageView) getChildAt(current)).setImageResource(focusResId);
        this.current = current;
    }
}
