/*
 * Joins any number of strings in argument order into one; concatStrings uses the synchronized
 * StringBuffer and concatStringsFast the unsynchronized StringBuilder, giving the same result.
 */
package com.brirozo.text;

public class StringConcatUtils {
    public static String concatStrings(String... strings){
        StringBuffer buffer = new StringBuffer();
        for (String s : strings) {
            buffer.append(s);
        }
        return buffer.toString();
    }
    public static String concatStringsFast(String... strings){
        StringBuilder builder = new StringBuilder();
        for (String s : strings) {
            builder.append(s);
        }
        return builder.toString();
    }
}
