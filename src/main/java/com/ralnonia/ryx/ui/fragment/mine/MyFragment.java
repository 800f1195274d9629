/*
 * Drives the user's personal page. It switches between the logged-in and not-logged-in layouts,
 * fills name, balance and portrait from the application's cached UserInfo, and opens other screens
 * through Navigator from the menu rows. onResume and each ActiveHolder event on the event bus run
 * onBackClicked. That method reads the login state from RyxApplication and, when logged in,
 * refreshes the user through CoursePresenter.loadUserInfo. A refreshed user is written back to
 * RyxApplication, while a response without a user logs out and re-runs onBackClicked. The request
 * presenters are created on first use and destroyed in onDestroy when present.
 */
package com.ralnonia.ryx.ui.fragment.mine;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.ui.widget.GridDividerDecoration;
import com.neo.duan.ui.widget.app.CommonTitleBarView;
import com.neo.duan.ui.widget.app.XImageView2;
import com.neo.duan.util.StringUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.contract.ContentContract;
import com.ralnonia.ryx.entity.MyVipListInfo;
import com.ralnonia.ryx.entity.UserInfo;
import com.ralnonia.ryx.entity.jsonObject.UserJson;
import com.ralnonia.ryx.event.ActiveHolder;
import com.ralnonia.ryx.presenter.impl.CoursePresenter;
import com.ralnonia.ryx.presenter.impl.RankPresenter;
import com.ralnonia.ryx.presenter.impl.VipOrderPresenter;
import com.ralnonia.ryx.presenter2.MinePresenter;
import com.ralnonia.ryx.ui.adapter.Myadapter;
import com.ralnonia.ryx.ui.fragment.toast.BaseToastFragment;
import com.ralnonia.ryx.ui.popupwindow.ContactPopup;

import org.greenrobot.eventbus.Subscribe;

public class MyFragment extends BaseToastFragment<ContentContract.Presenter> implements ContentContract.View {

    @BindView(R.id.rl_login)
    RelativeLayout mLoginRl;
    @BindView(R.id.rl_not_logged)
    RelativeLayout mNotLoginRl;
    @BindView(R.id.tv_username)
    TextView mUsernameTv;
    @BindView(R.id.tv_balance)
    TextView mBalanceTv;
    @BindView(R.id.iv_portrait2)
    XImageView2 mHeadImg;
    @BindView(R.id.charge)
    TextView mtvcharge;
    @BindView(R.id.view_main)
    View mainView;
    @BindView(R.id.rlv_share)
    RecyclerView mRecyclerView;
    @BindView(R.id.fuwuxieyi_tv)
    TextView mTvFuWuXieYi;
    @BindView(R.id.yinsizhengce_tv)
    TextView mTvYinSiZhengCe;
    /**
     * Created lazily by loadUserInfo and reused by later calls.
     */
    private CoursePresenter userRequest;
    /**
     * Last UserInfo taken from RyxApplication or the server; null until onBackClicked or
     * loadUserInfo sets it.
     */
    UserInfo userInfo;
    private RankPresenter dataRequest;
    ContactPopup headerView;
    private VipOrderPresenter vipRequest;

    @Override
    public String getContentDate() {
        return headerView.getNameView().getText();
    }

    @Override
    public String getContentSource() {
        // Requires userInfo to be non-null.
        return userInfo.getId();
    }

    @Override
    public String getContentBody() {
        // Returns an empty string when the popup has no edit text.
        if (null != headerView.getEditText()) {
            return headerView.getEditText().getText().toString();
        } else {
            return "";
        }
    }

    @Override
    public String getContentTitle() {
        return headerView.getMobileView().getText();
    }

    @Override
    public void showContent(Object object) {
        // Fills the popup's name and mobile views from userInfo and ignores the passed object.
        headerView.getNameView().setVisibility(View.VISIBLE);
        headerView.getNameView().setText(userInfo.getUsername());
        headerView.getMobileView().setVisibility(View.VISIBLE);
        headerView.getMobileView().setText(userInfo.getMobile());
    }

