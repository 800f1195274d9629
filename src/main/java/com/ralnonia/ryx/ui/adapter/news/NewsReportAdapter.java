/*
 * Shows report reasons as check boxes and keeps the checked ReportInfo items in a set held by the
 * adapter, so a choice survives row recycling. convert rebuilds each row from that set before it
 * attaches a new listener. Toggling a box updates the set, the revoke view and the label, and
 * tapping the revoke view unchecks the box through the same listener. getCheckedReports and
 * clearChecked read and reset the set.
 */
package com.ralnonia.ryx.ui.adapter.news;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.ReportInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 新闻举报原因
 */

public class NewsReportAdapter extends BaseQuickAdapter<ReportInfo, BaseViewHolder> {

    /**
     * Membership follows ReportInfo's equals and hashCode, so equal items share one checked state.
     */
    private final Set<ReportInfo> checkedReports = new HashSet<>();

    public NewsReportAdapter() {
        super(R.layout.item_news_report, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportInfo item) {
        final BaseViewHolder holder = helper;
        final CheckBox checkBox = helper.getView(R.id.cb_report_content);
        final String reason = item.getReason();
        final ReportInfo info = item;
        final boolean checked = checkedReports.contains(info);
        // The row view may be recycled from another item, so the old listener is detached first;
        // otherwise setChecked would fire it and change the set for the wrong item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checked);
        // A checked row shows the reason with a selected marker and two spaces in front of it.
        checkBox.setText(checked ? "已选择  " + reason : reason);
        holder.setVisible(R.id.tv_revoke, checked);
        checkBox.setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) checkedReports.add(info); else checkedReports.remove(info);
                holder.setVisible(R.id.tv_revoke, isChecked);
                buttonView.setText(isChecked ? "已选择  " + reason : reason);
            }
        });
        holder.getView(R.id.tv_revoke).
                setOnClickListener(new View.OnClickListener() {//取消
                    @Override
                    public void onClick(View v) {
                        // Unchecking through the holder fires the listener above, which removes
                        // the item from the set and hides this view.
                        holder.setChecked(R.id.cb_report_content, false);
                    }
                });
    }

    /**
     * Checked state is kept in the adapter, not in ReportInfo, so it is read back in adapter
     * order.
     */
    public List<ReportInfo> getCheckedReports() {
        List<ReportInfo> list = new ArrayList<>();
        // Walks positions 0 to getItemCount() - 2 and keeps the items found in the set, so the
        // result follows adapter order rather than set order.
        for (int i = 0; i < (getItemCount() - 1); i++) {
            if (checkedReports.contains(getItem(i)))
                list.add(getItem(i));
        }
        return list;
    }

    public void clearChecked() {
        for (int i = 0; i < (getItemCount() - 1); i++) {
            // getViewByPosition gives null for rows with no bound view, so only visible boxes are
            // unchecked here.
            CheckBox checkBox = (CheckBox) getViewByPosition(i, R.id.cb_report_content);
            if (checkBox != null)
                checkBox.setChecked(false);
        }
        // Runs after the loop, because unchecking boxes already removes their items through the
        // listeners; this also clears items whose rows had no view.
        checkedReports.clear();
    }
}
