package com.neo.duan.ui.widget.app;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 网络图片控件：the same view as XImageView2, under the name the adapters' layouts use.
 */
public class XImageView extends XImageView2 {

    public XImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
