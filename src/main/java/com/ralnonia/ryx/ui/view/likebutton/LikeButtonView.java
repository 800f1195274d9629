/*
 * Inflates a star image next to the CircleView and DotsView and binds the layout with ButterKnife.
 * onClick changes the state through setState. A change to 1 starts one 600 ms ValueAnimator, whose
 * progress drives both burst views and the star's scale on every frame.
 */
package com.ralnonia.ryx.ui.view.likebutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ralnonia.ryx.R;

/**
 * 收藏按钮：state 1 is collected (filled star), state 2 is not. onClick flips the state; becoming
 * collected plays a burst: a ring opens, dots fly out and the star bounces.
 */
public class LikeButtonView extends FrameLayout {

    ImageView ivStar;
    DotsView vDotsView;
    CircleView vCircle;

    /**
     * Starts uncollected, but the star image changes only once setState is called.
     */
    private int currentState = 2;
    private ValueAnimator animator;

    public LikeButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_like_button, this);
        ButterKnife.bind(this);
    }

    /**
     * Sets the state without the animation.
     */
    public void setState(int state) {
        currentState = state;
        ivStar.setImageResource(state == 1 ? R.mipmap.shoucang_org : R.mipmap.shoucang_01);
    }

    public int getCurrentState() {
        return currentState;
    }

    public void onClick(View view) {
        if (animator != null) {
            // end() jumps a running burst to its last frame, so a fast second click leaves the
            // ring and the dots empty and the star at scale about 1.
            animator.end();
        }
        // Going back to uncollected plays no animation.
        if (currentState == 1) {
            setState(2);
            return;
        }
        setState(1);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                vCircle.setProgress(progress);
                vDotsView.setProgress(progress);
                // Half a sine wave: scale 1 at the start and end, 1.3 at progress 0.5.
                float scale = 1f + 0.3f * (float) Math.sin(Math.PI * progress);
                ivStar.setScaleX(scale);
                ivStar.setScaleY(scale);
            }
        });
        animator.start();
    }
}
