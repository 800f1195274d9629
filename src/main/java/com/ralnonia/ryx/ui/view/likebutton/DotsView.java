/*
 * Draws seven dots evenly spaced around the centre. Their distance and size both come from the one
 * progress value that setProgress stores before redrawing.
 */
package com.ralnonia.ryx.ui.view.likebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralnonia.ryx.R;

/**
 * The dots of LikeButtonView's burst: at progress 0 they sit in the centre, at 1 they have flown
 * out to the edge and shrunk away.
 */
public class DotsView extends View {

    private static final int DOTS = 7;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at 1, so nothing shows before the first animation frame.
     */
    private float progress = 1f;

    public DotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.ui_accent));
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        // Shrinks linearly from an eighth of the radius to nothing. In an 80 px view at progress
        // 0.5: maxRadius 40, dotRadius 2.5.
        float dotRadius = maxRadius / 8f * (1f - progress);
        if (dotRadius <= 0f) {
            return;
        }
        // Leaving out the dot's radius keeps each dot inside the view; in the same example the
        // distance is (40 − 2.5) × 0.5 = 18.75.
        float distance = (maxRadius - dotRadius) * progress;
        for (int i = 0; i < DOTS; i++) {
            // Dot 0 sits on the centre's right, and the rest follow 2π/7 apart.
            double angle = 2 * Math.PI * i / DOTS;
            canvas.drawCircle(getWidth() / 2f + (float) (distance * Math.cos(angle)),
                    getHeight() / 2f + (float) (distance * Math.sin(angle)), dotRadius, paint);
        }
    }
}
