package com.ralnonia.ryx.ui.view.likebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralnonia.ryx.R;

/**
 * The ring of LikeButtonView's burst: up to progress 0.5 a disc grows to the view's size, then a
 * hole opens in it until nothing is left at 1.
 */
public class CircleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress = 1f;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.ui_accent));
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        float outer = maxRadius * Math.min(1f, progress * 2f);
        float inner = maxRadius * Math.max(0f, progress * 2f - 1f);
        if (outer <= inner) {
            return;
        }
        // A stroke as wide as the ring, drawn on the ring's middle line.
        paint.setStrokeWidth(outer - inner);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (outer + inner) / 2f, paint);
    }
}
