/*
 * Shows a full-width report-reason picker built on the BasePopupWindow from com.neo.duan.popup.
 * initListener prepares the RecyclerView and its divider. loadData builds a fresh adapter with
 * five fixed reasons plus an "other" row added as a footer. Commit joins the checked reasons into
 * one comma-separated string, logs it, posts it in a MessageHolder event and then dismisses. The
 * "other" row clears the checks and posts a PlainModel event. loadData must run before a commit,
 * since the adapter is created there.
 */
package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.neo.duan.popup.BasePopupWindow;
import com.neo.duan.ui.widget.decoration.DividerItemDecoration;
import com.neo.duan.util.EventBusUtils;
import com.neo.duan.util.Logger;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.ReportInfo;
import com.ralnonia.ryx.event.MessageHolder;
import com.ralnonia.ryx.event.PlainModel;
import com.ralnonia.ryx.ui.adapter.news.NewsReportAdapter;

import java.util.List;

public class ReportListPop extends BasePopupWindow {

    private RecyclerView reportList;
    private NewsReportAdapter reportAdapter;

    public ReportListPop(Context context) {
        super(context, View.inflate(context, R.layout.pop_news_report_list, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
        reportList = (RecyclerView) findView(R.id.rlv_share);
        reportList.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration lineDecoration = new DividerItemDecoration(0, 1, getContext().getResources().getColor(R.color.common_gray_line));
        reportList.addItemDecoration(lineDecoration);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void loadData() {
        reportAdapter = new NewsReportAdapter();
        // bindToRecyclerView attaches this adapter to the list, so it must come after
        // initListener, which finds reportList.
        reportAdapter.bindToRecyclerView(reportList);
        reportAdapter.addData(new ReportInfo("内容不符"));
        reportAdapter.addData(new ReportInfo("有错别字"));
        reportAdapter.addData(new ReportInfo("排版出错"));
        reportAdapter.addData(new ReportInfo("低俗、色情"));
        reportAdapter.addData(new ReportInfo("内容过于陈旧"));

        View headerView = View.inflate(getContext(), R.layout.layout_report_other, null);
        headerView.findViewById(R.id.tv_other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing "other" drops any checked reasons before handing off through the
                // PlainModel event.
                reportAdapter.clearChecked();
                EventBusUtils.post(new PlainModel());
            }
        });
        // Adding the row as a footer places it below the five reasons.
        reportAdapter.addFooterView(headerView);
    }

    @OnClick(R.id.tv_commit)
    public void onClickCommit() {
        List<ReportInfo> list = reportAdapter.getCheckedReports();
        // With nothing checked, no event is posted, but the popup still dismisses.
        if (list.size() > 0) {
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < list.size(); i++) {
                builder.append(list.get(i).getReason());
                // A comma follows every reason except the last; for example, checked reasons A and
                // B give "A,B".
                if (i < list.size() - 1) builder.append(",");
            }
            Logger.log("Report", builder.toString());
            EventBusUtils.post(new MessageHolder(builder.toString()));
            // Clearing after the post leaves no reasons checked the next time the popup opens.
            reportAdapter.clearChecked();
        }
        dismiss();
    }
}
