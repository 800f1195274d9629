/*
 * Shows the live-course tab as a single-column list with dividers, pull-to-refresh and
 * adapter-driven paging of 10 items per page, using CourseListPresenter with the VIDEO course
 * type. lazyLoad requests page 1 and also asks an ExamPresenter for index data, passing its first
 * videoOn course to bindCourse. As in the online tab, the refreshing and loadingMore flags choose
 * between replacing and appending in onCourseListResult and drive getPage, and they are cleared
 * after every result. initListener creates courseAdapter and the empty view that initData and
 * onCourseListResult use, so it must run before them.
 */
package com.ralnonia.ryx.ui.fragment.choose;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.ui.widget.DividerItemDecoration;
import com.neo.duan.ui.widget.app.XImageView2;
import com.neo.duan.util.ListUtils;
import com.neo.duan.util.Logger;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.contract.AddressContract;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.entity.CourseListInfo;
import com.ralnonia.ryx.entity.enums.ECourseType;
import com.ralnonia.ryx.entity.jsonObject.IndexJson;
import com.ralnonia.ryx.presenter.impl.ExamPresenter;
import com.ralnonia.ryx.presenter2.CourseListPresenter;
import com.ralnonia.ryx.ui.adapter.XuankeDirectAdapter;
import com.ralnonia.ryx.ui.fragment.BaseMvpFragment;
import com.ralnonia.ryx.ui.view.emptyview.NormalEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class XkDirectFragment extends BaseMvpFragment<AddressContract.Presenter> implements AddressContract.View {

    LinearLayout detailContainer;

    @BindView(R.id.rlv_directseeding)
    RecyclerView DirecrecyclerView;
    NormalEmptyView emptyView7;
    RelativeLayout layoutContainer;

    /**
     * Holds the first videoOn course from the most recent successful index load.
     */
    CourseInfo selectedCourse;

    XImageView2 coverImage;

    TextView titleText;

    TextView priceText;

    TextView durationText;

    TextView hitsText;

    TextView priceUnitView;

    private boolean refreshing = true;
    private boolean loadingMore;
    XuankeDirectAdapter courseAdapter;
    @BindView(R.id.refresh_course)
    SmartRefreshLayout mRefreshLayout;

    @Override
    public void showLoading() {
        // Only a refresh shows the base loading indicator; paging uses the adapter's load-more
        // view.
        if (refreshing) {
            super.showLoading();
        }
    }

    /**
     * Created on the first lazyLoad and reused on every later reload.
     */
    ExamPresenter indexPresenter;

    @Override
    public void initParams() {
        setTitleBarVisible(false);
    }

    @Override
    public void initData() {
        DirecrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DirecrecyclerView.addItemDecoration(new DividerItemDecoration(context, 1, R.drawable.line_divider));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Logger.log(simpleName, "下拉刷新");
                refreshing = true;
                loadingMore = false;
                // Unlike the online tab, a refresh here reloads only the course list, not the
                // index data.
                presenter.loadCourseList(ECourseType.VIDEO.getValue());
            }
        });
        courseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Logger.log(simpleName, "加载更多");
                loadingMore = true;
                refreshing = false;
                // With refreshing false, getPage derives the next page from the items already
                // loaded.
                presenter.loadCourseList(ECourseType.VIDEO.getValue());
            }
        }, DirecrecyclerView);

    }

    @Override
    public void loadData() {

    }


    @Override
    public String getKeyword() {
        return "";
    }

    @Override
    public String getCategoryId() {
        return "";
    }


    @Override
    protected void lazyLoad() {

        loadingMore = false;
        refreshing = true;
        presenter.loadCourseList(ECourseType.VIDEO.getValue());

        if (indexPresenter == null) {
            indexPresenter = new ExamPresenter();
        }
        // The callback is built with this fragment. It ignores a null result or an empty videoOn
        // list, which leaves the previous selectedCourse in place.
        indexPresenter.loadIndexData(new BaseCallback(this) {
            @Override
            public void onSuccess(Object result) {
                IndexJson indexJson = (IndexJson) result;
                if (indexJson == null || indexJson.getVideoOn() == null || indexJson.getVideoOn().size() <= 0)
                    return;
                selectedCourse = indexJson.getVideoOn().get(0);
                bindCourse(indexJson.getVideoOn().get(0));
            }
        });
    }

    /**
     * With a course, fills the price text, using "免费" and hiding the unit view when the price is
     * 0, along with hits, title, cover image and duration.
     */
    private void bindCourse(CourseInfo courseInfo) {
        // fragment_xk_direct has no featured views and no binding fills these fields; both branches hide them anyway.
        if (layoutContainer == null) return;

        if (courseInfo == null) {
            layoutContainer.setVisibility(View.GONE);
            detailContainer.setVisibility(View.GONE);
        } else {
            layoutContainer.setVisibility(View.GONE);
            detailContainer.setVisibility(View.GONE);

            if (courseInfo.getPrice() == 0) {
                priceText.setText("免费");
                priceUnitView.setVisibility(View.GONE);
            } else {
                priceText.setText(String.valueOf(courseInfo.getPrice()));
            }

            hitsText.setText(String.valueOf(courseInfo.getHits()));
            titleText.setText(courseInfo.getTitle());
            coverImage.setImageUrl(courseInfo.getImageUrl());
            durationText.setText(courseInfo.getDurationString());
        }
    }


    @Override
    public String getPage() {
        if (refreshing) {
            return "1";
        } else {
            // Computes the next page number; for example, 20 loaded courses give 20 / 10 + 1 = 3.
            return "" + ((ListUtils.getSize(courseAdapter.getData()) / 10) + 1);
        }
    }

    @Override
    public void onCourseListResult(Object result) {
        CourseListInfo courseListInfo = (CourseListInfo) result;
        // Unlike the online tab, finishRefresh is not called here; it happens in onLoadFinished.
        if (refreshing) {
            courseAdapter.setNewData(courseListInfo.getList());
        }
        if (loadingMore) {
            courseAdapter.addData(courseListInfo.getList());

            courseAdapter.loadMoreComplete();
        }

        // The page size is 10. A total of 0, or one that is not a multiple of 10 (for example 25,
        // which leaves 5), ends paging. A total of 20 keeps paging open unless the appended page
        // was empty.
        if (courseAdapter.getData().size() == 0 || courseAdapter.getData().size() % 10 != 0) {

            courseAdapter.loadMoreEnd();
        } else if (loadingMore && courseListInfo.getList().size() == 0) {

            courseAdapter.loadMoreEnd();
        }

        refreshing = false;
        loadingMore = false;
        // Runs after every delivered result, once the flags are cleared; onLoadFinished does not
        // touch the empty view.
        emptyView7.showText();
    }


    @Override
    public void onLoadFinished(boolean success) {
        mRefreshLayout.finishRefresh();
        // Load-more is marked as failed only when a page request was running and did not succeed.
        if (courseAdapter.isLoading() && !success) {
            courseAdapter.loadMoreFail();
        }
        super.hideLoading();
    }

    @Override
    public void initListener() {
        // The refresh layout's own load-more is disabled; the adapter's load-more listener set in
        // initData does the paging.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
        courseAdapter = new XuankeDirectAdapter();
        // The empty view set below is shown by the adapter when its course list is empty.
        DirecrecyclerView.setAdapter(courseAdapter);
        emptyView7 = new NormalEmptyView(context);
        emptyView7.setText("当前没有课程");
        courseAdapter.setEmptyView(emptyView7);
    }


    @Override
    public void initView() {
        setContentLayout(R.layout.fragment_xk_direct);
    }

    @Override
    public AddressContract.Presenter createPresenter() {
        return new CourseListPresenter(this);
    }


}
