package com.ralnonia.ryx.ui.view.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralnonia.ryx.utils.DensityUtils;

/**
 * Centre overlay that shows the volume as "音量 45%" while the right side of the video is swiped.
 */
public class PolyvPlayerVolumeView extends FrameLayout {

    private final TextView volumeText;

    public PolyvPlayerVolumeView(Context context) {
        this(context, null);
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        volumeText = new TextView(context);
        volumeText.setTextColor(Color.WHITE);
        volumeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        volumeText.setBackgroundColor(0x99000000);
        int padding = DensityUtils.dp2px(context, 12);
        volumeText.setPadding(padding, padding, padding, padding);
        volumeText.setVisibility(GONE);
        addView(volumeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Shows the level; the last call of a gesture (end true) hides the overlay again.
     */
    public void showLevel(int level, boolean end) {
        volumeText.setText("音量 " + level + "%");
        volumeText.setVisibility(end ? GONE : VISIBLE);
    }

    public void hide() {
        volumeText.setVisibility(GONE);
    }
}
