/*
 * Its one static method has an empty body and changes nothing.
 */
package com.ralnonia.ryx.utils;

import android.content.Context;
import android.widget.TextView;

public class TextViewUtils {
    public static void updateTextView(Context context, TextView textView) {
    }
}
