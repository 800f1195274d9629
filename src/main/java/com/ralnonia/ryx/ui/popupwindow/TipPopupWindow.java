package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.activity.base.AnimationFactory;
import com.ralnonia.ryx.ui.activity.base.BaseAnimPopup;

/**
 * The result of a lottery: whether this viewer won, followed by the texts the room sent with the
 * result (each on its own line, empty ones left out).
 */
public class TipPopupWindow extends BaseAnimPopup {

    private TextView contentText;

    public TipPopupWindow(Context context) {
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
        title.setText("抽奖结果");
        contentText = findView(R.id.live_pop_content);
        TextView button = findView(R.id.live_pop_button);
        button.setText("知道了");
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWithAnimation();
            }
        };
        button.setOnClickListener(close);
        findView(R.id.live_pop_close).setOnClickListener(close);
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
