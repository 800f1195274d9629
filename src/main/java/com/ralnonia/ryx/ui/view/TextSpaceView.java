/*
 * A TextView that spreads characters apart by placing a non-breaking space between each pair. Each
 * inserted space is then narrowed or widened with a horizontal scale span. setText keeps the
 * caller's text and rebuilds the displayed text, and getText returns the caller's text rather than
 * the spaced version. Changing the spacing rebuilds the display from that stored text.
 */
package com.ralnonia.ryx.ui.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextSpaceView extends AppCompatTextView {

    private float spacing = SpacingConstants.DEFAULT_SPACING;
    private CharSequence sourceText;

    public TextSpaceView(Context context) {
        super(context);
    }

    public TextSpaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextSpaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 修改间距
     */
    private void applySpacing() {
        if (sourceText == null) {
            return;
        }
        StringBuilder appliedText = new StringBuilder();
        for (int i = 0; i < sourceText.length(); i++) {
            appliedText.append(sourceText.charAt(i));
            if ((i + 1) < sourceText.length()) {
                // A non-breaking space keeps the inserted gaps from becoming line breaks.
                appliedText.append("\u00A0"); //不断行的空白
            }
        }

        SpannableString spannableString = new SpannableString(appliedText.toString());
        if (appliedText.toString().length() > 1) {
            for (int i = 1; i < appliedText.toString().length(); i += 2) {
                spannableString.setSpan(new ScaleXSpan((spacing + 1) / 10), i, i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Calls super.setText directly so the overridden setText does not run again and overwrite
        // sourceText with the spaced text.
        super.setText(spannableString, BufferType.SPANNABLE);
    }

    public float getSpacing() {
        return spacing;
    }

    @Override
    public CharSequence getText() {
        // Returns the unspaced text passed in, not the displayed text, so callers never see the
        // inserted spaces.
        return sourceText;
    }

    /**
     * 设置间距
     */
    public void setSpacing(float spacing) {
        this.spacing = spacing;
        applySpacing();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        sourceText = text;
        applySpacing();
    }
    /**
     * Default values used for the character spacing.
     */
    public class SpacingConstants {

        /**
         * The default character spacing
         */
        public static final float DEFAULT_SPACING = 0;

    }
}
