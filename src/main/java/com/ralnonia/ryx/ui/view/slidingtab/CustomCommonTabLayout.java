package com.ralnonia.ryx.ui.view.slidingtab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * FlycoTabLayout's CommonTabLayout whose tabs can be made untappable: while setmTabAllowedTap is
 * false, and while the bound refresh layout is not idle, taps on the tabs are swallowed.
 */
public class CustomCommonTabLayout extends CommonTabLayout {

    private boolean mTabAllowedTap = true;
    private SmartRefreshLayout refreshLayout;

    public CustomCommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The row of tab views: CommonTabLayout adds it as its first child.
     */
    public LinearLayout getmTabsContainer() {
        return (LinearLayout) getChildAt(0);
    }

    public void setmTabAllowedTap(boolean allowed) {
        this.mTabAllowedTap = allowed;
    }

    public void bindRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean refreshing = refreshLayout != null && refreshLayout.getState() != RefreshState.None;
        return !mTabAllowedTap || refreshing || super.onInterceptTouchEvent(ev);
    }
}
