/*
 * Shows the promotion screen: the user's balance and invite code, a four-column grid of share
 * targets, and a link to a rules page. The user comes from RyxApplication, or from a
 * CoursePresenter request that stores the fetched user before it fills the views. Share choices
 * arrive as IdRequest events and start the matching ShareUtils call with an invite text, and share
 * outcomes arrive as IndexedRequest events and show a toast. Both subscriptions last from initData
 * until onDestroy.
 */
package com.ralnonia.ryx.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.Presenter;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.event.IdRequest;
import com.ralnonia.ryx.event.IndexedRequest;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.entity.UserInfo;
import com.ralnonia.ryx.entity.jsonObject.UserJson;
import com.ralnonia.ryx.presenter.impl.CoursePresenter;
import com.ralnonia.ryx.ui.adapter.CourseDetailsShareAdapter;
import com.ralnonia.ryx.ui.fragment.toast.BaseToastFragment;
import com.ralnonia.ryx.utils.ShareUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 推广中心
 */
public class ExclusiveFragment extends BaseToastFragment {

    @BindView(R.id.rlv_share)
    RecyclerView mRecyclerView;

    CourseDetailsShareAdapter shareAdapter;

    @BindView(R.id.invite_code)
    TextView mInviteCode;//邀请码
    @BindView(R.id.tv_twomoneys)
    TextView mMoney;//余额

    @Override
    public void loadData() {
        // A cached user fills the views at once; otherwise a request fetches one, and the views
        // are filled only on success.
        final UserInfo userInfo = RyxApplication.getInstance().getUserInfo();
        if (userInfo != null) {
            mMoney.setText(userInfo.getBalance());
            mInviteCode.setText(userInfo.getIcode());
        } else {
            // Created on first need and kept in the field, so later calls reuse one presenter.
            if (userRequest == null) {
                userRequest = new CoursePresenter();
            }
            userRequest.loadUserInfo(new BaseCallback(this) {

                @Override
                public void onSuccess(Object result) {
                    super.onSuccess(result);
                    // Stores the fetched login user first and then reads it back, so later
                    // loadData calls and listenShare find it cached.
                    RyxApplication.getInstance().setUserInfo(((UserJson) result).getLoginUsers());
                    UserInfo user = RyxApplication.getInstance().getUserInfo();
                    mMoney.setText(user.getBalance());
                    mInviteCode.setText(user.getIcode());
                }
            });
        }
    }

    @Override
    public void initParams() {
        setTitleBarRightText(true, "推广中心", R.color.common_black);
        setTitleBarTitle(true, "返回");
    }


    @Override
    public void initData() {
        // Subscribes listenShare and listenShareResult; onDestroy unregisters.
        registerEventBus();
        mRecyclerView.setAdapter(shareAdapter = new CourseDetailsShareAdapter());
    }

    private String ruleId;
    CoursePresenter userRequest;


    CourseInfo courseInfo;

    @Override
    public void initListener() {
        // Four columns, so the share cells wrap to a new row after every fourth one.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
    }

    /**
     * 监听分享回调
     */
    @Subscribe
    public void listenShare(IdRequest request) {
        // With no cached user the share is dropped, and no request is made here.
        UserInfo userInfo = RyxApplication.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        String text = "使用我的邀请码“" + userInfo.getIcode() + "”" + "下载注册示例课堂APP，将有机会免费畅享超值金融系列课程\n";
        // The title reads the code from the text view while the body reads it from the user; the
        // two match once loadData has filled the view.
        String title = "我的邀请码是" + mInviteCode.getText();
        // Branches on a(): 0 goes to QQ, 1 to WeChat moments, 2 to Weibo and 3 to a WeChat friend;
        // any other value does nothing.
        switch (request.a()) {
            case 0://QQ
                ShareUtils.shareToQQ(getActivity(), title, text, "http://www.sample-app.example/");
                break;
            case 1://微信圈
                ShareUtils.shareToWeixinCircle(getActivity(), title, text, "http://www.sample-app.example/");
                break;
            case 2://微博
                ShareUtils.shareToSina(getActivity(), title, text, "http://www.sample-app.example/");
                break;
            case 3://微信好友
                ShareUtils.shareToWeixin(getActivity(), title, text, "http://www.sample-app.example/");
                break;
            default:
                break;
        }
    }

    /**
     * 监听分享回调结果
     */
    @Subscribe
    public void listenShareResult(IndexedRequest requet) {
        // Only 2, 3 and 4 show a toast, for success, failure and cancel; other values are ignored.
        switch (requet.a()) {
            case 2://成功
                showCustomToast("分享成功");
                break;
            case 3://错误
                showCustomToast("分享失败");
                break;
            case 4://取消
                showCustomToast("分享取消");
                break;
            default:
                break;
        }
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances registerEventBus in initData, so no events reach this fragment after it is
        // destroyed.
        unregisterEventBus();
    }


    @OnClick(R.id.tv_exc_lookRule)
    public void onClicklookRule(View v) {
        String url = "http://m.sample-app.example/m/online_" + ruleId + ".html";
        Navigator.getInstance().openExclusive(context, url);
    }


    @Override
    public void initView() {
        setContentLayout(R.layout.fragment_exclusive);

    }
}
