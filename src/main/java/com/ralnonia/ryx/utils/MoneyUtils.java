/*
 * Formats amounts as yuan strings and checks whether text is a signed decimal number.
 */
package com.ralnonia.ryx.utils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class MoneyUtils {
    public static String withYuanSign(String amount) {
        return "￥" + amount;
    }

    /**
     * 金额修改为2位小数
     */
    public static String formatAmount(float amount) {
        // The float is widened exactly, so 0.1f starts as 0.100000001490116… before rounding gives
        // "0.10".
        BigDecimal b = new BigDecimal(amount);
        // Rounds half up to two places and keeps trailing zeros:
        // 3.5f gives "3.50".
        BigDecimal f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP);
        return f1.toPlainString();
    }

    public static String withYuanSignFloat(float amount) {
        // Uses the float's own string form, so 3.5f gives "￥3.5" without padding.
        return "￥" + amount;
    }

    public static boolean isNumeric(String str){
        // Needs digits on both sides of any point: "1." and ".5" fail.
        Pattern pattern = Pattern.compile("[-+]?[0-9]+(\\.[0-9]+)?$");
        return pattern.matcher(str).matches();
    }
}