    @Override
    public void initParams() {
        setTitleBarRightText(true, "我的", R.color.common_black);
        setTitleBarBackVisible(false);
        setTitleBarCenterText(true, "设置", R.color.common_black);
        setNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onNavRightClick() {
                Navigator.getInstance().openSetup(context);
            }

        });
    }


    public void onBackClicked() {
        // Runs on resume and on login or logout events, so the visible layout follows
        // RyxApplication's current login state.
        if (RyxApplication.getInstance().isLoggedIn()) {
            mNotLoginRl.setVisibility(View.GONE);
            mLoginRl.setVisibility(View.VISIBLE);

            userInfo = RyxApplication.getInstance().getUserInfo();
            // The charge entry is visible only to a user whose isExclusive is true; a null user
            // hides it.
            if (userInfo != null && userInfo.isExclusive()) {
                mtvcharge.setVisibility(View.VISIBLE);
            } else {
                mtvcharge.setVisibility(View.GONE);
            }

            // isLoggedIn was already checked above, so this branch depends only on whether the
            // cached user is null. In that case showUserInfo is skipped, because it dereferences
            // userInfo, and only a fresh load runs.
            if (RyxApplication.getInstance().isLoggedIn() && RyxApplication.getInstance().getUserInfo() == null) {
                //用户已登录且用户信息为null(特殊情况)，重新请求用户信息
                loadUserInfo();
            } else {
                // Shows the cached values first, then refreshes them from the server.
                showUserInfo();
                loadUserInfo();
            }
        } else {
            //显示未登录页面
            mNotLoginRl.setVisibility(View.VISIBLE);
            mLoginRl.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

        // Paired with unregisterEventBus in onDestroy; without it onLogout never receives
        // ActiveHolder events.
        registerEventBus();
    }

    /**
     * Left empty, so the user-info refresh on each resume shows no loading indicator. onClickvip
     * calls super.showLoading to get the base indicator instead.
     */
    @Override
    public void showLoading() {

    }

    /**
     * 监听登录/退出
     */
    @Subscribe
    public void onLogout(ActiveHolder event) {

        // Any non-null ActiveHolder event, whether login or logout, re-evaluates the page.
        if (event != null) {
            onBackClicked();
        }
    }


    public void showUserInfo() {
        // Expects the cached user to be non-null. Both callers reach this only after checking the
        // user or storing a fresh one.
        userInfo = RyxApplication.getInstance().getUserInfo();
        mBalanceTv.setTypeface(Typeface.MONOSPACE);
        mBalanceTv.setText(userInfo.getBalance());
        mUsernameTv.setText(userInfo.getUsername());
        // An empty portrait path falls back to the bundled default head image.
        if (!StringUtils.isEmpty(userInfo.getPath())) {
            mHeadImg.setImageUrl(userInfo.getPath());
        } else {
            mHeadImg.setImageResource(R.mipmap.ic_default_head);
        }
    }

    public void loadUserInfo() {
        if (userRequest == null) {
            userRequest = new CoursePresenter();
        }
        // Calls this class's own showLoading, which does nothing.
        showLoading();
        userRequest.loadUserInfo(new BaseCallback(this) {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                UserJson userJson = (UserJson) object;
                UserInfo user = userJson.getLoginUsers();
                // A response without a logged-in user is treated as an ended session. The app logs
                // out, onBackClicked redraws the page for the new state, and the cached userInfo
                // is not overwritten.
                if (user == null) {
                    //user为null，执行退出登录操作
                    RyxApplication.getInstance().logout();
                    onBackClicked();
                    return;
                }
                userInfo = user;
                // Stores the fresh user in RyxApplication, so the next onBackClicked sees it.
                RyxApplication.getInstance().setUserInfo(userInfo);
                showUserInfo();
            }
        });
    }

    @Override
    public ContentContract.Presenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        onBackClicked();
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.fragment_my);
    }

    @Override
    public void initListener() {
        // Four-column grid for the menu items; its adapter is set later in loadData.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        mRecyclerView.addItemDecoration(new GridDividerDecoration(context, R.drawable.line_divider));
        mTvFuWuXieYi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two agreement links differ only in the index passed to openProtocol, 0 or 1.
                Navigator.getInstance().openProtocol(context, 0);
            }
        });
        mTvYinSiZhengCe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.getInstance().openProtocol(context, 1);
            }
        });
    }

    @OnClick(R.id.charge)
    public void chargeClick() {
        Navigator.getInstance().openChargeActivity(context);
    }

    @OnClick(R.id.rl_not_logged)
    public void onClickLogin() {
        Navigator.getInstance().openLogin(context);
    }

    @OnClick(R.id.rl_register)
    public void onClickregister() {
        Navigator.getInstance().openRegister(context);
    }

    //我的订单
    @OnClick(R.id.rl_dingdan)
    public void onClickdingdan(View view) {
        Navigator.getInstance().openOrders(context);
    }

    //VIP会员
    @OnClick(R.id.rl_vip)
    public void onClickvip() {
        // Logged-out users are sent to login. Logged-in users first fetch their VIP orders to
        // choose which screen to open.
        if (RyxApplication.getInstance().isLoggedIn()) {
            if (vipRequest == null) {
                vipRequest = new VipOrderPresenter();
            }
            super.showLoading();
            vipRequest.loadVipOrders(new BaseCallback(this) {
                @Override
                public void onSuccess(Object object) {
                    super.onSuccess(object);
                    MyVipListInfo getvipList = ( MyVipListInfo) object;
                    // With no VIP orders the buy page opens; with any existing order the user's
                    // VIP page opens.
                    if (getvipList.getList().size() == 0) {
                        Navigator.getInstance().openBuyVip(context);
                    } else {
                        Navigator.getInstance().openMyVip(context);
                    }
                }
            });

        } else {
            Navigator.getInstance().openLogin(context);
        }

    }

    //消息
    @OnClick(R.id.rl_xiaoxi)
    public void onClickxiaoxi(View view) {
        Navigator.getInstance().openInformation(context);
    }

    //代金券
    @OnClick(R.id.rl_daijinjuan)
    public void onClickdaijinjuan() {
        Navigator.getInstance().openVoucherViaInterceptor(context);
    }

    //推广
    @OnClick(R.id.rl_tuiguang)
    public void onClicktuiguang(View view) {
        Navigator.getInstance().openSpread(context);
    }

    @OnClick(R.id.rl_bangzhu)
    public void onClickbangzhu(View view) {
        if (RyxApplication.getInstance().isLoggedIn()) {
            // When logged in but without cached user info, the tap does nothing, because feedback
            // needs the id, name and mobile.
            if (userInfo == null) {
                return;
            }
            String userId = userInfo.getId();
            String userName = userInfo.getUsername();
            String mobile = userInfo.getMobile();
            Navigator.getInstance().openFeedBack(getActivity(), userId, userName, mobile);
        } else {
            Navigator.getInstance().openLogin(context);
        }
    }

    //我们
    @OnClick(R.id.rl_women)
    public void onClickwomen(View view) {
        Navigator.getInstance().openAboutUs(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Balances registerEventBus in initData; each presenter is destroyed only if it was
        // created.
        unregisterEventBus();
        if (userRequest != null) {
            userRequest.onDestroy();
        }
        if (dataRequest != null) {
            dataRequest.onDestroy();
        }
        if (vipRequest != null) {
            vipRequest.onDestroy();
        }
    }

    @Override
    public String getType() {
        // Fixed type string that this view reports through ContentContract.
        return "3";
    }


    @Override
    public void loadData() {
        // Sets a new Myadapter each time loadData runs, replacing any earlier one.
        mRecyclerView.setAdapter(new Myadapter());
    }
}
