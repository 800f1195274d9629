package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralnonia.ryx.R;

/**
 * A live page notice: a title, a text and a button under it, and a close mark. The button and
 * the close mark both close the notice (see onClose).
 */
abstract class LiveNoticePop extends LiveAnimPop {

    protected TextView titleText;
    protected TextView contentText;
    protected TextView button;

    LiveNoticePop(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_notice_pop;
    }

    @Override
    protected final void initView() {
        titleText = findView(R.id.live_pop_title);
        contentText = findView(R.id.live_pop_content);
        button = findView(R.id.live_pop_button);
        initNotice();
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        };
        if (hasButton()) {
            button.setOnClickListener(close);
        } else {
            button.setVisibility(View.GONE);
        }
        findView(R.id.live_pop_close).setOnClickListener(close);
    }

    /**
     * Fills in the notice's own texts and views; runs once, from the constructor, before the
     * subclass's fields are set.
     */
    protected abstract void initNotice();

    /**
     * A notice without the button has it hidden; only the close mark closes it then.
     */
    protected boolean hasButton() {
        return true;
    }

    /**
     * The button or the close mark was tapped.
     */
    protected void onClose() {
        dismissWithAnimation();
    }
}
