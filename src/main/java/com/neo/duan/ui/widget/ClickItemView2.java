/*
 * Inflates the row layout into itself, keeps its two texts and its icon, and fills them once from
 * the layout's attributes; the setters change them afterwards from code.
 */
package com.neo.duan.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neo.duan.R;

/**
 * 设置页的一行：左边文字，可选的小图标，右边文字，箭头。
 * In a layout the texts come from the FocusEditTextView attributes, like the other rows of the
 * app: feHeadText on the left, feContentText on the right, feIcon as the icon.
 */
public class ClickItemView2 extends LinearLayout {

    private TextView leftTv;
    private ImageView middleIv;
    private TextView rightTv;

    public ClickItemView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Sets a floor for the row's height from the dimension resource; taller content still
        // makes the row grow.
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.ui_row_height));
        // The layout's views are added to this LinearLayout, so they line up horizontally and
        // centred vertically as set above.
        inflate(context, R.layout.view_click_item2, this);
        leftTv = findViewById(R.id.tv_ci_left);
        middleIv = findViewById(R.id.iv_ci_middle);
        rightTv = findViewById(R.id.tv_ci_right);

        // Reads only what the layout sets; an absent text attribute gives null, which the TextView
        // shows as empty.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FocusEditTextView);
        leftTv.setText(typedArray.getString(R.styleable.FocusEditTextView_feHeadText));
        rightTv.setText(typedArray.getString(R.styleable.FocusEditTextView_feContentText));
        // An absent feIcon gives 0, which hides the icon through setMiddleIv.
        setMiddleIv(typedArray.getResourceId(R.styleable.FocusEditTextView_feIcon, 0));
        // The array is recycled right after reading, so it must not be touched after this.
        typedArray.recycle();
    }

    public void setLeftText(String text) {
        leftTv.setText(text);
    }

    public void setRightText(String text) {
        rightTv.setText(text);
    }

    /**
     * 0 hides the icon.
     */
    public void setMiddleIv(int resId) {
        if (resId == 0) {
            middleIv.setVisibility(View.GONE);
        } else {
            middleIv.setImageResource(resId);
            // Made visible again because an earlier call with 0 may have hidden the icon.
            middleIv.setVisibility(View.VISIBLE);
        }
    }
}
