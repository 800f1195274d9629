/*
 * Restricts typed text in a field to a non-negative amount made of digits and at most one decimal
 * point. It refuses a leading point, digits after a lone zero, a third decimal typed after the
 * cursor passes two places, and values above the int maximum. Each refusal returns either an empty
 * string or the replaced destination range, which leaves the field unchanged for a plain
 * insertion.
 */
package com.ralnonia.ryx.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {
    private static final String DECIMAL_POINT = ".";
    private static final String ZERO_DIGIT = "0";
    private static final int MAX_INTEGER = Integer.MAX_VALUE;//字符最大值
    private static final int MAX_DECIMAL_DIGITS = 2;//小数位数
    Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");
    @Override
    /*
     * 1小数点位数不能超过两位，
     * 2.不能存在两个小数点
     * 3.第一个不能为0
     */
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();//输入新字符
        String destText = dest.toString();//已经显示的字符

        //1、输入为空
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }

        Matcher matcher = numberPattern.matcher(source);

        //2、已经显示的内容中有“.”//保证小数点后两位
        if (destText.contains(DECIMAL_POINT)) {
            if (!matcher.matches()) {//只能输入金额内字符
                return "";
            } else {
                if (DECIMAL_POINT.equals(source.toString())) {//已经存在小数点的情况下，不能出现小数点
                    return "";
                }

                //计算小数点位数
                int countOfDecimalDigits = (dend - destText.indexOf(DECIMAL_POINT));
                if (countOfDecimalDigits > MAX_DECIMAL_DIGITS) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            //3、已经显示的内容中无"."
            if (!matcher.matches()) {//只能输入金额内字符
                return "";
            } else {//保证是数字
                if (DECIMAL_POINT.equals(source.toString()) && TextUtils.isEmpty(destText)) {
                    return "";
                } else if (!DECIMAL_POINT.equals(source.toString()) && ZERO_DIGIT.equals(destText)) {
                    return "";
                }
            }
        }

        double sumText;
        try {
            // Parses the existing text with the new text placed after it; a source with several
            // points fails to parse here and is refused.
            sumText = Double.parseDouble(destText + sourceText); // 模拟输入后的实际值
        } catch (NumberFormatException e) {
            return "";
        }
        //不能超过最大值
        if (sumText > MAX_INTEGER) {
            return dest.subSequence(dstart, dend);
        }
        // The returned text replaces the range dstart..dend, so only the new text is returned.
        return sourceText;
    }
}
