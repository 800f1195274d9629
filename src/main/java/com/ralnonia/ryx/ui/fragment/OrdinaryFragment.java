/*
 * Shows the user's invite code, experience count and invite count, a four-column grid backed by
 * CourseDetailsShareAdapter, and a link to the promotion rules. User info is read from the
 * application's cache; when none is cached it is fetched and then cached. Share requests and share
 * outcomes arrive as EventBus events, which are handled while the fragment is registered between
 * initData and onDestroy. The fragment creates no MVP presenter, and its one request goes through
 * its own CoursePresenter.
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
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.entity.UserInfo;
import com.ralnonia.ryx.entity.jsonObject.UserJson;
import com.ralnonia.ryx.event.IdRequest;
import com.ralnonia.ryx.event.IndexedRequest;
import com.ralnonia.ryx.presenter.impl.CoursePresenter;
import com.ralnonia.ryx.ui.adapter.CourseDetailsShareAdapter;
import com.ralnonia.ryx.ui.fragment.toast.BaseToastFragment;
import com.ralnonia.ryx.ui.view.TextSpaceView;
import com.ralnonia.ryx.utils.ShareUtils;

import org.greenrobot.eventbus.Subscribe;

//返现圈-普通视图层
public class OrdinaryFragment extends BaseToastFragment {

    @BindView(R.id.rlv_share) RecyclerView mRecyclerView;
    @BindView(R.id.tsv_invite)TextSpaceView mTsvInvite;//邀请码
    @BindView(R.id.tv_expCount)TextView mTvExpCount;
    @BindView(R.id.tv_inviteCount)TextView mTvInviteCount;

    CourseDetailsShareAdapter shareAdapter;
    CoursePresenter userRequest;
    private String ruleCode;
    CourseInfo courseInfo;//课程信息

    @Override
    public void loadData() {
        // With user info cached, the three views are filled at once. Otherwise the info is
        // fetched, stored on the application, read back from there and used to fill the same
        // views.
        UserInfo userInfo=RyxApplication.getInstance().getUserInfo();
        if(userInfo!=null){
            mTsvInvite.setText(userInfo.getIcode());
            mTvExpCount.setText(String.valueOf(userInfo.getExpCount()));
            mTvInviteCount.setText(String.valueOf(userInfo.getInviteCount()));
        }else{
            // The CoursePresenter is created the first time it is needed and reused on later
            // loads.
            if(userRequest==null){
                userRequest=new CoursePresenter();
            }
            userRequest.loadUserInfo(new BaseCallback(this) {
                @Override
                public void onSuccess(Object response) {
                    super.onSuccess(response);
                    // The response must be a UserJson. Its getLoginUsers value becomes the cached
                    // user, so later loads skip the request and share events can read the invite
                    // code.
                    RyxApplication.getInstance().setUserInfo(((UserJson) response).getLoginUsers());
                    UserInfo userInfo=RyxApplication.getInstance().getUserInfo();
                    mTsvInvite.setText(userInfo.getIcode());
                    mTvExpCount.setText(String.valueOf(userInfo.getExpCount()));
                    mTvInviteCount.setText(String.valueOf(userInfo.getInviteCount()));
                }


            });
        }
    }

    @Override
    public void initParams() {
        this.setTitleBarRightText(true, "推广中心", R.color.common_black);
        this.setTitleBarTitle(true, "返回");
    }

    @Override
    public void initData() {
        // onDestroy undoes this registration; without it the two @Subscribe handlers receive
        // nothing.
        registerEventBus();
        this.mRecyclerView.setAdapter(shareAdapter = new CourseDetailsShareAdapter());
    }

    @Override
    public void initListener() {
        this.mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        this.mTsvInvite.setSpacing(20.0F);
    }

    @Subscribe
    public void listenShare(IdRequest request) {

        // Returns without sharing when no user is cached, because both share texts embed the
        // invite code.
        UserInfo userInfo=RyxApplication.getInstance().getUserInfo();
        if(userInfo==null){
            return;
        }
        String shareContent="使用我的邀请码“"+userInfo.getIcode()+"”下载注册知课APP，将有机会免费畅享超值金融系列课程\n";
        String shareTitle="我的邀请码是"+userInfo.getIcode();


        // Ids 0 to 3 pick QQ, WeChat Moments, Weibo or WeChat friends, and any other id is
        // ignored. All four targets get the same title, text and link.
        int id = request.getId();
        switch (id) {
            case 0://QQ
                ShareUtils.shareToQQ(getActivity(), shareTitle, shareContent,"http://www.learning-app.example/");
                break;
            case 1://微信朋友圈
                ShareUtils.shareToWeixinCircle(getActivity(), shareTitle, shareContent,"http://www.learning-app.example/");
                break;
            case 2://微博
                ShareUtils.shareToSina(getActivity(), shareTitle, shareContent,"http://www.learning-app.example/");
                break;
            case 3://微信好友
                ShareUtils.shareToWeixin(getActivity(), shareTitle, shareContent,"http://www.learning-app.example/");
                break;
            default:
        }

    }

    @Subscribe
    public void listenShareResult(IndexedRequest request){
        // Only indexes 2, 3 and 4 produce a toast; every other value is ignored.
        int index = request.getIndex();
        switch (index) {
            case 2://分享成功
                showCustomToast("分享成功");
                break;
            case 3://分享失败
                showCustomToast("分享失败");
                break;
            case 4://分享取消
                showCustomToast("分享取消");
                break;
            default:
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @OnClick(R.id.tv_ord_lookRule)//查看推广规则
    public void onClicklookRule(View view){
        // The rule page address is a fixed prefix, then ruleCode, then ".html".
        String url="http://m.learning-app.example/m/online_"+ruleCode+".html";
        Navigator.getInstance().openLookRule(context,url);
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.fragment_ordinary);
    }

    @Override
    public Presenter createPresenter() {
        // Returning null means this fragment runs without an MVP presenter.
        return null;
    }
}
