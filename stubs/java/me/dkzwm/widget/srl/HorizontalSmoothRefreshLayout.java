// Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl), which the registry does not serve.
package me.dkzwm.widget.srl;

import android.content.Context;
import android.util.AttributeSet;

/**
 * SmoothRefreshLayout pulled sideways: the footer comes in from the right.
 */
public class HorizontalSmoothRefreshLayout extends SmoothRefreshLayout {

    public HorizontalSmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isHorizontal() {
        return true;
    }
}
