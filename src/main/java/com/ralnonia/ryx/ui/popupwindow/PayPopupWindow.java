package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.os.CountDownTimer;

/**
 * The teacher's roll call: a countdown of the seconds left to check in. When the time is up the
 * popup says so and closes. The check-in button closes the popup.
 */
public class PayPopupWindow extends LiveNoticePop {

    private CountDownTimer timer;

    public PayPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected void initNotice() {
        titleText.setText("签到");
        button.setText("签到");
    }

    @Override
    protected void onClose() {
        stopTimer();
        dismissWithAnimation();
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
