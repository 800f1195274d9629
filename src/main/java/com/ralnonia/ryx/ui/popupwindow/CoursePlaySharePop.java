/*
 * Share popup that reuses the pop_course_details_share layout and OfflineCourseShareAdapter. It
 * spans the full width and wraps its content. initListener looks up the rlv_share list and lays it
 * out as a four-column grid, loadData fills it, and the cancel button, bound by ButterKnife,
 * dismisses the popup.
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
import com.ralnonia.ryx.ui.adapter.OfflineCourseShareAdapter;

public class CoursePlaySharePop extends BasePopupWindow {

    private RecyclerView shareList;

    public CoursePlaySharePop(Context context) {
        super(context, View.inflate(context, R.layout.pop_course_details_share,null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // loadData sets the adapter on this list, so it relies on this lookup having happened
        // first.
        shareList = (RecyclerView) findView(R.id.rlv_share);
        shareList.setLayoutManager(new GridLayoutManager(context, 4));
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void loadData() {
        shareList.setAdapter(new OfflineCourseShareAdapter());
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.cancel)
    public void onClickCancel() {
        this.dismiss();
    }
}
