/*
 * Shows the pop_speed layout in a popup sized to its content. Every lifecycle hook is empty, so
 * what it shows and does comes only from that layout and the base popup class.
 */
package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.neo.duan.popup.BasePopupWindow;
import com.ralnonia.ryx.R;

public class SpeedPopup extends BasePopupWindow {


    @Override
    public void initView() {

    }

    @Override
    public void loadData() {




    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initListeners() {

    }

    public SpeedPopup(Context context) {
        super(context, View.inflate(context, R.layout.pop_speed, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, rootView);

    }

}
