/*
 * TextView whose setters turn a string that StringUtils.isEmpty rejects into "", then optionally
 * apply an sp size, a paint flag, or a span over one character range. The strike-through and
 * underline setters replace all paint flags with their own flag plus anti-aliasing, so the two
 * effects don't combine: calling one clears the other.
 */
package com.neo.duan.ui.widget.app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.neo.duan.util.StringUtils;

/**
 * 自定义TextView
 */
public class XTextView extends TextView {

    public XTextView(Context context) {

        this(context, null);

    }

    public XTextView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);

    }

    public XTextView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

    }

    /**
     * A String argument resolves to this overload instead of TextView.setText(CharSequence); calls
     * typed as CharSequence skip the empty check.
     */
    public void setText(String str) {

        if (StringUtils.isEmpty(str))

            super.setText("");

        else

            super.setText(str);

    }

    public void setTextAndSize(String str, int sp) {

        if (StringUtils.isEmpty(str))

            super.setText("");

        else

            super.setText(str);

        // The size is in scaled pixels, so 14 looks like 14sp in XML and follows the user's font
        // scale.
        super.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);

    }

    /**
     * 设置字符串中间一行
     */
    public void setTextWithMiddleLine(String str) {

        //设置TextView中间一行
        getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        //设置字符串
        setText(str);

    }

    /**
     * 设置字符串下划线
     */
    public void setTextWithUnderLine(String str) {

        // 设置TextView文字下划线
        getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        //设置字符串
        setText(str);

    }

    /**
     * 字符串部分相对大小
     */
    public void setTextWithRelativeSize(String str, int start, int end, float proportion) {

        // start and end index into str, with end exclusive. setSpan throws if they fall outside
        // 0..length or if start exceeds end.
        if (StringUtils.isEmpty(str))

            super.setText("");

        else {

            // With proportion 1.5f, characters start through end - 1 are drawn at one and a half
            // times the text size, and the rest keep the normal size.
            SpannableString spannableString = new SpannableString(str);

            // 设置相对大小
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(proportion);

            //设置字符显示范围
            spannableString.setSpan(sizeSpan, start, end, 0);

            //设置字符串
            super.setText(spannableString);

        }

    }

    /**
     * 字符串部分颜色
     */
    public void setTextWithColor(String str, int start, int end, int colorResId) {

        if (StringUtils.isEmpty(str))

            super.setText("");

        else {

            // colorResId is a color resource id, resolved to an ARGB value through the view's
            // context; it is not a color value itself.
            SpannableString spannableString = new SpannableString(str);

            //设置颜色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), colorResId));

            //设置字符显示范围
            spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置字符串
            super.setText(spannableString);

        }

    }

    /**
     * 字符串部分颜色
     */
    public void setTextWithColorString(String str, int start, int end, String color) {

        if (StringUtils.isEmpty(str))

            super.setText("");

        else {

            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on anything it can't parse.
            SpannableString spannableString = new SpannableString(str);

            //设置颜色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(color));

            //设置字符显示范围
            spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置字符串
            super.setText(spannableString);

        }

    }

}
