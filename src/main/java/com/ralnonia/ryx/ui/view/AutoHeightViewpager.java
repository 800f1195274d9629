/*
 * Sizes a ViewPager to the height of one registered page view. Callers register page views by
 * position with addPageView, and onMeasure measures the view at currentPosition with unbounded
 * height, keeps the result (at least 500) in measuredHeight and forces the pager to exactly that
 * height. applyLinearHeight and applyRelativeHeight record the position and copy measuredHeight,
 * or minHeight when that is larger, into the existing layout params, so the pager's parent must
 * match the cast in the method used. Detaching from the window empties the registry.
 */
package com.ralnonia.ryx.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class AutoHeightViewpager extends ViewPager {

    private int currentPosition;

    public AutoHeightViewpager(Context context) {
        super(context);
    }

    private int measuredHeight = 0;
    private int minHeight = 1000;
    /**
     * Keyed by page position; adding a second view for the same position replaces the first.
     */
    private HashMap<Integer, View> pageViews = new LinkedHashMap<Integer, View>();

    public AutoHeightViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 添加page
     *
     * @param view
     * @param position
     */
    public void addPageView(View view, int position) {
        pageViews.put(position, view);
    }

    public void applyLinearHeight(int item) {

        this.currentPosition = item;
        // Compares the number of registered views with item rather than checking that the key
        // exists, e.g. views at 0, 1 and 2 let item 2 pass because 3 > 2.
        if (pageViews.size() > item) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            if (layoutParams == null) {
                // A freshly created params object keeps MATCH_PARENT and skips the height rule
                // below.
                layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            } else {
                // Before the first measure pass measuredHeight is 0, so the default minHeight of
                // 1000 wins.
                if (measuredHeight < minHeight) {
                    layoutParams.height = minHeight;
                } else {
                    layoutParams.height = measuredHeight;
                }
            }
            setLayoutParams(layoutParams);
        }
    }

    public void applyRelativeHeight(int item) {

        this.currentPosition = item;
        if (pageViews.size() > item) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            } else {
                if (measuredHeight < minHeight) {
                    layoutParams.height = minHeight;
                } else {
                    layoutParams.height = measuredHeight;
                }
            }
            setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pageViews.clear();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (pageViews.size() > currentPosition) {
            View view = pageViews.get(currentPosition);
            if (view != null) {

                // UNSPECIFIED lets the page report its full content height instead of being
                // clipped to the pager.
                view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                // Floors the height at 500, e.g. a 320 px page gives 500 and an 800 px page gives
                // 800.
                measuredHeight = view.getMeasuredHeight() > 500 ? view.getMeasuredHeight() : 500;
            }
        }
        // When no view is found the previous measuredHeight is reused, which is 0 before any page
        // has been measured.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight,
                MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

}
