/*
 * Grid popup from pop_moment_more whose content depends on a flag given at show time.
 * showAtPosition builds a new MomentMoreAdapter for the mine flag, sets it on the four-column
 * rlv_share list and shows the popup at the bottom of the anchor. The list is found in
 * initListener, so that must run before showAtPosition. The cancel button dismisses the popup.
 */
package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.neo.duan.popup.BasePopupWindow;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.adapter.moment.MomentMoreAdapter;

public class MomentMorePop extends BasePopupWindow {

    private RecyclerView shareList;

    private MomentMoreAdapter adapter;

    public MomentMorePop(Context context) {
        super(context, View.inflate(context, R.layout.pop_moment_more,null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        shareList = (RecyclerView) findView(R.id.rlv_share);
        shareList.setLayoutManager(new GridLayoutManager(context, 4));
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showAtPosition(View anchorView, boolean mine) {
        // A fresh adapter is built on every show, so switching between mine and not mine needs no
        // reset of the old one.
        adapter = new MomentMoreAdapter(mine);
        shareList.setAdapter(adapter);
        showAtBottom(anchorView);
    }

    @OnClick(R.id.cancel)
    public void onClickCancel() {
        this.dismiss();
    }
}
