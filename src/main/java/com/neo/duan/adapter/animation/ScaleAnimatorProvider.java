/*
 * Builds two animators that scale a view on both axes at once, from a chosen start scale up to its
 * normal size of 1.0.
 */
package com.neo.duan.adapter.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 缩放动画
 *
 */
public class ScaleAnimatorProvider implements AnimatorProvider {
    /**
     * With the default 0.5 a view starts at half width and half height; a value above 1 makes it
     * shrink to normal size instead.
     */
    private static final float DEFAULT_SCALE = 0.5F;
    private final float scale;

    public ScaleAnimatorProvider() {
        this.scale = DEFAULT_SCALE;
    }

    public ScaleAnimatorProvider(float scale) {
        this.scale = scale;
    }

    @Override
    public Animator[] getAnimators(View view) {
        return new ObjectAnimator[]{ObjectAnimator.ofFloat(view, "scaleX", new float[]{this.scale, 1.0F}), ObjectAnimator.ofFloat(view, "scaleY", new float[]{this.scale, 1.0F})};
    }
}
