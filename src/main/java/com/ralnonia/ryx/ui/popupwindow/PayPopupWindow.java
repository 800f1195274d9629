package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.activity.base.AnimationFactory;
import com.ralnonia.ryx.ui.activity.base.BaseAnimPopup;

/**
 * The teacher's roll call: a countdown of the seconds left to check in. When the time is up the
 * popup says so and closes. The check-in button closes the popup.
 */
public class PayPopupWindow extends BaseAnimPopup {

    private TextView contentText;
    private CountDownTimer timer;

    public PayPopupWindow(Context context) {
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
        TextView title = findView(R.id.live_pop_title);
        title.setText("签到");
        contentText = findView(R.id.live_pop_content);
        TextView button = findView(R.id.live_pop_button);
        button.setText("签到");
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopTimer();
                dismissWithAnimation();
            }
        };
        button.setOnClickListener(close);
        findView(R.id.live_pop_close).setOnClickListener(close);
    }

    /**
     * Starts the countdown from the given number of seconds, replacing a running one.
     */
    public void updateStatus(int seconds) {
        stopTimer();
        contentText.setText("请在 " + seconds + " 秒内签到");
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                contentText.setText("请在 " + ((millisUntilFinished + 999) / 1000) + " 秒内签到");
            }

            @Override
            public void onFinish() {
                timer = null;
                contentText.setText("签到已结束");
                dismissWithAnimation();
            }
        };
        timer.start();
    }

    public void setPage(int seconds) {
        updateStatus(seconds);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The page is leaving the screen: the roll call is dropped.
     */
    public void pause() {
        stopTimer();
        dismiss();
    }

    public void release() {
        stopTimer();
        dismiss();
    }
}
