/*
 * Modal spinner dialog with an optional message that can close itself ten seconds after it is
 * shown. Both show paths go through showWithTimeout. It cancels any earlier countdown and restarts
 * the spin animation. It then starts a new countdown only when asked, so one timer is tied to each
 * showing.
 */
package com.ralnonia.ryx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neo.duan.util.StringUtils;
import com.ralnonia.ryx.R;

public class LoadingDialog extends Dialog {

    private ImageView loadingImage;
    private Animation loadingAnimation;

    /**
     * A ten-second one-shot countdown: the one-second ticks do nothing, and only onFinish acts.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(10 * 1000, 1000) {
        public void onTick(long millisUntilFinished) {

        }

        public void onFinish() {
            if (LoadingDialog.this.isShowing()) {
                // Dismisses only when an owner activity is set and not finishing; without an
                // owner, the countdown ends and the dialog stays up.
                if (getOwnerActivity() != null && !getOwnerActivity().isFinishing()) {
                    try {
                        // Any exception from dismiss is printed and swallowed, so the timer
                        // callback does not throw.
                        LoadingDialog.this.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    public LoadingDialog(Context context, String msg) {
        super(context, R.style.loading_dialog);
        this.setContentView(R.layout.loading_dialog);
        Window window = this.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        this.setCanceledOnTouchOutside(false);
        // The back key cancels the dialog, but touches outside it do not.
        this.setCancelable(true);
        LinearLayout layout = findViewById(R.id.dialog_view);
        loadingImage = findViewById(R.id.img_iv);
        TextView textView = findViewById(R.id.tipTextView);
        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        loadingImage.startAnimation(loadingAnimation);
        textView.setText(msg);
        // The message view is filled first and then hidden when the text is empty, so an empty
        // message leaves only the spinner.
        if (StringUtils.isEmpty(msg)) {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示加载框，withTimeout 为 true 时 10 秒后自动关闭
     */
    public void showWithTimeout(boolean withTimeout) {
        // Cancelling first means a repeat call restarts the ten seconds from zero instead of
        // keeping the earlier deadline.
        countDownTimer.cancel();
        // The spin restarts on every show, so a dialog shown again after dismissal animates again.
        loadingImage.startAnimation(loadingAnimation);
        super.show();
        if (withTimeout) {
            this.startDismissTimer();
        }
    }

    @Override
    public void setOnCancelListener(final DialogInterface.OnCancelListener listener) {
        super.setOnCancelListener(listener);
    }


    @Override
    public void show() {
        // A plain show never arms the timer, and through the cancel in showWithTimeout it also
        // stops a countdown left from an earlier timed show.
        this.showWithTimeout(false);
    }

    private void startDismissTimer() {
        countDownTimer.start();
    }

}
