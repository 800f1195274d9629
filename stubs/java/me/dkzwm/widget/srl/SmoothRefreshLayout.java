// Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl), which the registry does not serve.
// A layout around one content view. Pulling the content past its end reveals the footer view;
// releasing beyond the footer's size starts a load-more, and refreshComplete() springs it back.
// With over-scroll enabled, pulling past the start (there is no header) bounces back. This class
// pulls vertically; HorizontalSmoothRefreshLayout pulls sideways.
package me.dkzwm.widget.srl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import me.dkzwm.widget.srl.j.a_2;
import me.dkzwm.widget.srl.l.c_2;

public class SmoothRefreshLayout extends ViewGroup {

    public static final byte SR_STATUS_INIT = 1;
    public static final byte SR_STATUS_PREPARE = 2;
    /**
     * No code in this stub ever sets this status, so no pull ever refreshes, unlike the library,
     * where pulling the header past its offset does.
     */
    public static final byte SR_STATUS_REFRESHING = 3;
    public static final byte SR_STATUS_LOADING_MORE = 4;
    public static final byte SR_STATUS_COMPLETE = 5;

    private static final int SPRING_DURATION = 250;

    private final int touchSlop;
    private final int defaultOffsetToLoadMore;
    private final Indicator indicator = new Indicator();

    private boolean disableLoadMore;
    private boolean enableOverScroll;
    private float resistance = 1.65f;
    private float resistanceOfFooter = 1.65f;
    private long loadingMinTime = 500;
    private a_2 footer;
    private d_2 refreshListener;

    private byte status = SR_STATUS_INIT;
    /** Content offset along the pull axis: above 0 pulled at the start, below 0 at the end. */
    private int offset;
    private long loadingStart;
    private ValueAnimator spring;

