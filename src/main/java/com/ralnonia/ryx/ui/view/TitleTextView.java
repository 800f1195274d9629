/*
 * A LinearLayout that inflates title_text_view and shows one title. The initial title comes from
 * an XML attribute read in the constructor. Later titles come from setTitleText, which accepts a
 * SpannableString, so styled text can be shown.
 */
package com.ralnonia.ryx.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnonia.ryx.R;

/**
 * Layout with a single title whose initial text comes from feHeadText of the FocusEditTextView
 * styleable.
 */
public class TitleTextView extends LinearLayout {
    private String titleText;
    private TextView titleView;

    public TitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initViews();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Reads the same styleable as the other title and search views, then recycles the
        // TypedArray after the string is copied.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FocusEditTextView);
        titleText = typedArray.getString(R.styleable.FocusEditTextView_feHeadText);
        typedArray.recycle();
    }

    public void setTitleText(SpannableString text) {
        titleView.setText(text);
    }

    private void initViews() {
        // Attaches the inflated views under this layout. titleView must be looked up here before
        // setTitleText can be used.
        View.inflate(getContext(), R.layout.title_text_view, this);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(titleText);

    }
}
