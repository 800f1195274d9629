package com.ralnonia.ryx.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ralnonia.ryx.R;

/**
 * 首页底部导航：four tabs, 0 home, 1 choose course, 2 schedule, 3 mine. Selecting a tab, by a tap
 * or by setItemSelected, marks it and tells the listener, also when it is the current tab.
 */
public class MyMainNavTabBarView extends LinearLayout {

    private int currentPosition = -1;
    private OnTabSelectedListener onTabSelectedListener;

    public MyMainNavTabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.view_main_nav_tab_bar, this);
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setItemSelected(position);
                }
            });
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    /**
     * -1 until a tab has been selected.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setItemSelected(int position) {
        currentPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        if (onTabSelectedListener != null) {
            onTabSelectedListener.switchTab(position);
            if (position == 0) {
                onTabSelectedListener.onHomeTabSelected();
            }
        }
    }

    public interface OnTabSelectedListener {
        /**
         * Shows the page of tab index.
         */
        void switchTab(int index);

        /**
         * Called after switchTab(0).
         */
        void onHomeTabSelected();
    }
}
