/*
 * Placeholder view that inflates normal_empty_view, which holds a message and a no-data image.
 * setText only stores the message and showText puts it on screen. showLoading writes a fixed
 * loading message into the same TextView, so whichever of the two runs last decides what is shown.
 */
package com.ralnonia.ryx.ui.view.emptyview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.callback.ConfirmClickListener;

public class NormalEmptyView extends RelativeLayout {
    private TextView contentView;
    private ConfirmClickListener listener;
    private String text;
    private ImageView noDataImage;

    public NormalEmptyView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.normal_empty_view, this);
        contentView = (TextView) findViewById(R.id.content);
        noDataImage = (ImageView) findViewById(R.id.no_data_img);
    }

    public void hideImage(){
        // GONE also removes the image's space from the layout, and nothing here makes it visible
        // again.
        noDataImage.setVisibility(GONE);
    }

    public void showText(){
        contentView.setText(text);
    }

    public void showLoading(){
        contentView.setText("数据加载中");
    }

    public String getText() {
        return text;
    }


    public void setListener(ConfirmClickListener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        this.text = text;
    }
}
