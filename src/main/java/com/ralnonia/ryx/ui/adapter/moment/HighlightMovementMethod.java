/*
 * Turns a tap on a ClickableSpan into a highlight followed by a click. ACTION_DOWN finds the span
 * under the finger, stores it in pressedSpans and adds a BackgroundColorSpan over its range.
 * ACTION_UP clicks the first stored span and clears both the highlight and the selection, and any
 * other action except MOVE only clears the highlight. Because pressedSpans and highlightSpan are
 * kept between events, an UP is handled correctly only after this instance has seen the matching
 * DOWN. Every event is finally passed to Touch.onTouchEvent for scrolling.
 */
package com.ralnonia.ryx.ui.adapter.moment;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.BaseMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class HighlightMovementMethod extends BaseMovementMethod {

    private int textColor;
    private int highlightColor;

    /**
     * A color resource id, not a color value, which is why it is passed to setBackgroundResource.
     */
    private static final int transparentColor =  android.R.color.transparent;
    private ClickableSpan[] pressedSpans;
    private BackgroundColorSpan highlightSpan;

    public HighlightMovementMethod(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    public HighlightMovementMethod(int highlightColor, int textColor) {
        this.textColor = textColor;
        this.highlightColor = highlightColor;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Maps the touch into layout coordinates: a tap at x=50 with 10 px of left padding and
            // no scroll lands at x=40.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Empty when the offset falls outside every clickable span; then no highlight is added
            // and the click on UP is skipped.
            pressedSpans = buffer.getSpans(off, off, ClickableSpan.class);
            if (pressedSpans.length > 0) {
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpans[0]),
                        buffer.getSpanEnd(pressedSpans[0]));
                highlightSpan = new BackgroundColorSpan(highlightColor);
                buffer.setSpan(highlightSpan, buffer.getSpanStart(pressedSpans[0]),
                        buffer.getSpanEnd(pressedSpans[0]),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                widget.setBackgroundResource(transparentColor);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            // do nothing
        } else if (action == MotionEvent.ACTION_UP) {
            if (pressedSpans.length > 0) {
                pressedSpans[0].onClick(widget);
                if (highlightSpan != null) {
                    buffer.removeSpan(highlightSpan);
                }
            }
            Selection.removeSelection(buffer);
            widget.setBackgroundResource(transparentColor);
        } else {
            if (highlightSpan != null) {
                buffer.removeSpan(highlightSpan);
            }
            widget.setBackgroundResource(transparentColor);
        }

        return Touch.onTouchEvent(widget, buffer, event);
    }

}
