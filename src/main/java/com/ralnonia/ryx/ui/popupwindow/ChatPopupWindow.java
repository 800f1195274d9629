package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.activity.base.AnimationFactory;
import com.ralnonia.ryx.ui.activity.base.BaseAnimPopup;

/**
 * Tells the viewer that the teacher has ended the questionnaire they had open. The page closes
 * the questionnaire itself when this notice goes away.
 */
public class ChatPopupWindow extends BaseAnimPopup {

    public ChatPopupWindow(Context context) {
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
        title.setText("提示");
        TextView content = findView(R.id.live_pop_content);
        content.setText("问卷已结束");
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

    /**
     * Same as setDismissCallback; a later listener replaces an earlier one.
     */
    public void setDismissListener(DismissCallback listener) {
        setDismissCallback(listener);
    }

    public void setOnDismissListener(final PopupWindow.OnDismissListener listener) {
        setDismissCallback(new DismissCallback() {
            @Override
            public void onDismiss() {
                listener.onDismiss();
            }
        });
    }
}
