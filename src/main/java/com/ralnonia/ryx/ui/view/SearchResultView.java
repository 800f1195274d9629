/*
 * A compound view built from search_result_view with a count text and a title text. The
 * constructor reads the initial strings from XML attributes and then inflates the layout and fills
 * both views. getText and setText act only on the count view.
 */
package com.ralnonia.ryx.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnonia.ryx.R;

public class SearchResultView extends RelativeLayout {
    private String countText;
    private String titleText;
    private TextView countView;
    private TextView titleView;

    /**
     * Only the attribute constructor exists, so the view is meant to be created with an
     * AttributeSet, as when inflated from XML.
     */
    public SearchResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initViews();

    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Reads from the FocusEditTextView styleable. feContentText supplies the count text and
        // feHeadText the title.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FocusEditTextView);
        countText = typedArray.getString(R.styleable.FocusEditTextView_feContentText);
        titleText = typedArray.getString(R.styleable.FocusEditTextView_feHeadText);
        // The TypedArray must be recycled after use. The strings have already been copied into
        // fields.
        typedArray.recycle();
    }

    public String getText() {
        return countView.getText().toString();
    }

    public void setText(String text) {
        countView.setText(text);
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout's views directly under this
        // RelativeLayout, so findViewById can locate them.
        View.inflate(getContext(), R.layout.search_result_view, this);
        countView = (TextView) findViewById(R.id.count);
        titleView = (TextView) findViewById(R.id.title);
        countView.setText(countText);
        titleView.setText(titleText);
    }
}
