package com.ralnonia.ryx.ui.view.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralnonia.ryx.utils.DensityUtils;

/**
 * The big play button in the middle of a paused video. It starts hidden; the media controller
 * shows it while the video is paused and hides it while it plays. A tap goes to the listener.
 */
public class PolyvPlayerPlayView extends FrameLayout {

    public interface OnPolyvPlayerPlayListener {
        void onPlayerPlay();
    }

    private OnPolyvPlayerPlayListener listener;

    public PolyvPlayerPlayView(Context context) {
        this(context, null);
    }

    public PolyvPlayerPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ImageView button = new ImageView(context);
        button.setImageResource(android.R.drawable.ic_media_play);
        button.setBackgroundColor(0x66000000);
        int size = DensityUtils.dp2px(context, 56);
        addView(button, new LayoutParams(size, size, Gravity.CENTER));
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPlayerPlay();
                }
            }
        });
        setVisibility(GONE);
    }

    public void setOnPolyvPlayerPlayListener(OnPolyvPlayerPlayListener listener) {
        this.listener = listener;
    }
}
