/*
 * Shows a full-width share sheet built on the BasePopupWindow from com.neo.duan.popup.
 * initListener lays the share list out as a grid, and loadData attaches a NewsShareReportAdapter
 * to it, so initListener must run first. The cancel view, bound through rootView, dismisses the
 * popup.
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
import com.ralnonia.ryx.ui.adapter.news.NewsShareReportAdapter;

public class ShareWithReportPop extends BasePopupWindow {

    private RecyclerView shareList;

    public ShareWithReportPop(Context context) {
        super(context, View.inflate(context, R.layout.pop_news_share_report, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void initData() {
    }


    @Override
    public void initView() {

    }


    @Override
    public void initListener() {
        shareList= (RecyclerView) findView(R.id.rlv_share);
        // Four columns, so the adapter's items wrap into rows of four.
        shareList.setLayoutManager(new GridLayoutManager(context, 4));
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void loadData() {
        shareList.setAdapter(new NewsShareReportAdapter());
    }

    @OnClick(R.id.cancel)
    public void onClickCancel() {
        dismiss();
    }

}
