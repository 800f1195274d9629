/*
 * Binds each SubCourseDownloadInfo row with its course title, a purchase label and a status icon.
 * The icon is chosen from a numeric status code; codes 1 and 2 also replace the purchase label.
 */
package com.ralnonia.ryx.ui.adapter.download;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.entity.SubCourseDownloadInfo;

/**
 * 描述：下载列表适配器
 */
public class DownloadListAdapter extends BaseQuickAdapter<SubCourseDownloadInfo, BaseViewHolder> {

    public DownloadListAdapter() {
        super(R.layout.layout_download_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubCourseDownloadInfo item) {
        CourseInfo info = item.getCourse();
        helper.setText(R.id.tv_name, info.getAllTitle());

        // A course that is bought or priced at 0 gets an empty label.
        if (info.isBuy() || info.getPrice() == 0) {
            helper.setText(R.id.tv_status_buy, "");
        } else {
            helper.setText(R.id.tv_status_buy, "未购买");
        }
        // 0 shows a checkbox driven by isChecked, 1 downloaded and 2 downloading. Any other code
        // sets no icon, so the view keeps whatever background it already had.
        switch (item.getStatus()) {
            case 0:
                helper.setBackgroundRes(R.id.iv_download_status, item.isChecked() ? R.mipmap.checked : R.mipmap.uncheck);
                break;
            case 1:
                helper.setBackgroundRes(R.id.iv_download_status, R.mipmap.questionnaire_checkbox_selected);
                helper.setText(R.id.tv_status_buy, "已下载");
                break;
            case 2:
                helper.setBackgroundRes(R.id.iv_download_status, R.mipmap.download);
                helper.setText(R.id.tv_status_buy, "下载中");
                break;
        }

    }
}
