/*
 * Tracks the soft keyboard's height and open or closed state from global layout passes, and shows
 * or hides it through InputMethodManager. observeKeyboardHeight registers a listener on the
 * activity's decor view. On each layout, that listener compares the root view height with the
 * visible display frame. It subtracts a bottom offset, which computeKeyboardInfo derives by
 * comparing the app-area size with the real screen size. It calls back only when the open state
 * flips. keyboardHeight, navBarOffset and globalLayoutListener are instance state shared by these
 * calls, and removeKeyboardListener undoes the registration.
 */
package com.ralnonia.ryx.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class KeyboardUtils {
    private static final String TAG = "t";
    /**
     * Last height seen while the difference exceeded navBarOffset. It is kept across closes, so a
     * close event reports the height the keyboard had when it was last open.
     */
    private int keyboardHeight;
    private int navBarOffset;

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private InputMethodManager inputMethodManager;

    public KeyboardUtils(Context context) {
        this.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * If the system defines no such dimen, getIdentifier returns 0 and getDimensionPixelSize
     * throws Resources.NotFoundException.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * Compares the app area from getSize with the real display size. Example: real 1080x2340 and
     * app area 1080x2214 give direction 0 with offset y 126. Real 2100x1080 and app area 1980x1080
     * give direction 1 with offset x 120. Width is checked first, so a width gap wins when both
     * sizes differ.
     */
    private static KeyboardInfo computeKeyboardInfo(Context context) {
        Point screenSize = getScreenSize(context);
        Point realScreenSize = getRealScreenSize(context);
        KeyboardInfo keyboardInfo = new KeyboardInfo();
        if (screenSize.x < realScreenSize.x) {
            keyboardInfo.setOffset(new Point(realScreenSize.x - screenSize.x, screenSize.y));
            keyboardInfo.setDirection(1);
            keyboardInfo.setVisible(true);
        } else if (screenSize.y < realScreenSize.y) {
            keyboardInfo.setOffset(new Point(screenSize.x, realScreenSize.y - screenSize.y));
            keyboardInfo.setDirection(0);
            keyboardInfo.setVisible(true);
        } else {
            // Equal sizes give offset (0,0) and visible false. This is also the result when
            // getRealScreenSize left its point at zeros, since no app size is below 0.
            keyboardInfo.setOffset(new Point());
            keyboardInfo.setDirection(0);
            keyboardInfo.setVisible(false);
        }
        return keyboardInfo;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static Point getRealScreenSize(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        int sdk = Build.VERSION.SDK_INT;
        // getRealSize is used from API 17. API 14 to 16 read the sizes through reflection on
        // getRawWidth and getRawHeight. A reflection failure, or any older version, leaves the
        // point at (0,0).
        if (sdk >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(point);
        } else if (sdk >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                Method rawWidth = Display.class.getMethod("getRawWidth");
                Method rawHeight = Display.class.getMethod("getRawHeight");
                point.x = ((Integer) rawWidth.invoke(display));
                point.y = ((Integer) rawHeight.invoke(display));
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            }
        }
        return point;
    }

    /**
     * Same lookup as getNavigationBarHeight, with the same exception when the dimen is absent.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    private static Point getScreenSize(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        return screenSize;
    }

    /**
     * Each call removes the previous listener and adds a new one, which is kept for
     * removeKeyboardListener.
     */
    public void observeKeyboardHeight(final Activity activity, final KeyboardHeightCallback callback) {
        final View decorView = activity.getWindow().getDecorView();
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Last state reported to the callback. It starts false, so the first layout calls back
            // only if the keyboard is already open.
            private boolean keyboardVisible;

            @Override
            public void onGlobalLayout() {
                // Also stored at registration, so a removal before any layout finds it.
                globalLayoutListener = this;
                Rect displayFrame = new Rect();
                decorView.getWindowVisibleDisplayFrame(displayFrame);
                int height = decorView.getRootView().getHeight();
                KeyboardInfo keyboardInfo = computeKeyboardInfo(activity);
                // Only a height gap (direction 0) is subtracted; a width gap leaves the offset at
                // 0.
                if (keyboardInfo.isVisible() && keyboardInfo.getDirection() == 0) {
                    navBarOffset = keyboardInfo.getOffset().y;
                } else {
                    navBarOffset = 0;
                }

                // Example: root height 2340, offset 126 and frame bottom 1314 give a difference of
                // 1026. keyboardHeight becomes 900 and, if the keyboard was closed before, the
                // callback gets (900, true).
                int heightDifference = height - displayFrame.bottom;
                if (heightDifference > navBarOffset) {
                    keyboardHeight = heightDifference - navBarOffset;
                }
                if (keyboardVisible) {
                    // A difference exactly equal to navBarOffset counts as closed.
                    if (heightDifference <= navBarOffset) {
                        keyboardVisible = false;
                        callback.onKeyboardHeightChanged(keyboardHeight, false);
                    }
                } else {
                    if (heightDifference > navBarOffset) {
                        keyboardVisible = true;
                        callback.onKeyboardHeightChanged(keyboardHeight, true);
                    }
                }
            }
        };
        removeKeyboardListener(activity);
        globalLayoutListener = layoutListener;
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void removeKeyboardListener(Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        if (globalLayoutListener != null) {
            // removeOnGlobalLayoutListener exists only from API 16; older versions use the
            // deprecated removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                decorView.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
            } else {
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            }
        }
    }

    public void showSoftInput(View view) {
        inputMethodManager.showSoftInput(view, 0);
    }

    public void hideSoftInput(View view) {
        view.requestFocus();
        // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
        inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public interface KeyboardHeightCallback {
        void onKeyboardHeightChanged(int height, boolean open);
    }

    /**
     * Result of computeKeyboardInfo. offset holds the gap between the real screen and the app area
     * on one axis and the app size on the other. direction is 0 for a height gap and 1 for a width
     * gap, and visible is true when there is any gap.
     */
    private static class KeyboardInfo {

        private Point offset;
        private int direction;
        private boolean visible;

        KeyboardInfo() {
        }

        void setOffset(Point point) {
            this.offset = point;
        }

        Point getOffset() {
            return offset;
        }

        boolean isVisible() {
            return visible;
        }

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        void setVisible(boolean visible) {
            this.visible = visible;
        }
    }
}
