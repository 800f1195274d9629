package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.text.TextUtils;

/**
 * The result of a lottery: whether this viewer won, followed by the texts the room sent with the
 * result (each on its own line, empty ones left out).
 */
public class TipPopupWindow extends LiveNoticePop {

    public TipPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected void initNotice() {
        titleText.setText("抽奖结果");
        button.setText("知道了");
    }

    public void update(boolean won, String first, String second) {
        StringBuilder text = new StringBuilder(won ? "恭喜您中奖了！" : "很遗憾，您没有中奖");
        if (!TextUtils.isEmpty(first)) {
            text.append('\n').append(first);
        }
        if (!TextUtils.isEmpty(second)) {
            text.append('\n').append(second);
        }
        contentText.setText(text);
    }

    public void setSpeakStatus(boolean won, String first, String second) {
        update(won, first, second);
    }

    public boolean isPopupShowing() {
        return isShowing();
    }

    public void dismissPopup() {
        dismissWithAnimation();
    }
}
