/*
 * Builds, in its constructor, a centred semi-transparent box that holds a time line and a
 * horizontal bar, and hides the box until the first showProgress call. Callers pass each step of a
 * seek gesture to showProgress, which rewrites the text, moves the bar and shows the box. hide and
 * reset hide the box directly, and reset also clears the text and the bar. Only the inner box
 * changes visibility; the FrameLayout around it stays as its parent laid it out.
 */
package com.ralnonia.ryx.ui.view.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralnonia.ryx.utils.DensityUtils;

import java.util.Locale;

/**
 * Centre overlay shown while the video is swiped to seek: the direction, the target time against
 * the length ("▶▶ 01:20 / 10:00") and a bar. The last call of a gesture (end true) hides it.
 */
public class PolyvPlayerProgressView extends FrameLayout {

    private final LinearLayout box;
    private final TextView timeText;
    private final ProgressBar bar;

    public PolyvPlayerProgressView(Context context) {
        this(context, null);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = DensityUtils.dp2px(context, 12);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0x99000000);
        box.setPadding(padding, padding, padding, padding);
        box.setVisibility(GONE);
        timeText = new TextView(context);
        timeText.setTextColor(Color.WHITE);
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        timeText.setGravity(Gravity.CENTER);
        box.addView(timeText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The three-argument constructor with progressBarStyleHorizontal gives a determinate bar
        // that setProgress can move; the one-argument form would give a spinner.
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 160), LinearLayout.LayoutParams.WRAP_CONTENT);
        barParams.topMargin = DensityUtils.dp2px(context, 8);
        box.addView(bar, barParams);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * The length of the video, in ms.
     */
    public void setViewMaxValue(int max) {
        bar.setMax(max);
    }

    public void showProgress(int position, int duration, boolean end, boolean forward) {
        // A seek target before the start is clamped to 0 for both the text and the bar.
        int shown = Math.max(0, position);
        timeText.setText((forward ? "▶▶ " : "◀◀ ") + format(shown) + " / " + format(duration));
        // The bar's max follows the duration passed in, so calling setViewMaxValue first is
        // optional; a duration of 0 or less keeps the previous max.
        if (bar.getMax() != duration && duration > 0) {
            bar.setMax(duration);
        }
        bar.setProgress(shown);
        box.setVisibility(end ? GONE : VISIBLE);
    }

    public void hide() {
        box.setVisibility(GONE);
    }

    /**
     * For a new video: hidden and back at the start.
     */
    public void reset() {
        hide();
        bar.setProgress(0);
        timeText.setText("");
    }

    /**
     * Whole seconds, truncated: 80000 ms gives "01:20" and 1999 ms gives "00:01". From one hour
     * on, unpadded hours are added, so 3725000 ms gives 3725 s, then 1 h, 62 % 60 = 2 min and 5 s,
     * which is "1:02:05".
     */
    static String format(int millis) {
        int seconds = millis / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
