/*
 * A title bar view inflated from title_text_view2, with a title and a clickable right-hand area.
 * The constructor reads the initial title from XML attributes, then inflates the layout and looks
 * up both child views. setOnRightListener and setTitleText act on those views, so they rely on the
 * constructor having completed.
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

public class TitleTextView2 extends LinearLayout {
    private String titleText;
    private LinearLayout rightView;
    private TextView titleView;

    public TitleTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initViews();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FocusEditTextView);
        // feHeadText of the FocusEditTextView styleable supplies the title, as in TitleTextView.
        titleText = typedArray.getString(R.styleable.FocusEditTextView_feHeadText);
        // Recycles the TypedArray once the title string has been copied.
        typedArray.recycle();
    }

    /**
     * Sets the click listener on the whole ll_right layout, not on a single child inside it.
     */
    public void setOnRightListener(View.OnClickListener listener){
        rightView.setOnClickListener(listener);
    }

    public void setTitleText(SpannableString text) {
        titleView.setText(text);
    }

    private void initViews() {
        // The layout must contain views with ids title and ll_right. The cast expects ll_right to
        // be a LinearLayout.
        View.inflate(getContext(), R.layout.title_text_view2, this);
        titleView = (TextView) findViewById(R.id.title);
        rightView = (LinearLayout) findViewById(R.id.ll_right);
        titleView.setText(titleText);
    }
}
