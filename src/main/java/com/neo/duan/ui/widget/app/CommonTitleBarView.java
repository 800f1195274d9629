package com.neo.duan.ui.widget.app;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.neo.duan.R;

/**
 * 通用标题栏：左边返回（图标 + 文字），中间标题，右边文字、图标或两个图标按钮。
 * <p>
 * The method names are the ones the callers use, and what each one shows follows those callers.
 * BaseFragment's subclasses pass the page title through setRightText (HomeFragment: "示例课堂"),
 * the right-hand text through setCenterText or setTextBold (MyFragment: "设置", ScheduleFragment:
 * "分类"), hide the right-hand side with setCenterVisible and set the back text with setTitle
 * ("返回"). Colour arguments are colour resource ids. A setter called with visible true also shows
 * its side of the bar.
 */
public class CommonTitleBarView extends RelativeLayout {

    private View backView;
    private ImageView backIv;
    private TextView backTv;
    private FrameLayout centerContainer;
    private TextView titleTv;
    private ImageView centerIv;
    /**
     * fl_top_bar_right_container: callers anchor popups on it through findViewById.
     */
    private View rightContainer;
    private TextView rightTv;
    private ImageView rightIv;
    private View rightButtons;

    private OnBackListener onBackListener;
    private OnNavRightListener onNavRightListener;
    private OnTitleListener onTitleListener;
    private OnRightButtonsListener onRightButtonsListener;

