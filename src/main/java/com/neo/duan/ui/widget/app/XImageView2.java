/*
 * A Fresco drawee view whose constructors make sure Fresco is ready, plus setters that load a url
 * and change the hierarchy's rounding, placeholder, failure image and scale type.
 */
package com.neo.duan.ui.widget.app;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 网络图片控件（Fresco）。Fresco is initialised with its defaults if nothing has done it before
 * the first view is made.
 */
public class XImageView2 extends SimpleDraweeView {

    public XImageView2(Context context) {
        // initFresco runs inside the super call because a drawee view needs Fresco initialised
        // before it is constructed; it returns the same context unchanged.
        super(initFresco(context));
    }

    public XImageView2(Context context, AttributeSet attrs) {
        super(initFresco(context), attrs);
    }

    private static Context initFresco(Context context) {
        if (!Fresco.hasBeenInitialized()) {
            // The application context keeps the Fresco singleton from holding the activity that
            // made the first view.
            Fresco.initialize(context.getApplicationContext());
        }
        return context;
    }

    /**
     * A null url clears the image.
     */
    public void setImageUrl(String url) {
        setImageURI(url);
    }

    public void setCircle() {
        getHierarchy().setRoundingParams(RoundingParams.asCircle());
    }

    public void setPlaceholderImage(int resId) {
        getHierarchy().setPlaceholderImage(resId);
    }

    public void setFailureImage(int resId) {
        getHierarchy().setFailureImage(resId);
    }

    public void setActualImageScaleType(ScalingUtils.ScaleType scaleType) {
        getHierarchy().setActualImageScaleType(scaleType);
    }
}
