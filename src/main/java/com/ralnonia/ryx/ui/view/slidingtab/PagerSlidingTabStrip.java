/*
 * Keeps a row of TextView tabs in step with a ViewPager. setViewPager rebuilds the row from the
 * adapter and registers the private PageListener. On each onPageScrolled, that listener records
 * the page and the scroll fraction, scrolls the row and repaints, and onDraw then places the
 * underline from those two fields. Selection recolours the titles, and tapping a tab asks the
 * pager to switch to that page, which in turn fires the same listener.
 */
package com.ralnonia.ryx.ui.view.slidingtab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralnonia.ryx.R;

/**
 * ViewPager 的标签栏：one tab per page, titled with the adapter's getPageTitle, and a line under
 * the current tab that follows the pager while it scrolls. The tabs share the width when they
 * fit and scroll sideways when they do not.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * This is the scroll view's only child, and its children are the tabs in adapter order, so a
     * child index equals a page index.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 2 dp, converted to pixels and rounded.
     */
    private final int indicatorHeight;
    private final int selectedColor;
    private final int normalColor;

    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    private final PageListener pageListener = new PageListener();
    /**
     * These hold the page at the left of the pager's current scroll and how far, from 0 to 1, it
     * has moved towards the next page, as given by onPageScrolled. onDraw reads both.
     */
    private int currentPosition;
    private float currentPositionOffset;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When the tabs are narrower than the strip, the row is stretched to the strip's width so
        // the weights can share the spare space; wider rows scroll instead.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // ViewGroups are set not to draw by default; this flag lets onDraw run, so the underline
        // gets painted.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = Math.round(2 * getResources().getDisplayMetrics().density);
        selectedColor = ContextCompat.getColor(context, R.color.ui_accent);
        normalColor = ContextCompat.getColor(context, R.color.ui_title_bar_sub_text);
        indicatorPaint.setColor(selectedColor);
    }

    /**
     * Builds the tabs from the pager's adapter, which must be set first.
     */
    public void setViewPager(ViewPager pager) {
        // Detaches from a previous pager so that pager no longer moves this strip.
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        pager.addOnPageChangeListener(pageListener);
        // Old tabs are removed first, so calling this again replaces the row rather than appending
        // to it.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied into a final local so each click listener keeps its own page index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switching the page reaches PageListener, which recolours the titles and
                    // moves the underline.
                    PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                }
            });
            // With width WRAP_CONTENT and weight 1, each tab is at least as wide as its title, and
            // any spare width is shared equally among the tabs.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
        // Adding the listener does not report the page already shown, so the strip reads it here
        // and starts with no partial offset.
        currentPosition = pager.getCurrentItem();
        currentPositionOffset = 0f;
        updateTabColors(currentPosition);
        invalidate();
    }

    /**
     * Receives the pager's page changes after the strip has followed them.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    private void updateTabColors(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == selected ? selectedColor : normalColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // There are no tabs before setViewPager or with an empty adapter, so there is nothing to
        // underline.
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // Between two pages the line moves from the current tab towards the next one.
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            // Example: the current tab spans 0 to 100, the next spans 100 to 260, and the offset
            // is 0.5. Left becomes 0 + 0.5 * 100 = 50 and right becomes 100 + 0.5 * 160 = 180.
            left += currentPositionOffset * (next.getLeft() - left);
            right += currentPositionOffset * (next.getRight() - right);
        }
        // The line fills the bottom indicatorHeight pixels of the strip.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            // The scroll target centres a tab-wide window that starts offset * width past this
            // tab's left edge. Example: tab left 300, width 100, offset 0.5 and strip width 400
            // give 300 + 50 - 150 = 200. HorizontalScrollView clamps the value to its scroll
            // range.
            View tab = tabsContainer.getChildAt(position);
            if (tab != null) {
                // Keeps the current tab in view.
                scrollTo(tab.getLeft() + Math.round(positionOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2, 0);
            }
            // Repaints so onDraw draws the underline at the new position and offset.
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Selection changes only the title colours; the underline is moved by onPageScrolled.
            updateTabColors(position);
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }
}