    public CommonTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_common_title_bar, this);
        backView = findViewById(R.id.ll_top_bar_back);
        backIv = findViewById(R.id.iv_top_bar_back);
        backTv = findViewById(R.id.tv_top_bar_back);
        centerContainer = findViewById(R.id.fl_top_bar_center_container);
        titleTv = findViewById(R.id.tv_top_bar_title);
        centerIv = findViewById(R.id.iv_top_bar_center);
        rightContainer = findViewById(R.id.fl_top_bar_right_container);
        rightTv = findViewById(R.id.tv_top_bar_right);
        rightIv = findViewById(R.id.iv_top_bar_right);
        rightButtons = findViewById(R.id.ll_top_bar_right_buttons);

        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBackListener != null) {
                    onBackListener.onBack();
                }
            }
        });
        centerContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTitleListener != null) {
                    onTitleListener.onTitleClick();
                }
            }
        });
        rightContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each implementation overrides one of the three, the others are no-ops.
                if (onNavRightListener != null && v.isEnabled()) {
                    onNavRightListener.onNavRightClick();
                    onNavRightListener.onNavRight();
                    onNavRightListener.onRightClick();
                }
            }
        });
        findViewById(R.id.iv_top_bar_right_first).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightButtonsListener != null) {
                    onRightButtonsListener.onFirstButtonClick();
                }
            }
        });
        findViewById(R.id.iv_top_bar_right_second).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightButtonsListener != null) {
                    onRightButtonsListener.onSecondButtonClick();
                }
            }
        });
    }

    public void setOnBackListener(OnBackListener listener) {
        this.onBackListener = listener;
    }

    public void setOnNavRightListener(OnNavRightListener listener) {
        this.onNavRightListener = listener;
    }

    public void setOnTitleListener(OnTitleListener listener) {
        this.onTitleListener = listener;
    }

    public void setOnRightButtonsListener(OnRightButtonsListener listener) {
        this.onRightButtonsListener = listener;
    }

    // ---------------------------------------------------------------- left: back

    public void setBackVisible(boolean visible) {
        backView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBackIcon(boolean visible, Drawable leftDraw) {
        backIv.setImageDrawable(leftDraw);
        showIn(backView, backIv, visible);
    }

    public void setBackIconRes(boolean visible, int leftDrawRes) {
        backIv.setImageResource(leftDrawRes);
        showIn(backView, backIv, visible);
    }

    /**
     * The back text ("返回"); the back icon stays as it is.
     */
    public void setTitle(boolean visible, String title) {
        backTv.setText(title);
        showIn(backView, backTv, visible);
    }

    public void setBackText(boolean visible, Drawable leftDraw, String text, int textColor) {
        setBackIcon(visible, leftDraw);
        backTv.setTextColor(color(textColor));
        setTitle(visible, text);
    }

    /**
     * Back icon from a drawable resource, and the colour of the back text.
     */
    public void setTextRes(boolean visible, int leftDrawId, int colorId) {
        backTv.setTextColor(color(colorId));
        setBackIconRes(visible, leftDrawId);
    }

    // ---------------------------------------------------------------- centre: title

    /**
     * The page title in the given colour.
     */
    public void setRightText(boolean visible, String text, int textColor) {
        titleTv.setTextColor(color(textColor));
        setCenterTextOnly(visible, text);
    }

    public void setCenterTextOnly(boolean visible, String text) {
        titleTv.setText(text);
        showCenter(titleTv, visible);
    }

    public void setCenterIcon(boolean visible, int centerDrawId) {
        centerIv.setImageResource(centerDrawId);
        showCenter(centerIv, visible);
    }

    /**
     * Puts the view in place of the title; a later call replaces it.
     */
    public void setCustomView(boolean visible, View centerCustomView) {
        for (int i = centerContainer.getChildCount() - 1; i >= 0; i--) {
            View child = centerContainer.getChildAt(i);
            if (child != titleTv && child != centerIv) {
                centerContainer.removeView(child);
            }
        }
        if (centerCustomView.getParent() != null) {
            ((ViewGroup) centerCustomView.getParent()).removeView(centerCustomView);
        }
        centerContainer.addView(centerCustomView);
        showCenter(centerCustomView, visible);
    }

    // ---------------------------------------------------------------- right

    /**
     * Shows or hides the whole right-hand side, whatever it holds.
     */
    public void setCenterVisible(boolean visible) {
        setRightVisible(visible);
    }

    public void setRightVisible(boolean visible) {
        rightContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * A disabled right-hand side is dimmed and does not report clicks.
     */
    public void setRightEnabled(boolean enabled) {
        rightContainer.setEnabled(enabled);
        rightContainer.setAlpha(enabled ? 1f : 0.4f);
    }

    /**
     * The right-hand text in the given colour.
     */
    public void setCenterText(boolean visible, String text, int textColor) {
        rightTv.setTextColor(color(textColor));
        setTextBold(visible, text, false);
    }

    public void setTextBold(boolean visible, String rightText, boolean isBold) {
        rightTv.setText(rightText);
        rightTv.setTypeface(null, isBold ? Typeface.BOLD : Typeface.NORMAL);
        rightTv.setCompoundDrawables(null, null, null, null);
        showRight(rightTv, visible);
    }

    public void setRightIcon(boolean visible, int rightDrawId) {
        rightIv.setImageResource(rightDrawId);
        showRight(rightIv, visible);
    }

    /**
     * The right-hand text with a drawable on its left.
     */
    public void setRightButton(boolean visible, int leftDrawId, String text) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), leftDrawId);
        setRightButton(visible, text, drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), true);
    }

    public void setRightButtonWithColor(boolean visible, int leftDrawId, String text, int textColor) {
        rightTv.setTextColor(color(textColor));
        setRightButton(visible, leftDrawId, text);
    }

    /**
     * The right-hand text with a drawable of width x height pixels on its left; an empty text
     * leaves the drawable alone. active shows the button active (DownloadListActivity's icon once
     * downloads exist); it stays clickable either way.
     */
    public void setRightButton(boolean visible, String text, Drawable drawable, int width, int height, boolean active) {
        rightTv.setText(text);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        }
        rightTv.setCompoundDrawables(drawable, null, null, null);
        showRight(rightTv, visible);
        rightTv.setActivated(active);
    }

    /**
     * Two icon buttons in place of the right-hand text and icon; their clicks go to the
     * OnRightButtonsListener.
     */
    public void setRightIcons(int firstDrawId, int secondDrawId) {
        ((ImageView) findViewById(R.id.iv_top_bar_right_first)).setImageResource(firstDrawId);
        ((ImageView) findViewById(R.id.iv_top_bar_right_second)).setImageResource(secondDrawId);
        rightTv.setVisibility(GONE);
        rightIv.setVisibility(GONE);
        rightButtons.setVisibility(VISIBLE);
        setRightVisible(true);
    }

    // ---------------------------------------------------------------- helpers

    private int color(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    private void showIn(View side, View child, boolean visible) {
        child.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            side.setVisibility(VISIBLE);
        }
    }

    /**
     * The centre shows one thing at a time: the title, the icon or a custom view.
     */
    private void showCenter(View child, boolean visible) {
        for (int i = 0; i < centerContainer.getChildCount(); i++) {
            View other = centerContainer.getChildAt(i);
            if (other != child && visible) {
                other.setVisibility(GONE);
            }
        }
        showIn(centerContainer, child, visible);
    }

    private void showRight(View child, boolean visible) {
        rightButtons.setVisibility(GONE);
        showIn(rightContainer, child, visible);
    }

    public interface OnBackListener {
        void onBack();
    }

    /**
     * Callers implement the click under one of three names; all three are called.
     */
    public interface OnNavRightListener {
        default void onNavRightClick() {
        }

        default void onNavRight() {
        }

        default void onRightClick() {
        }
    }

    public interface OnTitleListener {
        void onTitleClick();
    }

    public interface OnRightButtonsListener {
        void onFirstButtonClick();

        void onSecondButtonClick();
    }
}
