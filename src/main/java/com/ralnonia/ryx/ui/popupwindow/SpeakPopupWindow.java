package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.activity.base.AnimationFactory;
import com.ralnonia.ryx.ui.activity.base.BaseAnimPopup;

/**
 * Shown while the teacher runs a lottery: "正在抽奖" with dots that keep cycling until the popup
 * closes. The page closes it when the lottery stops.
 */
public class SpeakPopupWindow extends BaseAnimPopup {

    private static final long TICK = 500;

    private TextView contentText;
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
    protected Animation getShowAnimation() {
        return AnimationFactory.createShowAnimation();
    }

    @Override
    protected Animation getDismissAnimation() {
        return AnimationFactory.createDismissAnimation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_notice_pop;
    }

    @Override
    protected void initView() {
        handler = new Handler(Looper.getMainLooper());
        TextView title = findView(R.id.live_pop_title);
        title.setText("抽奖");
        contentText = findView(R.id.live_pop_content);
        findView(R.id.live_pop_button).setVisibility(View.GONE);
        findView(R.id.live_pop_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWithAnimation();
            }
        });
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
