/*
 * A compound view that inflates a layout holding a heading label and an editable field, fills both
 * from XML attributes when it is built, and then exposes the field's text and hint through simple
 * getters and setters.
 */
package com.ralnonia.ryx.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnonia.ryx.R;

public class InfoEditTextView extends LinearLayout {
    private EditText contentView;
    private TextView headView;
    private String hint;
    private String headText;
    private int inputType;
    private String contentText;

    public InfoEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before initViews runs, because initViews copies hint,
        // contentText and headText into the inflated children.
        loadAttributes(context, attrs);
        initViews();
    }

    /**
     * Reads feHint, feHeadText, feInputType and feContentText from the FocusEditTextView
     * styleable.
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
        // Returns the field's current content, which reflects the user's edits rather than the
        // feContentText value read when the view was built.
        return contentView.getText().toString();
    }

    public void setHintStr(String hint) {
        contentView.setHint(hint);
    }

    public void setText(String text) {
        contentView.setText(text);
    }

    private void initViews() {
        // Passing this as the root attaches the inflated children directly to this LinearLayout,
        // so the findViewById calls below search them. The layout must contain views with the ids
        // content and head_txt.
        inflate(getContext(), R.layout.info_edit_text_view, this);
        contentView = findViewById(R.id.content);
        headView = findViewById(R.id.head_txt);

        // TypedArray.getString gives null for an attribute that is not set, so an unset hint,
        // content or heading is passed on as null.
        contentView.setHint(hint);
        contentView.setText(contentText);
        headView.setText(headText);
    }

}
