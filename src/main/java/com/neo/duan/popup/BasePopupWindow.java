/*
 * Base for popup windows built around a content view. The four-argument constructor stores the
 * context and root view, then init sets focus, outside touch, animation and soft-input resize,
 * runs the subclass hooks and measures the content. Each show method shows the popup only when it
 * is not already showing and its target view is non-null, then dims the window behind it through
 * the window manager. getWidth and getHeight report the content's measured size, and the BaseView
 * callbacks do nothing unless a subclass overrides them.
 */
package com.neo.duan.popup;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.neo.duan.R;
import com.neo.duan.mvp.view.BaseView;

public abstract class BasePopupWindow extends PopupWindow implements BaseView {
    /**
     * Only the four-argument constructor sets this and rootView. Every other constructor leaves
     * both null, so getContext returns null and the methods that use rootView or the window
     * manager throw.
     */
    protected Context context;
    protected View rootView;
    private static final String TAG = BasePopupWindow.class.getSimpleName();

    // Dims the window behind the popup with the default amount.
    private void applyDefaultDim() {
        // Picks the view attached to the window manager. From M on, PopupWindow wraps the content
        // in a parent view, so the parent's params are the window's params; before M the root view
        // itself is used. The view must already be attached, which is why the show methods call
        // this only once isShowing is true.
        View container;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            container = (View) this.getContentView().getParent();
        } else {
            container = this.rootView;
        }
        WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        // OR-ing keeps the flags already set on the window. 0.6f is the dim level used by every
        // show method except showDropDownWithDim.
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.6f;
        // updateViewLayout pushes the changed params to the live window; without it the edited
        // params object has no visible effect.
        if (wm != null)
            wm.updateViewLayout(container, p);
    }

    /**
     * Same lookup as applyDefaultDim, but with the caller's dimAmount, which the window expects
     * between 0 (no dim) and 1 (fully dark).
     */
    private void applyDim(float dimAmount) {
        View container;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            container = (View) this.getContentView().getParent();
        } else {
            container = this.rootView;
        }
        WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = dimAmount;
        if (wm != null)
            wm.updateViewLayout(container, p);
    }

    /**
     * Public form of applyDim for changing the dim while the popup is shown. Called before
     * showing, it fails because the content view has no parent or window params yet.
     */
    public void setDimAmount(float dimAmount) {
        View container;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            container = (View) this.getContentView().getParent();
        } else {
            container = this.rootView;
        }

        WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = dimAmount;
        if (wm != null)
            wm.updateViewLayout(container, p);
    }

    /**
     * Replaces the AnimBottom style that init sets; the new style applies from the next show.
     */
    public void setRightFadeStyle() {
        this.setAnimationStyle(R.style.AnimationRightFade);
    }

    /**
     * Looks only inside rootView, so views of the host screen are not found.
     */
    public View findView(int viewId) {
        return this.rootView.findViewById(viewId);
    }

    //-------------------------------display方法------------------------------

    public void showAsDropDown2(View anchor) {
        // An already-showing popup or a null anchor skips the show call. A popup that is already
        // showing still gets the default dim applied again.
        if (!this.isShowing() && anchor != null) {
            this.showAsDropDown(anchor);
        }

        if (this.isShowing()) applyDefaultDim();
    }

    public void showDropDownWithDim(View anchor, float dimAmount) {
        if (!this.isShowing() && anchor != null) {
            this.showAsDropDown(anchor);
        }

        // Dims only if the popup ended up showing; a null anchor with a hidden popup does nothing.
        if (this.isShowing()) applyDim(dimAmount);
    }

    public void showAtBottom(View parent) {
        if (!this.isShowing() && parent != null) {
            this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

        if (this.isShowing()) applyDefaultDim();
    }

    public void showAtPosition(View parent, boolean isVertical) {
        if (!this.isShowing() && parent != null) {
            if (isVertical) {
                this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                // The horizontal case passes BOTTOM with no horizontal gravity, while the vertical
                // case also centres horizontally.
                this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            }
        }
        if (this.isShowing()) applyDefaultDim();
    }

    public void showAtCenter(View parent) {
        if (!this.isShowing() && parent != null) {
            this.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }

        if (this.isShowing()) applyDefaultDim();
    }

    //------------------------------继承方法-------------------------------
    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public int getHeight() {
        // Returns the size from the measure call at the end of init, not the width and height
        // given to the constructor, which may be layout constants such as MATCH_PARENT.
        return this.rootView.getMeasuredHeight();
    }

    @Override
    public int getWidth() {
        return this.rootView.getMeasuredWidth();
    }

    public void consumeTouch() {
        // Replaces the dismiss-on-touch listener that init installs with one that does nothing and
        // returns false. Touching the content no longer dismisses the popup, and the view's own
        // touch handling still runs.
        this.rootView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
    }

    //------------------------------基类实现------------------------------

    public BasePopupWindow() {
    }

    public BasePopupWindow(Context context) {
        super(context);
    }

    public BasePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BasePopupWindow(int width, int height) {
        super(width, height);
    }

    public BasePopupWindow(View contentView) {
        super(contentView);
    }

    public BasePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public BasePopupWindow(Context context, View rootView, int width, int height) {
        super(rootView, width, height, true);
        this.context = context;
        this.rootView = rootView;
        // init calls the abstract hooks while this constructor is still running. In a subclass
        // they therefore execute before that subclass's field initializers and constructor body.
        init();
    }

    public void init() {
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setBackgroundDrawable(null);
        this.setTouchable(true);
        // The hooks run in this order: initListener, initListeners, then loadData. rootView is
        // already set, so they can look up views with findView.
        this.initListener();
        this.initListeners();
        this.loadData();
        // Touching the content dismisses the popup.
        this.rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                BasePopupWindow.this.dismiss();
                // Returning false leaves the event unconsumed, so rootView's own onTouchEvent
                // still runs after the dismiss.
                return false;
            }
        });

        // A zero MeasureSpec is UNSPECIFIED mode, so the content measures at its natural size;
        // getWidth and getHeight return these values.
        this.rootView.measure(0, 0);
    }

    /**
     * The BaseView callbacks below do nothing by default; subclasses override only the ones they
     * need.
     */
    @Override
    public void onRequestFinished(boolean success) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoadingText(String s) {

    }

    @Override
    public void showLoadFailed() {

    }

    @Override
    public void showToast(String e) {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public abstract void loadData();

    @Override
    public abstract void initView();

    @Override
    public abstract void initListener();

    @Override
    public abstract void initData();

    public abstract void initListeners();
}
