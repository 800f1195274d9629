/*
 * Shows a caller-supplied view group as a draggable overlay window that the user can move around
 * the screen. The constructor builds and attaches the whole window at once. It places the content
 * inside an inflated close_view wrapper, which sits inside a root LinearLayout, and adds that root
 * to the WindowManager. Touches on the content go through handleTouch, which turns finger movement
 * into deltas for moveWindowBy. moveWindowBy keeps the window inside the screen bounds it has
 * cached. dismiss detaches everything, so the instance is not reusable after it.
 */
package com.ralnonia.ryx.ui.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnonia.ryx.R;

public class FloatingWindow {
    /**
     * Size in pixels used for the content, the root layout and the window params alike.
     */
    private static final int WIDTH = 300;
    private static final int HEIGHT = 200;
    private static final int WIDTH_ALT = 300;
    private static final int HEIGHT_ALT = 200;
    /**
     * Fixed offset for the status bar. The window's y may go this far above zero, and the bottom
     * limit is raised by the same amount.
     */
    private static final int STATUS_BAR_HEIGHT = 50;

    int windowWidth = WIDTH;
    int windowHeight = HEIGHT;
    /**
     * Cached display size, read in initWindow and again in applyOrientation. moveWindowBy clamps
     * against these values, so they must be current before it runs.
     */
    int screenHeight = 0, screenWidth = 0;

    private ViewGroup content;
    private View.OnClickListener closeListener;
    private Context context;
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams layoutParams = null;
    private LinearLayout rootLayout;
    private ViewGroup wrapper;
    private LinearLayout container;
    /**
     * Raw screen coordinates of the previous touch event. Each move is measured against them.
     */
    private float lastRawX, lastRawY;
    /**
     * Set once a second pointer appears. Dragging stays off until a later single-pointer
     * ACTION_DOWN clears it.
     */
    private boolean multiTouch = false;
    private Display display;
    boolean visible = false;
    boolean isClick = false;

    public FloatingWindow(final Context context, ViewGroup content, View.OnClickListener closeListener) {
        this.context = context;
        this.content = content;
        this.closeListener = closeListener;
        initWindow();
    }

    private void initWindow() {
        // Uses the application context's WindowManager, so the overlay is not tied to an activity
        // window.
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        layoutParams = new WindowManager.LayoutParams();
        // On API 23 and above, TYPE_PHONE is chosen only when overlay permission is granted.
        // Otherwise the code falls back to TYPE_TOAST. Below API 23, TYPE_PHONE is used directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (Settings.canDrawOverlays(context)) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        layoutParams.format = PixelFormat.TRANSLUCENT;
        // The window is not focusable, so key input stays with the app underneath. Not touch modal
        // means touches outside the window pass through to other windows.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.width = WIDTH;
        layoutParams.height = HEIGHT;
        layoutParams.x = 0;
        // Starts at the top-left corner, shifted up by the status bar height.
        layoutParams.y = 0 - STATUS_BAR_HEIGHT;

        display = windowManager.getDefaultDisplay();
        screenHeight = display.getHeight();
        screenWidth = display.getWidth();
        content.setLayoutParams(new RelativeLayout.LayoutParams(WIDTH, HEIGHT));
        rootLayout = new LinearLayout(context);
        wrapper = (ViewGroup) View.inflate(context, R.layout.close_view, null);
        // Index 0 places the content before the wrapper's own children, such as the close view.
        wrapper.addView(content, 0);

        TextView closeView = (TextView) wrapper.findViewById(R.id.close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the root layout, not the clicked TextView.
                if (closeListener!= null)
                    closeListener.onClick(rootLayout);
            }
        });
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(WIDTH, HEIGHT));
        rootLayout.addView(wrapper);

        content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                handleTouch(event);
                // Returning true consumes every event, so the content's own click handling never
                // sees these touches.
                return true;
            }
        });
        windowManager.addView(rootLayout, layoutParams);
    }

    /**
     * Adds the offsets to the current position and then clamps the result. The left and right
     * limits are 0 and screenWidth - windowWidth. The top and bottom limits are -STATUS_BAR_HEIGHT
     * and screenHeight - STATUS_BAR_HEIGHT - windowHeight. For example, with a 1080-wide screen
     * and x = 900, moving by +100 gives 1000, which is clamped to 1080 - 300 = 780.
     */
    private void moveWindowBy(int offsetX, int offsetY) {
        int x = layoutParams.x + offsetX;
        int y = layoutParams.y + offsetY;
        if (x < 0) {
            x = 0;
        }
        if ((y + STATUS_BAR_HEIGHT) < 0) {
            y = 0 - STATUS_BAR_HEIGHT;
        }
        if ((x + windowWidth) > screenWidth) {
            x = screenWidth - windowWidth;
        }
        if ((y + windowHeight) > (screenHeight - STATUS_BAR_HEIGHT)) {
            y = (screenHeight - STATUS_BAR_HEIGHT) - windowHeight;
        }

        layoutParams.x = x;
        layoutParams.y = y;
        windowManager.updateViewLayout(rootLayout, layoutParams);
    }

    /**
     * 重置窗口大小并按屏幕尺寸移动窗口
     * @param orientation
     */
    public void applyOrientation(int orientation,int top) {
        if (orientation == 1) {
            content.setLayoutParams(new RelativeLayout.LayoutParams(WIDTH, HEIGHT));
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(WIDTH, HEIGHT));
            layoutParams.width = WIDTH;
            layoutParams.height = HEIGHT;

            windowWidth = WIDTH;
            windowHeight = HEIGHT;
            screenWidth = display.getWidth();
            screenHeight = display.getHeight();
        } else {
            content.setLayoutParams(new RelativeLayout.LayoutParams(WIDTH, HEIGHT));
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(WIDTH, HEIGHT));
            layoutParams.width = WIDTH;
            layoutParams.height = HEIGHT;

            windowWidth = WIDTH;
            windowHeight = HEIGHT;

            screenHeight = display.getHeight();
            screenWidth = display.getWidth();
        }
        // Moving right by the full screen width always clamps x to the right edge. y moves down by
        // half the screen height and is then clamped. For example, on a 1080x1920 screen from (0,
        // -50): x becomes 780 and y becomes -50 + 960 = 910, which is below the 1670 limit, so it
        // stays.
        int y = screenHeight / 2;
        moveWindowBy(screenWidth, y);
    }


    private boolean handleTouch(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new single-finger press resets multi-touch and marks a possible click.
                if (event.getPointerCount() == 1) {
                    multiTouch = false;

                    isClick = true;
                }
                if (!multiTouch) {
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                if (event.getPointerCount() > 1) {
                    multiTouch = true;
                }
                if (!multiTouch) {
                    // The delta is truncated to int, but lastRaw is updated to the exact value, so
                    // fractional movement under a pixel is dropped each event.
                    int movedX = (int) (event.getRawX() - lastRawX);
                    lastRawX = event.getRawX();
                    int movedY = (int) (event.getRawY() - lastRawY);
                    lastRawY = event.getRawY();
                    if (movedX != 0 || movedY != 0) {
                        isClick = false;
                    }
                    moveWindowBy(movedX, movedY);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (isClick) {
                    isClick = false;
                }
                break;
            default:
                break;
        }
        return true;
    }

    public void dismiss() {
        // Swaps in a listener that consumes nothing, then removes the views from the inside out.
        // The root view must still be attached when WindowManager.removeView is called.
        content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        wrapper.removeView(content);
        rootLayout.removeView(wrapper);
        windowManager.removeView(rootLayout);
    }

    public void refresh() {
    }
}
