package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Shown while the teacher runs a lottery: "正在抽奖" with dots that keep cycling until the popup
 * closes. The page closes it when the lottery stops.
 */
public class SpeakPopupWindow extends LiveNoticePop {

    private static final long TICK = 500;

    private Handler handler;
    private int dots;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            StringBuilder text = new StringBuilder("正在抽奖");
            for (int i = 0; i < dots % 4; i++) {
                text.append('.');
            }
            contentText.setText(text);
            dots++;
            if (isShowing()) {
                handler.postDelayed(this, TICK);
            }
        }
    };

    public SpeakPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected void initNotice() {
        handler = new Handler(Looper.getMainLooper());
        titleText.setText("抽奖");
    }

    @Override
    protected boolean hasButton() {
        return false;
    }

    /**
     * Starts the "drawing" text over; call it after show.
     */
    public void startPoll() {
        dots = 0;
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void refresh() {
        startPoll();
    }
}
