/*
 * Draws four vertical bars standing on the bottom edge whose tops bob up and down with an
 * endlessly repeating ValueAnimator. onSizeChanged stores the height and the larger side, then
 * restarts the animator. The animator sends offsets from viewHeight/4 down to 0 and back in each
 * 300 ms cycle, and each update triggers a redraw. onDraw moves bars alternately by +offset and
 * -offset. Attaching restarts the animation once the size is known, and detaching cancels it.
 */
package com.ralnonia.ryx.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ralnonia.ryx.R;

public class DirectMotionView extends View {
    private Paint paint;
    private int color;
    private int maxSize;
    /**
     * Written by the animator's update listener and read by onDraw.
     */
    private int offset = 0; //默认是0的偏移量
    private int viewHeight;
    private ValueAnimator animator;

    public DirectMotionView(Context context) {
        super(context);
        initPaint();
    }

    public DirectMotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.DirectMotionView);
        // Only this constructor reads the colour, from the motionColor attribute. The default and the
        // one-argument constructor leave color 0, which is fully transparent.
        color = typedArray.getColor(R.styleable.DirectMotionView_motionColor, 0);
        initPaint();
        typedArray.recycle();
    }

    /**
     * 启动无限循环动画效果
     */
    private void startLoopAnimation(){
        if (animator != null) {
            animator.cancel();
        }
        // Cancelling first keeps a single animator writing offset. For a height of 80 the values
        // run 20, 0, 20.
        ValueAnimator va = ValueAnimator.ofInt(viewHeight/4, 0, viewHeight/4);
        animator = va;
        va.setInterpolator(new LinearInterpolator());
        va.setDuration(300);
        va.setRepeatCount(ValueAnimator.INFINITE); //无限循环次数

        va.start();
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Integer) animation.getAnimatedValue();
                // postInvalidate schedules onDraw so each new offset is painted.
                postInvalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stroke width is an eighth of the height, e.g. 10 px for 80; integer division truncates.
        paint.setStrokeWidth(viewHeight / 8);
        // Bars sit at x = 10 + k * (maxSize / 4). With a height of 80, offset 20 gives tops at 60,
        // 40, 40 and 40, and offset 0 gives 40, 60, 20 and 60.
        canvas.drawLine(10, viewHeight/4*2+offset, 10, viewHeight, paint);
        canvas.drawLine((maxSize / 4)+10, viewHeight/4*3-offset, (maxSize / 4)+10, viewHeight, paint);
        canvas.drawLine((maxSize / 4)*2+10, viewHeight/4+offset, (maxSize / 4)*2+10, viewHeight, paint);
        canvas.drawLine((maxSize / 4)*3+10, viewHeight/4*3-offset, (maxSize / 4)*3+10, viewHeight, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The larger of width and height sets the bar spacing, a quarter of it per bar.
        maxSize = (w >= h) ? w : h;
        viewHeight = h;

        startLoopAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A positive height means the view was laid out before, e.g. on reattach, so the animation
        // is restarted without waiting for a size change.
        if (viewHeight > 0) {
            startLoopAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private void initPaint(){ //初始化画笔
        paint = new Paint();
        // The colour is read only here, so it must be set before initPaint runs.
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
    }

}
