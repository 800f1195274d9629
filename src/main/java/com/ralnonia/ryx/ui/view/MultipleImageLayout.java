/*
 * A LinearLayout subclass that adds no behaviour of its own beyond exposing the two standard
 * constructors.
 */
package com.ralnonia.ryx.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MultipleImageLayout extends LinearLayout{

    public MultipleImageLayout(Context context) {
        super(context);
    }

    public MultipleImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
