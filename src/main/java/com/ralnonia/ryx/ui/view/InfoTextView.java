/*
 * A compound view that inflates a layout holding a heading label and a read-only text view, and
 * fills both from XML attributes when it is built. Unlike the editable variant, it also applies
 * the feInputType attribute to the content view, and it exposes the content's text and hint
 * through getters and setters.
 */
package com.ralnonia.ryx.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnonia.ryx.R;

public class InfoTextView extends LinearLayout {
    private TextView contentView;
    private TextView headView;
    private String hint;
    private String headText;
    private int inputType;
    private String contentText;

    public InfoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
        // Attributes must be loaded first, because initViews copies the stored hint, input type,
        // content and heading into the inflated children.
        initViews();
    }

    /**
     * Reads the FocusEditTextView styleable's attributes. If feInputType is absent, the input type
     * defaults to 0.
     */
    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FocusEditTextView);
        hint = typedArray.getString(R.styleable.FocusEditTextView_feHint);
        headText = typedArray.getString(R.styleable.FocusEditTextView_feHeadText);
        inputType = typedArray.getInt(R.styleable.FocusEditTextView_feInputType, 0);
        contentText = typedArray.getString(R.styleable.FocusEditTextView_feContentText);
        typedArray.recycle();
    }

    public String getText() {
        // Returns the displayed content, which changes only through setText or the initial
        // feContentText value.
        return contentView.getText().toString();
    }

    public void setHintStr(String hint) {
        contentView.setHint(hint);
    }

    public void setText(String text) {
        contentView.setText(text);
    }

    private void initViews() {
        // The inflated children are attached directly to this layout, which must contain views
        // with the ids content and head_txt for the lookups below.
        inflate(getContext(), R.layout.info_text_view, this);
        contentView = findViewById(R.id.content);
        headView = findViewById(R.id.head_txt);

        contentView.setHint(hint);
        // The default input type of 0 equals InputType.TYPE_NULL, so no input-type flags are set
        // unless the attribute supplies them.
        contentView.setInputType(inputType);
        contentView.setText(contentText);
        headView.setText(headText);
    }

}
