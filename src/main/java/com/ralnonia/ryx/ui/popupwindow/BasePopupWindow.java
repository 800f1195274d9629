/*
 * Provides a base PopupWindow that subclasses fill with an inflated content view and configure
 * through setupPopup. setupPopup applies focus, outside-touch, animation and input settings, then
 * calls the subclass hooks initListener, initListeners and loadData in that order. It also makes
 * any touch on the content dismiss the popup, and measures the content. The show methods place the
 * window as a drop-down, at the bottom or at the center, then dim the activity behind it through
 * the window's layout params. context and contentView are set only by the constructor taking a
 * Context, a View and a size, and findView, getWidth, getHeight, getContext and the dim methods
 * rely on them.
 */
package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.R;

public abstract class BasePopupWindow extends PopupWindow implements BaseView {
    private final static String TAG = com.neo.duan.popup.BasePopupWindow.class.getSimpleName();

    protected Context context;
    protected View contentView;

    public BasePopupWindow() {
    }

    public BasePopupWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BasePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePopupWindow(Context context) {
        super(context);
    }

    public BasePopupWindow(int width, int height) {
        super(width, height);
    }

    public BasePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public BasePopupWindow(View contentView) {
        super(contentView);
    }

    /**
     * Focusable is always true here. This is the only constructor that stores context and
     * contentView, so a subclass needs it for the helpers below to work.
     */
    public BasePopupWindow(Context context, View contentView, int width, int height) {
        super(contentView, width, height, true);
        this.context = context;
        this.contentView = contentView;
    }

    /**
     * Replaces the bottom animation that setupPopup sets, as long as it is called after
     * setupPopup; ClassifyPop calls it from initListener.
     */
    public void setRightFadeStyle() {
        setAnimationStyle(R.style.AnimationRightFade);
    }

    /**
     * Searches only inside contentView, so it needs the four-argument constructor and returns null
     * for ids outside the inflated layout.
     */
    public View findView(int id) {
        return contentView.findViewById(id);
    }

    public void showDropDown(View anchor) {
        // Shows only when not already showing and the anchor is non-null. Dimming is applied only
        // while the popup is showing.
        if (!isShowing() && anchor != null) {
            showAsDropDown(anchor);
        }
        if (isShowing()) {
            applyDimBackground();
        }
    }

    /**
     * The anchor only supplies the window to attach to, not a position; the popup sits centered
     * along the bottom. Dimming follows the same rule as showDropDown.
     */
    public void showAtBottom(View anchor) {
        if (!isShowing() && anchor != null) {
            showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        if (isShowing()) {
            applyDimBackground();
        }
    }

    /**
     * Passing true gives the same placement as showAtBottom. Passing false uses Gravity.BOTTOM
     * alone, which leaves the horizontal position to PopupWindow's default.
     */
    public void showAtPosition(View anchor, boolean isCenter) {
        if (!isShowing() && anchor != null) {
            if (isCenter) {
                showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            }
        }
        if (isShowing()) {
            applyDimBackground();
        }
    }

    /**
     * Places the popup in the middle of the anchor's window; the x and y offsets are zero.
     */
    public void showAtCenter(View anchor) {
        if (!isShowing() && anchor != null) {
            showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
        if (isShowing()) {
            applyDimBackground();
        }
    }

    /**
     * Works like showDropDown but uses the caller's dim amount in place of the fixed 0.6.
     */
    public void showDropDownWithDim(View anchor, float dim) {
        if (!isShowing() && anchor != null) {
            showAsDropDown(anchor);
        }
        if (isShowing()) {
            applyDimAmount(dim);
        }
    }

    /**
     * Picks the view that holds the window's LayoutParams. From API 23 the content is wrapped, so
     * its parent is used; before that, contentView itself is used. This only works while the popup
     * is showing, because the content has no parent before then.
     */
    private void applyDimAmount(float dimAmount) {
        View container;
        if (Build.VERSION.SDK_INT >= 23) {
            container = (View) getContentView().getParent();
        } else {
            container = contentView;
        }
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        // OR-ing keeps the window's other flags. dimAmount runs from 0 (no dim) to 1 (fully dark),
        // and updateViewLayout applies the change to the visible window.
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = dimAmount;
        if (wm != null) {
            wm.updateViewLayout(container, p);
        }
    }

    private void applyDimBackground() {
        View container;
        if (Build.VERSION.SDK_INT >= 23) {
            container = (View) getContentView().getParent();
        } else {
            container = contentView;
        }

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // This fixed 60% dim is used by every show method except showDropDownWithDim.
        p.dimAmount = 0.6f;
        if (wm != null) {
            wm.updateViewLayout(container, p);
        }
    }

    /**
     * Public form of applyDimAmount. Like the show methods, call it only while the popup is
     * showing.
     */
    public void setDimAmount(float dimAmount) {
        View container;
        if (Build.VERSION.SDK_INT >= 23) {
            container = (View) getContentView().getParent();
        } else {
            container = contentView;
        }

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = dimAmount;
        if (wm != null) {
            wm.updateViewLayout(container, p);
        }
    }

    /**
     * Returns the stored field rather than the content view's context, so it is null unless the
     * Context constructor ran.
     */
    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Reports the content's measured height, filled in by the measure call at the end of
     * setupPopup, rather than the height the window was created with.
     */
    @Override
    public int getHeight() {
        return contentView.getMeasuredHeight();
    }

    @Override
    public int getWidth() {
        return contentView.getMeasuredWidth();
    }

    /**
     * Replaces the dismiss-on-touch listener from setupPopup, because a view holds only one
     * OnTouchListener. Touches then pass through without closing the popup.
     */
    public void disableTouch() {
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * The hooks run after the window settings, so a hook can override them. loadData runs after
     * initListener, so views and adapters created there already exist when data is loaded.
     */
    public void setupPopup() {
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimBottom);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(null);
        setTouchable(true);
        initListener();
        initListeners();
        loadData();
        // Any touch on the content dismisses the popup
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                // Returning false lets the touch still reach the content's own handling after the
                // dismiss.
                return false;
            }
        });
        // Passing the UNSPECIFIED mode constant as the whole spec measures with no size limit.
        // This gives getWidth and getHeight the content's natural size before the popup is first
        // shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    }

    @Override
    public abstract void initData();

    @Override
    public abstract void loadData();

    @Override
    public abstract void initView();

    @Override
    public abstract void initListener();

    /**
     * Extra hook that setupPopup calls between initListener and loadData.
     */
    public abstract void initListeners();

    /**
     * The BaseView callbacks from here to the end do nothing; subclasses override the ones they
     * need.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoadingText(String loadingText) {

    }

    @Override
    public void onRequestFinished(boolean success) {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void showLoadFailed() {

    }
}