    private boolean dragging;
    private float downP;
    private float downQ;
    private float lastP;

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultOffsetToLoadMore = (int) (64 * getResources().getDisplayMetrics().density);
    }

    protected boolean isHorizontal() {
        return false;
    }

    // --- settings ---

    /** This stand-in has no header, so a pull at the start never refreshes. */
    public void setDisableRefresh(boolean disable) {
    }

    public void setDisableLoadMore(boolean disable) {
        disableLoadMore = disable;
    }

    /** How much harder than the finger the content moves when pulled past its start. */
    public void setResistance(float resistance) {
        this.resistance = resistance;
    }

    /** How much harder than the finger the content moves when pulled past its end. */
    public void setResistanceOfFooter(float resistance) {
        this.resistanceOfFooter = resistance;
    }

    /** The least time, in ms, the footer stays in its loading state. */
    public void setLoadingMinTime(long time) {
        loadingMinTime = time;
    }

    public void setEnableOverScroll(boolean enable) {
        enableOverScroll = enable;
    }

    public void setFooterView(a_2 footer) {
        if (this.footer != null) {
            removeView(this.footer.getView());
        }
        this.footer = footer;
        if (footer != null) {
            addView(footer.getView());
        }
    }

    public void setOnRefreshListener(d_2 listener) {
        refreshListener = listener;
    }

    /**
     * Ends the running refresh or load-more: the footer shows its completed state, then the
     * content springs back once the minimum loading time has passed.
     */
    public void refreshComplete() {
        if (status != SR_STATUS_REFRESHING && status != SR_STATUS_LOADING_MORE) {
            return;
        }
        status = SR_STATUS_COMPLETE;
        if (footer != null) {
            footer.a(this, true);
        }
        long wait = Math.max(0, loadingMinTime - (SystemClock.uptimeMillis() - loadingStart));
        postDelayed(new Runnable() {
            @Override
            public void run() {
                springTo(0);
            }
        }, wait);
    }

    // --- layout ---

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (footer == null || child != footer.getView()) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContentView();
        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width += content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height += content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        if (footer != null) {
            int innerWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            int innerHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            // The footer spans the cross axis and takes its own size along the pull axis.
            footer.getView().measure(
                    MeasureSpec.makeMeasureSpec(innerWidth, isHorizontal() ? MeasureSpec.AT_MOST : MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerHeight, isHorizontal() ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getContentView();
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (footer != null) {
            // The footer waits just past the end edge and slides in with the content.
            View view = footer.getView();
            int left = isHorizontal() ? getWidth() - getPaddingRight() : getPaddingLeft();
            int top = isHorizontal() ? getPaddingTop() : getHeight() - getPaddingBottom();
            view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
        }
        applyOffset();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // --- touch ---

    private float primary(MotionEvent ev) {
        return isHorizontal() ? ev.getX() : ev.getY();
    }

    private float secondary(MotionEvent ev) {
        return isHorizontal() ? ev.getY() : ev.getX();
    }

    private boolean contentCanScroll(int direction) {
        View content = getContentView();
        if (content == null) {
            return false;
        }
        return isHorizontal() ? content.canScrollHorizontally(direction) : content.canScrollVertically(direction);
    }

    private boolean canLoadMore() {
        return footer != null && !disableLoadMore && refreshListener != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                tryStartDrag(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                indicator.touched = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    tryStartDrag(ev);
                } else {
                    float p = primary(ev);
                    int delta = (int) ((p - lastP) / (offset > 0 ? resistance : resistanceOfFooter));
                    if (delta != 0) {
                        lastP = p;
                        int target = offset + delta;
                        // A pull cannot cross over to the other edge.
                        if ((offset > 0 && target < 0) || (offset < 0 && target > 0)) {
                            target = 0;
                        }
                        moveTo(target);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                indicator.touched = false;
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void onDown(MotionEvent ev) {
        downP = primary(ev);
        downQ = secondary(ev);
        lastP = downP;
        dragging = false;
        indicator.touched = true;
        // A finger on a springing pull catches it.
        if (offset != 0 && (status == SR_STATUS_INIT || status == SR_STATUS_PREPARE)) {
            if (spring != null) {
                spring.cancel();
            }
            startDrag();
        }
    }

    private void tryStartDrag(MotionEvent ev) {
        if (dragging || (status != SR_STATUS_INIT && status != SR_STATUS_PREPARE)) {
            return;
        }
        float dp = primary(ev) - downP;
        float dq = secondary(ev) - downQ;
        if (Math.abs(dp) <= touchSlop || Math.abs(dp) <= Math.abs(dq)) {
            return;
        }
        boolean atStart = dp > 0 && !contentCanScroll(-1) && enableOverScroll;
        boolean atEnd = dp < 0 && !contentCanScroll(1) && (canLoadMore() || enableOverScroll);
        if (atStart || atEnd) {
            lastP = primary(ev);
            startDrag();
        }
    }

    private void startDrag() {
        dragging = true;
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        if (status == SR_STATUS_INIT) {
            status = SR_STATUS_PREPARE;
            if (footer != null) {
                footer.b(this);
            }
        }
    }

    private void release() {
        if (offset < 0 && footer != null) {
            footer.b(this, indicator);
        }
        if (offset < 0 && canLoadMore() && -offset >= indicator.r()) {
            status = SR_STATUS_LOADING_MORE;
            loadingStart = SystemClock.uptimeMillis();
            springTo(-indicator.r());
            footer.a(this, indicator);
            refreshListener.a(false);
        } else {
            springTo(0);
        }
    }

    // --- moving ---

    private void moveTo(int target) {
        int previous = offset;
        indicator.lastPos = Math.abs(previous);
        indicator.currentPos = Math.abs(target);
        offset = target;
        applyOffset();
        // The footer hears only about moves at the end edge.
        if (footer != null && (previous < 0 || target < 0) && previous != target) {
            if (canLoadMore()) {
                footer.a(this, status, indicator);
            } else {
                footer.b(this, status, indicator);
            }
        }
    }

    private void applyOffset() {
        View content = getContentView();
        if (content != null) {
            setShift(content, offset);
        }
        if (footer != null) {
            setShift(footer.getView(), Math.min(offset, 0));
        }
    }

    private void setShift(View view, int shift) {
        if (isHorizontal()) {
            view.setTranslationX(shift);
        } else {
            view.setTranslationY(shift);
        }
    }

    private void springTo(final int target) {
        if (spring != null) {
            spring.cancel();
        }
        spring = ValueAnimator.ofInt(offset, target);
        spring.setDuration(SPRING_DURATION);
        spring.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        spring.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && target == 0 && status != SR_STATUS_LOADING_MORE && status != SR_STATUS_REFRESHING) {
                    status = SR_STATUS_INIT;
                    if (footer != null) {
                        footer.a(SmoothRefreshLayout.this);
                    }
                }
            }
        });
        spring.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (spring != null) {
            spring.cancel();
        }
        super.onDetachedFromWindow();
    }

    private class Indicator implements c_2 {
        int lastPos;
        int currentPos;
        boolean touched;

        @Override
        public int r() {
            int size = 0;
            if (footer != null) {
                View view = footer.getView();
                size = isHorizontal() ? view.getWidth() : view.getHeight();
            }
            return size > 0 ? size : defaultOffsetToLoadMore;
        }

        @Override
        public int k() {
            return lastPos;
        }

        @Override
        public int H() {
            return currentPos;
        }

        @Override
        public boolean t() {
            return touched;
        }
    }
}
