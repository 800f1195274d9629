package com.ralnonia.ryx.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnonia.ryx.utils.DensityUtils;
import com.ralnonia.ryx.utils.EmojiUtils;

import java.util.LinkedList;

/**
 * Bullet-comment overlay over the live video. Each added text waits in a queue; one item is
 * launched every LAUNCH_INTERVAL ms into the next of ROWS lanes and crosses the view from the
 * right edge to beyond the left edge, then is removed. Emoji codes such as [em2_08] are drawn as
 * their icons. stop() drops everything; restart() and refresh() clear the lanes and start again,
 * which is what a new size (after rotation) needs.
 */
public class BarrageLayout extends RelativeLayout {

    private static final int ROWS = 3;
    private static final long LAUNCH_INTERVAL = 800;
    private static final long CROSS_DURATION = 6000;
    /** The queue is capped so a burst of chat cannot pile up for minutes. */
    private static final int MAX_PENDING = 50;

    private final LinkedList<String> pending = new LinkedList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int nextRow;
    private boolean running;

    private final Runnable launchTask = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            String text = pending.poll();
            if (text != null && getWidth() > 0) {
                launch(text);
            }
            if (!pending.isEmpty()) {
                handler.postDelayed(this, LAUNCH_INTERVAL);
            }
        }
    };

    public BarrageLayout(Context context) {
        this(context, null);
    }

    public BarrageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        running = true;
    }

    /**
     * Queues one text. Empty texts are ignored.
     */
    public void addBarrage(String text) {
        if (TextUtils.isEmpty(text) || getVisibility() != VISIBLE) {
            return;
        }
        if (pending.size() >= MAX_PENDING) {
            pending.removeFirst();
        }
        boolean idle = pending.isEmpty();
        pending.add(text);
        if (running && idle) {
            handler.removeCallbacks(launchTask);
            handler.post(launchTask);
        }
    }

    /**
     * Removes what is on screen and waiting, and launches nothing more until restart().
     */
    public void stop() {
        running = false;
        handler.removeCallbacks(launchTask);
        pending.clear();
        clearLanes();
    }

    /**
     * Clears the lanes and goes on launching; queued texts are kept.
     */
    public void restart() {
        running = true;
        handler.removeCallbacks(launchTask);
        clearLanes();
        if (!pending.isEmpty()) {
            handler.post(launchTask);
        }
    }

    public void refresh() {
        restart();
    }

    private void clearLanes() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).clearAnimation();
        }
        removeAllViews();
        nextRow = 0;
    }

    private void launch(String text) {
        final TextView item = new TextView(getContext());
        item.setText(EmojiUtils.replaceCodesWithIcons(getContext(), new SpannableString(text)));
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        item.setTextColor(Color.WHITE);
        item.setShadowLayer(2, 1, 1, Color.BLACK);
        item.setSingleLine(true);
        int rowHeight = DensityUtils.dp2px(getContext(), 28);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtils.dp2px(getContext(), 8) + rowHeight * nextRow;
        nextRow = (nextRow + 1) % ROWS;
        addView(item, params);
        item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        TranslateAnimation animation = new TranslateAnimation(getWidth(), -item.getMeasuredWidth(), 0, 0);
        animation.setDuration(CROSS_DURATION);
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted: a view must not leave its parent inside its own draw pass.
                post(new Runnable() {
                    @Override
                    public void run() {
                        removeView(item);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        item.startAnimation(animation);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(launchTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running && !pending.isEmpty()) {
            handler.post(launchTask);
        }
    }

    /**
     * A hidden overlay launches nothing; what was queued meanwhile is dropped.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Fields are not set yet when this comes from the View constructor.
        if (changedView == this && visibility != VISIBLE && handler != null) {
            handler.removeCallbacks(launchTask);
            pending.clear();
            clearLanes();
        }
    }
}
