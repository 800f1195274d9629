/*
 * Placeholder view that inflates choose_course_empty_view and forwards taps on its choose button
 * to a ConfirmClickListener set by the caller. setText only stores the message; showContent copies
 * it into the TextView and makes the button visible, so the text must be set before showContent is
 * called.
 */
package com.ralnonia.ryx.ui.view.emptyview;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.callback.ConfirmClickListener;

public class ChooseCourseEmptyView extends RelativeLayout {
    private ConfirmClickListener listener;
    private TextView contentView;
    private String hint;
    private String text;
    private TextView chooseButton;

    public ChooseCourseEmptyView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.choose_course_empty_view, this);
        contentView = (TextView) findViewById(R.id.content);
        chooseButton = (TextView) findViewById(R.id.tv_choose);
        chooseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener can be set after inflation or never; a tap with no listener does
                // nothing.
                if(listener != null){
                    listener.onClick();
                }
            }
        });
    }

    public String getText() {
        return text;
    }

    public void setBtnText(String text) {
        chooseButton.setText(text);
    }

    public void setListener(ConfirmClickListener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Later setText calls show only when this runs again.
     */
    public void showContent() {
        chooseButton.setVisibility(View.VISIBLE);
        contentView.setText(text);
    }
}
