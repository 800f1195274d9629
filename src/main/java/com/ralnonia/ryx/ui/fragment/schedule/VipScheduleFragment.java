/*
 * Shows the logged-in user's VIP course list as a pull-to-refresh list that loads more pages as it
 * scrolls. A refresh or a PositionHolder event first fetches the VIP orders, takes the category of
 * the first order, then asks the presenter for online courses. Load-more and CounterHolder events
 * go straight to the presenter. The refreshing and loadingMore flags are shared by each trigger,
 * getPage and onCourseListResult: they decide which page is requested and whether the result
 * replaces or extends the list, and onCourseListResult clears both once it has used them. Pages
 * are treated as 12 items throughout.
 */
package com.ralnonia.ryx.ui.fragment.schedule;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.ui.widget.DividerItemDecoration;
import com.neo.duan.util.EventBusUtils;
import com.neo.duan.util.ListUtils;
import com.neo.duan.util.Logger;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.callback.ConfirmClickListener;
import com.ralnonia.ryx.entity.CourseListInfo;
import com.ralnonia.ryx.entity.MyVipListInfo;
import com.ralnonia.ryx.entity.enums.ECourseType;
import com.ralnonia.ryx.event.CounterHolder;
import com.ralnonia.ryx.event.IndexHolder;
import com.ralnonia.ryx.event.PositionHolder;
import com.ralnonia.ryx.contract.AddressContract;
import com.ralnonia.ryx.presenter.impl.VipOrderPresenter;
import com.ralnonia.ryx.presenter2.CourseListPresenter;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.ui.adapter.MyVipCourseAdapter;
import com.ralnonia.ryx.ui.fragment.BaseMvpFragment;
import com.ralnonia.ryx.ui.view.emptyview.ChooseCourseEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the courses of the user's VIP membership. getCategoryId carries the category and
 * getPage carries the page number for each course request made through the AddressContract
 * presenter.
 */
