/*
 * Binds rows for a list of cached courses, each showing the name, cover image, number of
 * downloaded episodes and a status icon that is checked or unchecked. An edit-mode flag decides
 * whether that icon is visible. setEditMode only stores the flag, so the caller must refresh the
 * list for the rows to redraw.
 */
package com.ralnonia.ryx.ui.adapter.download;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.ui.widget.app.XImageView2;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.DownloadCourseInfo;

/**
 * @Desc: 视频缓存--课程列表
 */

public class DownloadCourseAdapter extends BaseQuickAdapter<DownloadCourseInfo, BaseViewHolder> {
    public static final int MODE_NORMAL = 0;
    public static final int MODE_EDIT = 1;

    private int editMode = MODE_NORMAL;

    public DownloadCourseAdapter() {
        // Passing null starts the adapter with an empty list.
        super(R.layout.item_main_download_course, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadCourseInfo item) {
        // The icon is visible only in edit mode and gone otherwise. Its image still follows the
        // checked flag in both modes.
        helper.setGone(R.id.iv_download_status, this.editMode == MODE_EDIT);
        if (item.isChecked()) {
            helper.setImageResource(R.id.iv_download_status, R.mipmap.checked);
        } else {
            helper.setImageResource(R.id.iv_download_status, R.mipmap.uncheck);
        }

        helper.setText(R.id.tv_name, item.getName());
        final XImageView2 iv = helper.getView(R.id.course_img);
        iv.setImageUrl(item.getImageUrl());
        // A course with three sub-items shows "已下载3集".
        helper.setText(R.id.tv_count, String.valueOf("已下载" + item.getSubItem().size() + "集"));
    }

    public int getEditMode() {
        return editMode;
    }

    public void setEditMode(int editMode) {
        this.editMode = editMode;
    }
}
