package com.neo.duan.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Base of XPhotoView: the ImageView that XPhotoView fills from Fresco.
 */
public class SmoothImageView extends ImageView {

    public SmoothImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
