/*
 * Lists VIP cards and turns a chosen card into an order. loadData asks the presenter for the
 * cards, and showVipCards puts them into the adapter that initListener created. buyListen stores
 * the card id, then asks the presenter to save the order, and showCardOrder opens the order detail
 * page. The consult path ends in onActivityResult: it matches REQUEST_CALL and either warns or
 * shows the call dialog.
 */
package com.ralnonia.ryx.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.neo.duan.util.EventBusUtils;
import com.neo.duan.util.ToastUtils;
import com.neo.duan.ui.widget.DividerItemDecoration;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.contract.ScanContract;
import com.ralnonia.ryx.entity.MyVipListInfo;
import com.ralnonia.ryx.entity.jsonObject.OrderJson;
import com.ralnonia.ryx.event.TextHolder;
import com.ralnonia.ryx.presenter2.PermissionPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.VipAdapter;

import org.greenrobot.eventbus.Subscribe;

/**
 * VIP card page. A TextHolder event hands cardId to the presenter, the consult button calls
 * checkCallPermission, and the call dialog is reached through the permission request.
 */
public class BuyVIPActivity extends BaseActivity<ScanContract.Presenter> implements ScanContract.View {

    /**
     * Request code passed to requestPermissions and matched in onActivityResult. Both places must
     * use the same value.
     */
    private static final int REQUEST_CALL = 0;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in initListener. showVipCards dereferences it, so it must exist before cards arrive.
     */
    VipAdapter adapter;

    @Override
    public void loadData() {
        mPresenter.loadVipCards();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_buy_vip);
    }

    @Override
    public void initTitleBar() {
        showColoredTitle(true, "购买VIP卡", R.color.common_black);
        setLeftText(true, "返回");
    }

    @Override
    public void initData() {
        // Registers this activity on the event bus so buyListen receives TextHolder events.
        EventBusUtils.registerSafely(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, OrientationHelper.VERTICAL, R.drawable.line_divider));
    }

    @Override
    public ScanContract.Presenter createPresenter() {
        return new PermissionPresenter(this);
    }

    @Override
    public String getCardId() {
        return cardId;
    }

    @Override
    public void showVipCards(Object result) {
        // The result must be a MyVipListInfo. setNewData replaces any earlier list rather than
        // appending.
        adapter.setNewData(((MyVipListInfo) result).getList());
    }

    /**
     * Null until the first TextHolder event arrives. Each later event overwrites it.
     */
    String cardId;

    @Subscribe
    public void buyListen(TextHolder holder) {
        // cardId is stored before calling the presenter so it can be read back through
        // getCardId.
        cardId = holder.getText();
        mPresenter.saveCardOrder();
    }

    @Override
    public void requestCallPermission() {
        // Requests the call-phone permissions. The outcome comes back through onActivityResult
        // under REQUEST_CALL.
        Navigator.getInstance().requestPermissions(this, REQUEST_CALL, RyxApplication.callPhonePermissions);
    }

    @Override
    public void showPhoneDialog() {
        // Inflated without a parent, because the dialog hosts it as a custom view.
        View dialogView = View.inflate(getApplicationContext(), R.layout.phone_dialog, null);
        TextView mPhone = dialogView.findViewById(R.id.phone_call);
        // The dialog shows the same company_phone string that the positive button dials.
        mPhone.setText(R.string.company_phone);
        new MaterialDialog.Builder(mContext)
                .customView(dialogView, false)
                .positiveText("呼叫").positiveColorRes(R.color.dark_orange)
                .negativeText("取消").negativeColorRes(R.color.black_text)
                .onPositive((dialog, which) -> {
                    // ACTION_CALL dials at once without a confirmation screen and needs the
                    // call-phone permission requested in requestCallPermission.
                    Intent intent = new Intent(Intent.ACTION_CALL,
                            Uri.parse("tel:" + getString(R.string.company_phone)));
                    mContext.startActivity(intent);
                })
                .show();
    }

    @Override
    public void showCardOrder(Object result) {
        OrderJson orderJson = (OrderJson) result;
        // A null order leaves the page as it is and opens nothing.
        if (orderJson != null) {
            Navigator.getInstance().openOrderDetail(mContext, orderJson);
        }
    }

    @Override
    public void initListener() {
        // Assigns the field and attaches the adapter in one step.
        mRecyclerView.setAdapter(adapter = new VipAdapter());
        // Load-more is off, because the whole card list comes from a single loadVipCards call.
        adapter.setEnableLoadMore(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CALL) {
            // Only RESULT_DENIED shows the no-permission toast. Any other code, including RESULT_OK
            // (-1) and RESULT_CANCELED (0), opens the call dialog.
            if (resultCode == PermissionsActivity.RESULT_DENIED) {
                ToastUtils.show("暂无权限使用此功能，请先设置允许权限");
            } else {
                showPhoneDialog();
            }
        }
    }

    @OnClick(R.id.tv_consult)
    public void onConsult() {
        // Only starts the presenter's permission check. The dialog appears later, through this
        // view's callbacks.
        mPresenter.checkCallPermission();
    }
}