public class VipScheduleFragment extends BaseMvpFragment<AddressContract.Presenter> implements AddressContract.View {
    @BindView(R.id.refresh_course)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rlv_course)
    RecyclerView mRecyclerView;

    /**
     * Created in initListener; initData attaches the load-more listener to it, so initListener
     * must have run before initData.
     */
    MyVipCourseAdapter courseAdapter;

    /**
     * Starts true so the first request asks for page 1 and its result replaces whatever the
     * adapter holds.
     */
    private boolean refreshing = true;
    private boolean loadingMore;
    ChooseCourseEmptyView emptyView17;

    VipOrderPresenter vipInfoModel;
    /**
     * Taken from the first VIP order or from a CounterHolder event; 0 means no category yet and is
     * sent as an empty id.
     */
    int category;

    @Override
    public void showLoading() {
        // Only a refresh shows the full loading overlay; a load-more relies on the adapter's
        // footer instead.
        if (refreshing) {
            super.showLoading();
        }
    }

    @Override
    public void initParams() {
        setTitleBarVisible(false);
        setTitleBarBackVisible(false);
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.fragment_online_course);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {
        // Registers this fragment so the @Subscribe handlers below receive CounterHolder and
        // PositionHolder events.
        registerEventBus();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.line_divider));

        // The flags are set before lazyLoad so that getPage answers "1" and onCourseListResult
        // replaces the data instead of appending.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Logger.log(simpleName, "下拉刷新");
                refreshing = true;
                loadingMore = false;
                lazyLoad();
            }
        });

        // Load-more skips the VIP lookup and reuses the current category. getPage derives the
        // next page from the item count.
        courseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Logger.log(simpleName, "加载更多");
                loadingMore = true;
                refreshing = false;
                presenter.loadCourseList(ECourseType.ONLINE.getValue());
            }
        }, mRecyclerView);

    }

    @Override
    protected void lazyLoad() {
        if (RyxApplication.getInstance().isLoggedIn()) {
            // One VipOrderPresenter is made on first use and reused for later refreshes;
            // onDestroyView releases it.
            if (vipInfoModel == null) {
                vipInfoModel = new VipOrderPresenter();
            }
            vipInfoModel.loadVipOrders(new BaseCallback(VipScheduleFragment.this) {
                @Override
                public void onSuccess(Object result2) {
                    super.onSuccess(result2);
                    MyVipListInfo info = (MyVipListInfo) result2;
                    // Only the first order's category is used; a missing or empty list leaves
                    // category unchanged, requests no courses and calls showContent on the empty
                    // view instead.
                    if (info != null && info.getList() != null && info.getList().size() > 0) {
                        category = info.getList().get(0).getCategory();
                        if (presenter != null) {
                            presenter.loadCourseList(ECourseType.ONLINE.getValue());
                        }
                        // Posts the chosen category as an IndexHolder so other subscribers can
                        // follow it.
                        EventBusUtils.post(new IndexHolder(category));
                    } else {
                        emptyView17.showContent();
                    }
                }
            });
        } else {
            // When not logged in no request is made, so onRequestFinished never runs; the refresh
            // spinner and the overlay are ended here and a toast is shown.
            mRefreshLayout.finishRefresh();
            super.hideLoading();
            ToastUtils.show("请先登录后再查看课表");
        }
    }

    @Subscribe
    public void checkCategory(CounterHolder counterHolder) {
        if (counterHolder != null) {
            // The event's count becomes the category and the list reloads from page 1; loadingMore
            // is not reset here.
            category = counterHolder.getCount();
            refreshing = true;
            if (presenter != null) {
                presenter.loadCourseList(ECourseType.ONLINE.getValue());
            }
        }
    }

    @Override
    public String getCategoryId() {
        // Example: category 7 gives "7"; the default 0 gives "".
        if (category == 0) {
            return "";
        }
        return category + "";
    }

    @Override
    public void initListener() {
        mRecyclerView.setAdapter(courseAdapter = new MyVipCourseAdapter());
        emptyView17 = new ChooseCourseEmptyView(context);
        emptyView17.setBtnText("去购买");
        emptyView17.setText("当前没有课程");
        // The empty view's button opens the VIP purchase screen through Navigator.
        emptyView17.setListener(new ConfirmClickListener() {
            @Override
            public void onClick() {
                Navigator.getInstance().openBuyVip(context);
            }
        });
        courseAdapter.setEmptyView(emptyView17);
    }

    @Subscribe
    public void loginSuccess(PositionHolder positionHolder) {
        // A non-null PositionHolder restarts the whole load, VIP lookup included, in the same way
        // a pull-down refresh does.
        if (positionHolder == null) {
            return;
        }
        refreshing = true;
        loadingMore = false;
        lazyLoad();
    }

    @Override
    public AddressContract.Presenter createPresenter() {
        return new CourseListPresenter(this);
    }

    @Override
    public void onCourseListResult(Object result) {
        // The result is cast straight to CourseListInfo and its list is read with no null check.
        CourseListInfo courseListInfo = (CourseListInfo) result;
        if (refreshing) {
            courseAdapter.setNewData(courseListInfo.getList());
        }
        if (loadingMore) {
            courseAdapter.addData(courseListInfo.getList());
            courseAdapter.loadMoreComplete();
        }
        // pages hold 12 items; anything short of a full page means there is nothing more to load
        if (courseAdapter.getData().size() == 0 || courseAdapter.getData().size() % 12 != 0) {
            courseAdapter.loadMoreEnd();
        } else {
            // Example: a refresh returning 12 items leaves 12 % 12 == 0, so paging stays open; a
            // load-more adding 5 gives 17 and ends it; a load-more returning 0 items leaves 24, a
            // multiple of 12, and this branch ends paging.
            if (loadingMore && courseListInfo.getList().size() == 0) {
                courseAdapter.loadMoreEnd();
            }
        }
        // Clearing both flags means a result that arrives when neither is set changes no data, and
        // the next trigger must set its own mode.
        refreshing = false;
        loadingMore = false;
        emptyView17.showContent();
    }

    /**
     * Example: 24 loaded items and no refresh give 24 / 12 + 1 = page "3".
     */
    @Override
    public String getPage() {
        // page number to request, based on 12 items per page
        return refreshing ? "1" : (ListUtils.size(courseAdapter.getData()) / 12 + 1) + "";
    }

    @Override
    public String getKeyword() {
        return "";
    }

    /**
     * When success is false while a load-more is in progress, the footer is marked failed. The
     * loading overlay is hidden in either case.
     */
    @Override
    public void onRequestFinished(boolean success) {
        // The refresh spinner is stopped after every request, whether it succeeded or failed.
        mRefreshLayout.finishRefresh();
        if (courseAdapter.isLoading() && !success) {
            courseAdapter.loadMoreFail();
        }
        super.hideLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // vipInfoModel is created lazily and stays null if lazyLoad never ran.
        if (null != vipInfoModel) {
            vipInfoModel.onDestroy();
        }
    }
}
