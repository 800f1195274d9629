package com.ralnonia.ryx.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 价格：a positive price shows as "¥30", zero or less as "免费".
 */
public class PriceTextview extends AppCompatTextView {

    public PriceTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrice(int price) {
        setText(price > 0 ? "¥" + price : "免费");
    }
}
