/*
 * Lists the user's experience vouchers, 12 per page, and pays for a course with the one selected.
 * initListener creates the adapter and reads the course id. initData then configures that adapter,
 * so it depends on initListener having run first. The presenter asks getCurrentPage which page to
 * load. showExperienceCoupons replaces or appends according to isRefresh and isLoadingMore, then
 * decides whether more pages exist. A successful purchase posts OrderDetailHolder and closes the
 * page.
 */
package com.ralnonia.ryx.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.neo.duan.util.EventBusUtils;
import com.neo.duan.util.ListUtils;
import com.neo.duan.util.Logger;
import com.neo.duan.util.StringUtils;
import com.neo.duan.util.ToastUtils;
import com.neo.duan.ui.widget.DividerItemDecoration;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.contract.PhotoContract;
import com.ralnonia.ryx.entity.VoucherInfo;
import com.ralnonia.ryx.entity.VoucherListInfo;
import com.ralnonia.ryx.event.OrderDetailHolder;
import com.ralnonia.ryx.presenter2.AddressPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.ExperienceAdapter;
import com.ralnonia.ryx.ui.view.emptyview.NormalEmptyView;

/**
 * 我的体验券
 *
 */
public class ExperienceActivity extends BaseActivity<PhotoContract.Presenter> implements PhotoContract.View {

    @BindView(R.id.rlv_voucher)
    RecyclerView mRecyclerView;
    ExperienceAdapter adapter;
    NormalEmptyView emptyView;
    /**
     * True only while a load-more request is outstanding.
     */
    private boolean isLoadingMore;
    /**
     * Starts true, so the first load asks for page 1 and replaces the list.
     */
    private boolean isRefresh = true;
    /**
     * Empty unless the "id" extra is present. It is passed unchanged to payByExperience.
     */
    private String courseId = "";

    @Override
    public void loadData() {
        mPresenter.loadExperienceCoupons();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_experience);
    }

    @Override
    public void initTitleBar() {
        showTitle(true, "我的体验券");
        setLeftText(true, "返回");

    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, OrientationHelper.VERTICAL, R.drawable.line_divider_travel));
        // Shown by the adapter when the list is empty.
        emptyView = new NormalEmptyView(mContext);
        emptyView.setText("当前没有体验券");
        adapter.setEmptyView(emptyView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Logger.debug(tag, "加载更多");
                // These flags make getCurrentPage compute the next page and make
                // showExperienceCoupons append rather than replace.
                isLoadingMore = true;
                isRefresh = false;
                mPresenter.loadExperienceCoupons();
            }
        }, mRecyclerView);
    }

    @OnClick(R.id.tv_buy)
    public void buy() {
        String voucherId = "";
        // Takes the id of the selected voucher. If several are selected, the last one wins. If
        // none is, voucherId stays empty.
        for (VoucherInfo info : adapter.getData()) {
            if (info.isSelected()) {
                voucherId = info.getId();
            }
        }
        if (StringUtils.isEmpty(voucherId)) {
            ToastUtils.show("请选择体验券");
        } else {
            mPresenter.payByExperience(courseId, voucherId);
        }

    }
    @Override
    public PhotoContract.Presenter createPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    public void onRequestFinished(boolean success) {
        // A load-more in progress is marked failed only when success is false. The loading
        // indicator is hidden in every case.
        if (adapter.isLoading()) {
            if (!success) {
                adapter.loadMoreFail();
            }
        }
        // Hides the loading indicator whether the request succeeded or failed.
        super.hideLoading();
    }

    @Override
    public String getCurrentPage() {
        if (isRefresh) {
            return "1";
        } else {
            // The page is derived from the item count with integer division. For example, 24 items
            // give 24/12+1 = 3, and 30 items also give 2+1 = 3.
            return ((ListUtils.size(adapter.getData()) / 12) + 1) + "";
        }
    }

    @Override
    public void showPaySuccess(Object result) {
        ToastUtils.show("购买成功");
        EventBusUtils.post(new OrderDetailHolder());
        closePage();

    }

    @Override
    public void showExperienceCoupons(Object couponList) {
        VoucherListInfo voucherListInfo = (VoucherListInfo) couponList;
        if (isRefresh) {
            // A refresh replaces the whole list with the first page.
            adapter.setNewData(voucherListInfo.getList());
        }
        if (isLoadingMore) {
            // A load-more appends the page and clears the loading footer.
            adapter.addData(voucherListInfo.getList());
            adapter.loadMoreComplete();
        }

        // The list ends when it is empty or its size is not a multiple of 12. For example, 30
        // items give 30%12 = 6, so the list ends, while 24 items allow another page.
        if (adapter.getData().size() == 0 || (adapter.getData().size() % 12 != 0)) {
            adapter.loadMoreEnd();
        } else {
            // A full multiple of 12 can still be the end, when a load-more returns no items.
            if (isLoadingMore && voucherListInfo.getList().size() == 0) {
                adapter.loadMoreEnd();
            }
        }
        // Both flags are cleared, so the next load-more sets them afresh.
        isRefresh = false;
        isLoadingMore = false;
        // Displays the empty view's text once data has arrived, so the text does not show before
        // loading.
        emptyView.showText();
    }

    @Override
    public void initListener() {
        // Created here because initData and the other callbacks use adapter.
        mRecyclerView.setAdapter(adapter = new ExperienceAdapter());
        Bundle extras = getIntent().getExtras();
        // courseId is only set when the "id" extra is present.
        if (extras != null && extras.containsKey("id")) {
            courseId = getIntent().getExtras().getString("id");
        }
    }
}
