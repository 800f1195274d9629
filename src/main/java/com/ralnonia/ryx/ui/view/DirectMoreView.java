/*
 * Shows a label and an arrow that flip when a drag crosses a threshold in a SmoothRefreshLayout.
 * The constructor builds two 200 ms linear rotations, one turning the arrow by -180 degrees and
 * one turning it back, and both hold their end angle. It then inflates layout_direct_more into
 * this view. The four-argument a callback compares mLastPos and mCurrentPos from ptr with
 * mOffsetToLoadMore and swaps text and arrow. a(frame) clears the arrow animation and b(frame)
 * also restores the swipe prompt. Both animations are cancelled on detach.
 */
package com.ralnonia.ryx.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnonia.ryx.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.j.a_2;
import me.dkzwm.widget.srl.l.c_2;

public class DirectMoreView extends FrameLayout implements a_2 {

    private TextView moreTextView;
    private ImageView arrowView;

    /**
     * Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5, 0.5 turns the arrow about its own
     * centre.
     */
    private RotateAnimation flipUpAnimation = new RotateAnimation(0.0F, -180.0F, 1,
            0.5F, 1, 0.5F);
    private RotateAnimation flipDownAnimation;

    public DirectMoreView(@NonNull Context context) {
        this(context, null);
    }
    public DirectMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public DirectMoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        flipUpAnimation.setInterpolator(new LinearInterpolator());
        flipUpAnimation.setDuration(200);
        flipUpAnimation.setFillAfter(true);

        flipDownAnimation = new RotateAnimation(-180.0F, 0.0F, 1,
                0.5F, 1, 0.5F);
        flipDownAnimation.setInterpolator(new LinearInterpolator());
        flipDownAnimation.setDuration(200);
        flipDownAnimation.setFillAfter(true);

        // 加载布局文件
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_direct_more, this);
        arrowView = (ImageView) headerView.findViewById(R.id.iv_direct_arrow);
        moreTextView = (TextView) headerView.findViewById(R.id.tv_direct_more);
    }

    /**
     * 拖动越过加载位置时切换提示文字和箭头方向
     */
    @Override
    public void a(SmoothRefreshLayout frame, byte status, c_2 ptr) {
        int mOffsetToLoadMore = ptr.r();
        int mLastPos = ptr.k();
        int mCurrentPos = ptr.H();
        // The check is strict on mLastPos and inclusive on mCurrentPos, e.g. with
        // mOffsetToLoadMore 100, going from 90 to 105 switches to the release text, but only when
        // ptr.t() is true and status is 2.
        if (mLastPos < mOffsetToLoadMore && mCurrentPos >= mOffsetToLoadMore) {
            if (ptr.t() && status == 2) {
                moreTextView.setText("释放查看更多");
                // Clearing first drops the held end angle of the other rotation so the new one
                // starts cleanly.
                arrowView.clearAnimation();
                arrowView.startAnimation(flipUpAnimation);
            }
        } else if (mLastPos > mOffsetToLoadMore
                && mCurrentPos <= mOffsetToLoadMore && ptr.t() && status == 2) {
            moreTextView.setText("左滑查看更多");
            arrowView.clearAnimation();
            arrowView.startAnimation(flipDownAnimation);
        }
    }

    @Override
    public void a(SmoothRefreshLayout frame) {
        arrowView.clearAnimation();
    }

    @Override
    public void b(SmoothRefreshLayout frame) {
        // Resets both the arrow and the label to the swipe prompt.
        arrowView.clearAnimation();
        moreTextView.setText("左滑查看更多");
    }

    @Override
    public void a(SmoothRefreshLayout frame, c_2 ptr) {

    }
    @Override
    public void a(SmoothRefreshLayout frame, boolean flag) {

    }
    @Override
    public void b(SmoothRefreshLayout frame, c_2 ptr) {

    }
    @Override
    public void b(SmoothRefreshLayout frame, byte status, c_2 ptr) {

    }
    @NonNull
    @Override
    public View getView() {
        return this;
    }
    @Override
    public int getType() {
        return 1;
    }
    @Override
    public int getStyle() {
        return 0;
    }
    @Override
    public int getCustomHeight() {
        return 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any rotation still running so it does not outlive the view.
        flipUpAnimation.cancel();
        flipDownAnimation.cancel();
    }
}
