/*
 * Supplies the animators to run on a given view.
 */
package com.neo.duan.adapter.animation;

import android.animation.Animator;
import android.view.View;

/**
 * 动画提供者
 *
 */
public interface AnimatorProvider {
    Animator[] getAnimators(View view);
}
