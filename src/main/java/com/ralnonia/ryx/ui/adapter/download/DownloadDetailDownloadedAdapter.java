/*
 * Binds rows for finished downloads, showing the name, cover, formatted file size, an expiry label
 * and, in edit mode, a checked or unchecked icon. The expiry label comes from parsing the item's
 * expire-days string as an integer and mapping special values to fixed texts. setEditMode only
 * stores the flag, so the caller must refresh the list.
 */
package com.ralnonia.ryx.ui.adapter.download;

import android.text.format.Formatter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.ui.widget.app.XImageView2;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.utils.download.DownloadItem;

/**
 * @Desc: 已缓存课程明细--已完成
 */

public class DownloadDetailDownloadedAdapter extends BaseQuickAdapter<DownloadItem, BaseViewHolder> {
    public static final int MODE_NORMAL = 0;
    public static final int MODE_EDIT = 1;

    private int editMode = MODE_NORMAL;

    public DownloadDetailDownloadedAdapter() {
        super(R.layout.layout_download_detail_downloaded, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadItem item) {
        helper.setGone(R.id.iv_download_status, this.editMode == MODE_EDIT);
        if (item.isChecked()) {
            helper.setImageResource(R.id.iv_download_status, R.mipmap.checked);
        } else {
            helper.setImageResource(R.id.iv_download_status, R.mipmap.uncheck);
        }
        final XImageView2 iv = helper.getView(R.id.course_img);
        iv.setImageUrl(item.getImageUrl());
        // The string must parse as an integer, or parseInt throws NumberFormatException and the
        // row cannot bind.
        int i = Integer.parseInt(item.getExpireDays());
        //如果 -2 或者 -3 不显示否则显示所在天数
        helper.setVisible(R.id.tv_expire, !(i == -3 || i == -2));
        // A value of 0 shows expired, -1 shows no permission and -2 shows no time limit, although
        // the step above hides the -2 label. Any other value, such as 7, shows "剩余有效期：7天", and -3
        // takes that last branch but stays invisible.
        if(i == 0) {
            helper.setText(R.id.tv_expire, "已过期");
        } else if(i == -1) {
            helper.setText(R.id.tv_expire, "用户无权限");
        } else if(i == -2) {
            helper.setText(R.id.tv_expire, "无有效期限制");
        } else {
            helper.setText(R.id.tv_expire, String.valueOf("剩余有效期：" + item.getExpireDays() + "天"));
        }

        helper.setText(R.id.tv_name, item.getName());
        // formatFileSize turns the byte count into a size string scaled to a unit such as KB or MB
        // for the context's locale.
        helper.setText(R.id.tv_size, Formatter.formatFileSize(mContext, item.getFileSize()));
    }

    public int getEditMode() {
        return editMode;
    }

    public void setEditMode(int editMode) {
        this.editMode = editMode;
    }
}
