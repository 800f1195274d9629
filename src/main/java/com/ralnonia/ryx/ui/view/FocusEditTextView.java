/*
 * Builds a compound input from an inflated layout and reads the styleable attributes once, in the
 * constructor, to set up the EditText and the optional icon, head text and eye button. The clear
 * button's visibility is worked out again by updateClear after each focus change, each text change
 * and each setEnabled. The eye button flips passwordShown and swaps the transformation method. The
 * public text methods pass straight through to the inner EditText.
 */
package com.ralnonia.ryx.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnonia.ryx.R;

/**
 * 输入框控件：optional icon and head text, the input, a clear button shown while the focused input
 * has text, and an eye button that shows or hides a password.
 * <p>
 * Attributes come from the FocusEditTextView styleable: feMaxLength (0 = no limit), feInputType
 * (an android InputType value, 0 = plain text), feHint, feShowClear, feShowEye, feIcon,
 * feTextColor, feHeadText, feContentText.
 */
public class FocusEditTextView extends LinearLayout {

    private EditText contentView;
    private ImageView clearIv;
    private ImageView eyeIv;
    private boolean showClear;
    /**
     * Starts false to match the hidden transformation the eye sets up at start.
     */
    private boolean passwordShown;

    public FocusEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.view_focus_edit_text, this);
        contentView = findViewById(R.id.et_fe_content);
        clearIv = findViewById(R.id.iv_fe_clear);
        eyeIv = findViewById(R.id.iv_fe_eye);
        ImageView iconIv = findViewById(R.id.iv_fe_icon);
        TextView headView = findViewById(R.id.tv_fe_head);

        // Every value is copied into a local before recycle, because the TypedArray must not be
        // read after it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FocusEditTextView);
        int maxLength = typedArray.getInt(R.styleable.FocusEditTextView_feMaxLength, 0);
        int inputType = typedArray.getInt(R.styleable.FocusEditTextView_feInputType, 0);
        contentView.setHint(typedArray.getString(R.styleable.FocusEditTextView_feHint));
        showClear = typedArray.getBoolean(R.styleable.FocusEditTextView_feShowClear, false);
        boolean showEye = typedArray.getBoolean(R.styleable.FocusEditTextView_feShowEye, false);
        int icon = typedArray.getResourceId(R.styleable.FocusEditTextView_feIcon, 0);
        if (typedArray.hasValue(R.styleable.FocusEditTextView_feTextColor)) {
            contentView.setTextColor(typedArray.getColor(R.styleable.FocusEditTextView_feTextColor, 0));
        }
        String headText = typedArray.getString(R.styleable.FocusEditTextView_feHeadText);
        String contentText = typedArray.getString(R.styleable.FocusEditTextView_feContentText);
        typedArray.recycle();

        if (maxLength > 0) {
            // setFilters replaces the whole filter array, so this length filter is the only one.
            contentView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        // An explicit feInputType takes precedence; only without it does feShowEye switch to a
        // text password type. The eye's hiding transformation below is applied either way.
        if (inputType != 0) {
            contentView.setInputType(inputType);
        } else if (showEye) {
            contentView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        if (icon != 0) {
            iconIv.setImageResource(icon);
            iconIv.setVisibility(VISIBLE);
        }
        if (headText != null) {
            headView.setText(headText);
            headView.setVisibility(VISIBLE);
        }
        // Set before the TextWatcher is added, so the starting text does not call updateClear; the
        // clear button waits for the first focus change.
        contentView.setText(contentText);

        if (showEye) {
            eyeIv.setVisibility(VISIBLE);
            // A password starts hidden.
            contentView.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eyeIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    passwordShown = !passwordShown;
                    contentView.setTransformationMethod(passwordShown
                            ? HideReturnsTransformationMethod.getInstance()
                            : PasswordTransformationMethod.getInstance());
                    eyeIv.setImageResource(passwordShown ? R.drawable.ic_fe_eye_open : R.drawable.ic_fe_eye_closed);
                    // Moves the cursor back to the end of the text after the transformation is
                    // swapped.
                    contentView.setSelection(contentView.length());
                }
            });
        }
        clearIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text fires afterTextChanged, and updateClear then hides this
                // button.
                contentView.setText("");
            }
        });
        contentView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateClear();
            }
        });
        contentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClear();
            }
        });
    }

    private void updateClear() {
        // All four must hold; for example, a focused, enabled input with no text keeps the button
        // GONE.
        boolean visible = showClear && isEnabled() && contentView.hasFocus() && contentView.length() > 0;
        clearIv.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The input as it is, never null.
     */
    public String getText() {
        return contentView.getText().toString();
    }

    public void setText(String text) {
        contentView.setText(text);
    }

    public int getTextLength() {
        return contentView.length();
    }

    public int length() {
        return contentView.length();
    }

    public void addTextChangedListener(TextWatcher watcher) {
        contentView.addTextChangedListener(watcher);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The inner EditText and the eye button get the same state, and updateClear hides the
        // clear button when disabled.
        contentView.setEnabled(enabled);
        eyeIv.setEnabled(enabled);
        updateClear();
    }
}
