/*
 * Shows the user's video courses in a paged list with pull-to-refresh. Each response holds wrapper
 * entries, and showCourses unwraps them into plain course objects before handing them to the
 * adapter. loadData and a pull request page 1 and replace the list, while load-more requests the
 * following page and appends it, with two flags recording which is pending. getPageIndex works out
 * the page from the current item count, 12 per page, and onRequestFinished stops the spinner and
 * flags a failed load-more.
 */
package com.ralnonia.ryx.ui.fragment.mine;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.neo.duan.util.ListUtils;
import com.neo.duan.util.Logger;
import com.neo.duan.ui.widget.DividerItemDecoration;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.contract.TradeContract;
import com.ralnonia.ryx.entity.CourseDTOInfo;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.entity.MyCourseListInfo;
import com.ralnonia.ryx.entity.enums.ECourseType;
import com.ralnonia.ryx.presenter2.DetailPresenter;
import com.ralnonia.ryx.ui.adapter.XuankeDirectAdapter;
import com.ralnonia.ryx.ui.fragment.toast.BaseToastFragment;
import com.ralnonia.ryx.ui.view.emptyview.NormalEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyVideoFragment extends BaseToastFragment<TradeContract.Presenter>  implements TradeContract.View {
    @BindView(R.id.refresh_course)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rlv_course)
    RecyclerView mRecyclerView;
    /**
     * Built in initListener with a true argument. initData uses it, so initListener must run
     * before initData.
     */
    XuankeDirectAdapter adapter;
    /**
     * Becomes the adapter's empty view in initData; showCourses calls showText on it after each
     * result.
     */
    NormalEmptyView emptyView13;
    /**
     * At most one of the two flags is true while a request is pending, and showCourses resets both.
     * isRefresh starts true so the first request asks for page 1.
     */
    private boolean isRefresh = true;
    private boolean isLoadingMore;
    /**
     * Holds the most recent response; each call to showCourses replaces it.
     */
    MyCourseListInfo courseListInfo;

    @Override
    public void loadData() {
        // Both flags are reset so that this request is treated as a refresh for page 1.
        isLoadingMore = false;
        isRefresh = true;
        presenter.loadMyCourses(ECourseType.VIDEO.getValue());
    }

    @Override
    public void showLoading() {
        // Only a refresh shows the full loading indicator; load-more progress appears in the list
        // footer.
        if (isRefresh){
            super.showLoading();
        }
    }

    @Override
    public void initParams() {
        setTitleBarVisible(false);
        setTitleBarBackVisible(false);
    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context,LinearLayoutManager.VERTICAL,R.drawable.line_divider));
        // A pull asks for page 1 again. The spinner stops in showCourses on success and in
        // onRequestFinished in every case.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Logger.log(simpleName,"下拉刷新");
                isRefresh = true;
                isLoadingMore = false;
                presenter.loadMyCourses(ECourseType.VIDEO.getValue());
            }
        });

        // Given the RecyclerView, the adapter calls this once the list is scrolled to its end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Logger.log(simpleName,"加载更多");
                isLoadingMore = true;
                isRefresh = false;
                presenter.loadMyCourses(ECourseType.VIDEO.getValue());
            }
        }, mRecyclerView);

        emptyView13 = new NormalEmptyView(context);
        emptyView13.setText("当前没有课程");
        adapter.setEmptyView(emptyView13);
    }

    @Override
    public void showCourses(Object data) {
        // The adapter works with course objects, so each wrapper's course is taken out with
        // getCourseDTO; the new list keeps the response's order and size.
        courseListInfo = (MyCourseListInfo) data;
        List<CourseInfo> courseInfos ;
        courseInfos = new ArrayList<CourseInfo>();
        for (CourseDTOInfo courseDTOInfo : courseListInfo.getList()){
            courseInfos.add(courseDTOInfo.getCourseDTO());
        }
        if (isRefresh) {
            adapter.setNewData(courseInfos);
            // The spinner is stopped here as soon as a refreshed page is shown; onRequestFinished
            // stops it again, and that second call does no harm.
            mRefreshLayout.finishRefresh();
        }
        if (isLoadingMore) {
            adapter.addData(courseInfos);
            adapter.loadMoreComplete();
        }

        //如果不足12条,则隐藏上拉加载更多布局
        if (adapter.getData().size() == 0 || adapter.getData().size() % 12 != 0 ) {
            adapter.loadMoreEnd();
        } else {
            //当可能会有下一页数据，当加载更多的时候,没有更多数据
            if (isLoadingMore && courseInfos.size() == 0){
                adapter.loadMoreEnd();
            }
        }
        // With both flags cleared, later requests ask for the following page until a pull or
        // loadData sets isRefresh.
        isRefresh = false;
        isLoadingMore = false;

        // Called after the list update, so the empty view shows its text if no course was loaded.
        emptyView13.showText();
    }

    @Override
    public void initListener() {
        adapter = new XuankeDirectAdapter(true);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.fragment_online_course);
    }

    @Override
    public TradeContract.Presenter createPresenter() {
        return new DetailPresenter(this);
    }

    // Page to request: the first on refresh, otherwise the next one (12 items per page)
    @Override
    public String getPageIndex() {
        String page;
        if (isRefresh) {
            page = "1";
        } else {
            // Example: 12 items give 12 / 12 + 1, page 2; 20 items give 1 + 1, also page 2, so a
            // partly filled page is requested again.
            page = (ListUtils.getSize(adapter.getData()) / 12 + 1) + "";
        }
        return page;
    }

    /**
     * A false success during a pending load-more marks that load as failed so it can be retried. The
     * loading indicator is hidden either way.
     */
    @Override
    public void onRequestFinished(boolean success) {
        // Called on every completion, so the spinner stops even when a request fails or was a
        // load-more.
        mRefreshLayout.finishRefresh();
        // isLoading is true only while a load-more is pending, so a failed refresh does not touch
        // the footer.
        if (adapter.isLoading()) {
            if (success == false) {
                adapter.loadMoreFail();
            }
        }
        super.hideLoading();
    }
}
