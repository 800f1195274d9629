package com.ralnonia.ryx.ui.activity.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A popup layer shown over the live page, with a show animation and an animated dismiss. The
 * constructor inflates getLayoutId() and then calls initView(), so a subclass can fill its views
 * right after construction. The content is laid out in a full-window layer by default; taps on
 * the layer outside the content, and taps outside a smaller window, close the popup when
 * setCanceledOnTouchOutside(true) was called. Back closes it only after setDismissOnBack(true).
 */
public abstract class BaseAnimPopup {

    /**
     * Called once each time the popup goes away, however it was closed.
     */
    public interface DismissCallback {
        void onDismiss();
    }

    protected Context context;
    protected PopupWindow popupWindow;
    protected View contentView;
    private FrameLayout layer;
    private boolean canceledOnTouchOutside;
    private DismissCallback dismissCallback;
    private boolean dismissing;

    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public BaseAnimPopup(Context context) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public BaseAnimPopup(Context context, int width, int height) {
        this.context = context;
        layer = new FrameLayout(context);
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), layer, false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        if (params.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            params.gravity = Gravity.CENTER;
        }
        layer.addView(contentView, params);
        // Taps on the content stay there; only taps on the bare layer count as outside.
        contentView.setClickable(true);
        layer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canceledOnTouchOutside) {
                    dismissWithAnimation();
                }
            }
        });
        popupWindow = new PopupWindow(layer, width, height, false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (canceledOnTouchOutside) {
                        dismissWithAnimation();
                    }
                    return true;
                }
                return false;
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissing = false;
                contentView.removeCallbacks(dismissTask);
                contentView.clearAnimation();
                if (dismissCallback != null) {
                    dismissCallback.onDismiss();
                }
            }
        });
        initView();
    }

    protected abstract Animation getShowAnimation();

    protected abstract Animation getDismissAnimation();

    protected abstract int getLayoutId();

    /**
     * Looks up the inflated views; runs once, from the constructor.
     */
    protected abstract void initView();

    protected <T extends View> T findView(int id) {
        return contentView.findViewById(id);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Shows the popup in the middle of the anchor's window and plays the show animation. Does
     * nothing while it is already showing.
     */
    public void show(View anchor) {
        if (popupWindow.isShowing()) {
            return;
        }
        dismissing = false;
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        Animation animation = getShowAnimation();
        if (animation != null) {
            contentView.startAnimation(animation);
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * Closes the popup at once.
     */
    public void dismiss() {
        contentView.removeCallbacks(dismissTask);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Plays the dismiss animation, then closes the popup. A second call while it runs is ignored.
     */
    public void dismissWithAnimation() {
        if (!popupWindow.isShowing() || dismissing) {
            return;
        }
        Animation animation = getDismissAnimation();
        if (animation == null) {
            dismiss();
            return;
        }
        dismissing = true;
        contentView.startAnimation(animation);
        contentView.postDelayed(dismissTask, animation.getDuration());
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    /**
     * A popup that closes on Back takes the key focus while it shows; otherwise Back goes to the
     * page behind it.
     */
    public void setDismissOnBack(boolean dismissOnBack) {
        popupWindow.setFocusable(dismissOnBack);
    }

    /**
     * Both outside taps and Back close the popup, or neither does.
     */
    public void setCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        setDismissOnBack(cancelable);
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }
}
