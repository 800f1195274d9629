/*
 * Shows one live course's details and runs what the user can do with it: buy, follow, share, enter
 * the live room or open its replay. initListener reads the course id from the launching intent,
 * and loadData asks the presenter for the detail. showCourseDetail stores the course and the
 * followed and bought flags, then bindCourseInfo redraws the labels and action button from them.
 * loginClick re-reads the same flags when the button is tapped, so both methods must agree on
 * which state means which action. EventBus subscribers react to login, logout, payment, share,
 * follow and restart events by refetching the detail or re-running loginClick.
 */
package com.ralnonia.ryx.ui.activity.direct;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.neo.duan.ui.widget.app.XImageView2;
import com.neo.duan.util.ToastUtils;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.entity.jsonObject.OrderJson;
import com.ralnonia.ryx.entity.jsonObject.VideoCourseDetailJson;
import com.ralnonia.ryx.event.ActiveHolder;
import com.ralnonia.ryx.event.CountHolder;
import com.ralnonia.ryx.event.IdRequest;
import com.ralnonia.ryx.event.IndexedRequest;
import com.ralnonia.ryx.event.OrderDetailHolder;
import com.ralnonia.ryx.event.StatusMessage;
import com.ralnonia.ryx.event.VisibilityHolder;
import com.ralnonia.ryx.contract.CouponContract;
import com.ralnonia.ryx.presenter2.VideoDetailsPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.popupwindow.OfflineCourseoSharePop;
import com.ralnonia.ryx.ui.view.CustomWebView;
import com.ralnonia.ryx.ui.view.ScrollWebView;
import com.ralnonia.ryx.utils.ShareUtils;

import org.greenrobot.eventbus.Subscribe;

public class VideoDetailsActivity extends BaseActivity<CouponContract.Presenter> implements CouponContract.View {
    @BindView(R.id.activity_offline_details)
    View mainView;
    @BindView(R.id.iv_imageview)
    XImageView2 imageViewIv;
    @BindView(R.id.tv_details)
    TextView titleTv;
    @BindView(R.id.tv_content)
    CustomWebView contentTv;
    @BindView(R.id.btn_login)
    Button mBuyFlagBtn;
    @BindView(R.id.tv_price)
    TextView priceTv;
    @BindView(R.id.tv_xs_numberofpeople)
    TextView numberTv;
    @BindView(R.id.data)
    TextView mData;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.iv_collect)
    ImageView mCollectIv;
    @BindView(R.id.swv_content)
    ScrollWebView swv_content;
    @BindView(R.id.pw_login)
    ProgressWheel pw_login;
    @BindView(R.id.status_tv)
    TextView mStatusTv;
    @BindView(R.id.company_tv)
    TextView companyTv;
    @BindView(R.id.ima_point)
    ImageView mPoint;
    @BindView(R.id.tv_zhibo)
    TextView mTvZhibo;
    /**
     * Null until the first detail arrives and again after onDestroy; loginClick and listenShare
     * return early while it is null, so taps before loading do nothing.
     */
    CourseInfo courseInfo;
    /**
     * Taken from the "id" extra; it stays 0 when that extra is missing, and it is also used to
     * build the share link and the replay call.
     */
    private int courseId;
    private String courseTitle;
    private boolean buyExtra;


    /**
     * The whole response is kept so teacherImageUrl can read the teacher after binding.
     */
    VideoCourseDetailJson detailJson;
    /**
     * followed and bought are overwritten by each detail response; followed also changes on
     * follow, unfollow and VisibilityHolder events.
     */
    boolean followed = false;
    /**
     * onActivityResult handles only results that carry this request code.
     */
    private static final int defaultRequestCode = 0;
    /**
     * Created on each share tap; listenShare ignores share events while it is still null.
     */
    OfflineCourseoSharePop sharePop;
    boolean bought = false;
    @Override
    public void initView() {
        setContentView(R.layout.activity_video_details);
    }

    @Override
    public void loadData() {
        mPresenter.getCourseDetail();
    }

    /**
     * Only the first showLoading call reaches the base loading view, so later refetches run
     * without it; loginClick calls super.showLoading directly to get around this.
     */
    boolean firstLoad = true;

    @Override
    public void showLoading() {
        if (firstLoad) {
            super.showLoading();
            firstLoad = false;
        }
    }

    @Override
    public void initTitleBar() {
        setTitleBar(true, "课程详情", R.color.common_black);
        setLeftText(true, "返回");
    }

    /**
     * Redraws the course from courseInfo, bought and the course's finish, replay and live-now
     * flags, and does nothing before the first detail has arrived.
     */
    public void bindCourseInfo() {
        if (courseInfo != null) {
            imageViewIv.setImageUrl(courseInfo.getImageUrl());
            titleTv.setText(courseInfo.getTitle());
            numberTv.setText(String.valueOf(courseInfo.getHits()));
            mData.setText(courseInfo.getData());
            mTime.setText(courseInfo.getTime());
            // The injected style forces tables to full width and body, p and span text to 15px;
            // because the rules are !important, they win over sizes set inline in the course HTML.
            String body = "<style>table{width: 100%  !important;}td{width: 50% !important;}body,p{font-size: 15px !important;line-height: 15px !important;}span{font-size: 15px !important;line-height:15px !important;}p span{font-size: 15px !important;line-height: 15px !important;}</style>" + "<body>" + courseInfo.getContent() + "</body>";
            contentTv.setHtml(body);
            swv_content.setHtml(courseInfo.getContent());

            // Any positive price is shown as the currency sign followed by the price as Java
            // prints it; zero or below shows the free label.
            if (courseInfo.getPrice() > 0) {
                priceTv.setText(String.valueOf("¥" + courseInfo.getPrice()));
            } else {
                priceTv.setText("免费");
            }

            //尚未开始 结束或结束并支持回放
            if (courseInfo.isFinish()) {
                mBuyFlagBtn.setText("回放剪辑中");
                mBuyFlagBtn.setEnabled(true);
                mBuyFlagBtn.setBackground(getResources().getDrawable(R.drawable.selector_common_enable_btn));
                mPoint.setBackgroundResource(R.drawable.point_white);
                mTvZhibo.setText("已结束");

                //支持回放
                if (courseInfo.isReplay()) {
                    mBuyFlagBtn.setBackground(getResources().getDrawable(R.drawable.selector_common_orange_btn));
                    mPoint.setBackgroundResource(R.drawable.point_red);
                    mTvZhibo.setText("直播回放");
                    // A free course counts as bought here, which is the same rule loginClick uses
                    // to let the viewer into the replay.
                    if (bought || courseInfo.getPrice() == 0) {
                        mBuyFlagBtn.setText("观看回放");
                    } else {
                        mBuyFlagBtn.setText("我要购买");
                    }
                }
            }  else {          //非结束课程 未购买
                // An unfinished paid course that has not been bought gets the buy label, is
                // enabled and is marked as not started.
                if (!bought && courseInfo.getPrice() != 0) {
                    mBuyFlagBtn.setText("我要购买");
                    mBuyFlagBtn.setEnabled(true);
                    mPoint.setBackgroundResource(R.drawable.point_white);
                    mTvZhibo.setText("未开始");
                }

                //非结束课程 免费或已购买
                if (bought || courseInfo.getPrice() == 0) {
                    // For a free or bought course, being live now wins and shows the enter-live
                    // label with a red dot.
                    if (courseInfo.isNowCourse()) {//有效期内
                        mBuyFlagBtn.setText("进入直播");
                        mPoint.setBackgroundResource(R.drawable.point_red);
                        mTvZhibo.setText("正在直播");
                    } else if (bought && courseInfo.getPrice() != 0) {
                        mBuyFlagBtn.setText("即将开始");
                        mPoint.setBackgroundResource(R.drawable.point_white);
                        mTvZhibo.setText("未开始");
                    } else {
                        mBuyFlagBtn.setText("即将开始");
                        mBuyFlagBtn.setEnabled(true);
                        mPoint.setBackgroundResource(R.drawable.point_white);
                        mTvZhibo.setText("未开始");
                    }
                } else {
                    // This is reached exactly when the block at the top ran, so the enroll label
                    // replaces its buy label while that block's enabled state, dot and status text
                    // remain.
                    mBuyFlagBtn.setText("我要报名");
                }


            }


        }
    }


    /**
     * Chooses the orange collect icon when followed and the default icon otherwise.
     */
    public void updateCollectIcon() {
        if (followed) {
            mCollectIv.postDelayed(new Runnable() {
                @Override
                public void run() {

                }
            }, 0);
            mCollectIv.setImageResource(R.mipmap.shoucang_org);
        } else {
            mCollectIv.postDelayed(new Runnable() {
                @Override
                public void run() {

                }
            }, 0);
            mCollectIv.setImageResource(R.mipmap.shoucang_01);
        }
    }

    @Override
    public void initData() {
        startLoad();
    }

    /**
     * Presenter callback with the detail response. A null response, or one without a course, only
     * shows a load-failure toast and leaves the screen as it was.
     */
    @Override
    public void showCourseDetail(Object obj) {
        detailJson = (VideoCourseDetailJson) obj;
        if (detailJson != null && detailJson.getCourse() != null) {
            courseInfo = detailJson.getCourse();
            followed = detailJson.isFollow();
            bought = detailJson.isBuyFlag();
            if (detailJson.getTeacher() != null) {
                companyTv.setText(detailJson.getTeacher().getNickname());
            }

            // Finished is checked before live-now, so a course flagged as both gets the
            // already-learned text.
            if (courseInfo.isFinish()) {
                mStatusTv.setText("人  已学习");
            } else if (courseInfo.isNowCourse()) {
                mStatusTv.setText("人  正在学习");
            } else {
                mStatusTv.setText("人  已预约");
            }
            // Both calls read the fields set just above, so they must run after them.
            updateCollectIcon();
            bindCourseInfo();

        } else {
            ToastUtils.show("获取数据失败");
        }
    }

    @Override
    public String getCourseId() {
        // The course id is sent as the string the presenter requests.
        return courseId + "";
    }

    @Override
    public void showAlipayOrder(Object obj) {

    }

    @Override
    public void showTipOrder(Object obj) {

    }

    @Override
    public void showWxPayOrder(Object obj) {

    }

    @Override
    public void showTipResult(Object obj) {

    }

    @OnClick(R.id.iv_collect)
    public void collectClick() {

        // The toast is shown at once, before the presenter answers; the icon changes only when
        // showFollowed or showUnfollowed arrives.
        if (!RyxApplication.getInstance().isLoggedIn()) {
            // Without a login the follow state is left alone and the login screen opens instead.
            Navigator.getInstance().openLogin(mActivity);
        } else {
            if (followed) {
                mPresenter.unfollow();
                showCustomToast("已取消");
            } else {
                mPresenter.follow();
                showCustomToast("已收藏");
            }
        }
    }


    /**
     * Answer to applyCourse from loginClick; a non-null order opens its order detail screen.
     */
    @Override
    public void showApplyOrder(Object obj) {
        OrderJson orderInfo = (OrderJson) obj;
        if (orderInfo != null) {
            Navigator.getInstance().openOrderDetail(mActivity, orderInfo);
        }
    }

    /**
     * The presenter's confirmation is what actually sets followed and the icon; the tap in
     * collectClick only shows a toast.
     */
    @Override
    public void showFollowed(Object obj) {
        followed = true;
        updateCollectIcon();
    }

    @Override
    public void showUnfollowed(Object obj) {
        followed = false;
        updateCollectIcon();
    }

    /**
     * Reads the course id, title and buy flag from the intent; without an "id" extra it calls
     * onInvalidIntent and then carries on with the default values.
     */
    @Override
    public void initListener() {
        Intent intent = getIntent();
        if(intent.getExtras() != null && intent.getExtras().containsKey("id")) {
            courseId = intent.getExtras().getInt("id");
            courseTitle = intent.getExtras().getString("title");
            buyExtra = intent.getExtras().getBoolean("buy", false);
        } else {
            onInvalidIntent();
        }

        // The intent title is shown until bindCourseInfo overwrites it with the course title.
        titleTv.setText(courseTitle);

        // After each page load, JavaScript measures the page body height and passes it to resize
        // through the "App" bridge registered below.
        contentTv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                contentTv.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
            }
        });
        // Exposes this activity to the page as App; only methods marked @JavascriptInterface, here
        // resize, can be called from the page.
        contentTv.addJavascriptInterface(this, "App");
    }

    @Override
    public CouponContract.Presenter createPresenter() {
        return new VideoDetailsPresenter(this);
    }


    /**
     * Follow state pushed over EventBus, where getVisible carries the new followed value; null
     * events are ignored.
     */
    @Subscribe
    public void listenCollect(VisibilityHolder info) {
        if (info != null) {
            followed = info.getVisible();
            updateCollectIcon();
        }
    }

    /**
     * A share choice is handled only when this screen has opened the popup. The popup is dismissed
     * first, and a missing course shows an error toast instead of sharing.
     */
    @Subscribe
    public void listenShare(IdRequest info) {
        if (sharePop == null) {
            return;
        }
        sharePop.dismiss();
        if (courseInfo == null) {
            ToastUtils.show("数据加载错误，请重新进入再试");
            return;
        }

        String desc = courseInfo.getDescr();
        String title = courseInfo.getTitle();
        //视屏课程网页地址
        String url = "http://m.courses.example/m/video_" + courseId + ".html";
        // Types 0 to 3 each pick one share target; any other type shares nothing.
        switch (info.getType()) {
            case 0:
                ShareUtils.shareToWeixin(this, title, desc, url);
                break;
            case 1:
                ShareUtils.shareToWeixinCircle(this, title, desc, url);
                break;
            case 2:
                ShareUtils.shareToQQ(this, title, desc, url);
                break;
            case 3:
                ShareUtils.shareToSina(this, title, desc, url);
                break;
            default:
                break;
        }
    }

    /**
     * Toasts only while this activity is the current one. Results 2, 3 and 4 show the success,
     * failure and cancel toasts, and any other result is silent.
     */
    @Subscribe
    public void listenShareResult(IndexedRequest info) {
        if (RyxApplication.getInstance().getCurrentActivity() instanceof VideoDetailsActivity) {
            switch (info.getResult()) {
                case 2:
                    showCustomToast("分享成功");
                    break;
                case 3:
                    showCustomToast("分享失败");
                    break;
                case 4:
                    showCustomToast("分享取消");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs the action shown on the main button, choosing with the same flags as bindCourseInfo. A
     * paid course that is not bought goes to ordering, or to login first. A course that has not
     * ended enters the live room, and a finished replayable course that is free or bought opens
     * the replay. Anything else shows a toast or does nothing. It is also re-entered from the
     * login, logout and restart events.
     */
    @OnClick(R.id.btn_login)
    public void loginClick() {
        if (courseInfo == null) {
            return;
        }
        if (!bought && (courseInfo.getPrice() != 0)) {//未购买进入购买界面
            if (RyxApplication.getInstance().isLoggedIn()) {
                // This calls the base showLoading directly, because this class's own override
                // shows nothing after the first load.
                super.showLoading();
                mPresenter.applyCourse();
            } else {
                Navigator.getInstance().openLogin(mActivity);
            }
        } else {
            if (courseInfo.isNotEndCourse()) {//登录后进入直播界面
                // The button is hidden and the spinner shown until a login callback restores them,
                // so the button cannot be tapped again during a login.
                mBuyFlagBtn.setVisibility(View.GONE);
                pw_login.setVisibility(View.VISIBLE);
                //userID 写死
                LoginInfo loginInfo = new LoginInfo();
                loginInfo.setUserId("YOUR_CC_USER_ID");
                loginInfo.setRoomId(courseInfo.getGetRtmp());
                loginInfo.setViewerToken("123");
                // The listener is registered before startLogin, so the login result has a handler
                // when it arrives.
                if (!RyxApplication.getInstance().isLoggedIn()) {
                    loginInfo.setViewerName("未登录用户");
                    DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
                        @Override
                        public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                            // 该接口是登录成功后的回调通知，从这里进入播放页面
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A template pdfView of "1" opens the player with the document
                                    // view; any other value, including null, opens the plain
                                    // player.
                                    if ("1".equals(DWLive.getInstance().getTemplateInfo().getPdfView())) {
                                        Navigator.getInstance().openPcLivePlayDoc(mActivity, courseInfo.getId(),teacherImageUrl());
                                    } else {
                                        Navigator.getInstance().openPcLivePlay(mActivity, courseInfo.getId(),teacherImageUrl());
                                    }
                                    mBuyFlagBtn.setVisibility(View.VISIBLE);
                                    pw_login.setVisibility(View.GONE);
                                }
                            });
                        }

                        @Override
                        public void onException(DWLiveException e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show("直播还未开始");
                                    mBuyFlagBtn.setVisibility(View.VISIBLE);
                                    pw_login.setVisibility(View.GONE);
                                }
                            });

                        }
                    }, loginInfo);

                    DWLive.getInstance().startLogin();
                } else {
                    // Logged-in viewers use their user id as the viewer name and see the SDK's own
                    // error message; anonymous viewers get a fixed name and a fixed message.
                    loginInfo.setViewerName(RyxApplication.getInstance().getLoginUserId());
                    DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
                        @Override
                        public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                            // 该接口是登录成功后的回调通知，从这里进入播放页面
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if ("1".equals(DWLive.getInstance().getTemplateInfo().getPdfView())) {
                                        Navigator.getInstance().openPcLivePlayDoc(mActivity, courseInfo.getId(),teacherImageUrl());
                                    } else {
                                        Navigator.getInstance().openPcLivePlay(mActivity, courseInfo.getId(),teacherImageUrl());
                                    }
                                    mBuyFlagBtn.setVisibility(View.VISIBLE);
                                    pw_login.setVisibility(View.GONE);
                                }
                            });
                        }

                        @Override
                        public void onException(DWLiveException e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(e.getMessage());
                                    mBuyFlagBtn.setVisibility(View.VISIBLE);
                                    pw_login.setVisibility(View.GONE);
                                }
                            });

                        }
                    }, loginInfo);
                    DWLive.getInstance().startLogin();
                }


            } else {
            // A finished course opens the replay only when it is replayable and either bought or
            // free; otherwise the tap does nothing.
            if (courseInfo.isFinish()) {    //已完结课程 支持回放播放
                if(courseInfo.isReplay() ){
                    if( bought || (courseInfo.getPrice() == 0) ){
                        // getVid must hold a decimal integer, because Integer.parseInt throws
                        // NumberFormatException on anything else.
                        Navigator.getInstance().openCourseDetailsFromDirect(mActivity,Integer.parseInt(courseInfo.getVid()),bought,followed,courseId+"");
                    }
                }

            } else {
                    // Reached when the course is neither flagged as not ended nor as finished.
                    ToastUtils.show("课程还未开始");
                }
            }
        }

    }

    /**
     * After a login attempt the detail is fetched again to pick up the bought and follow state; on
     * success the button action runs at once.
     */
    @Subscribe
    public void loginResult(StatusMessage status) {
        mPresenter.getCourseDetail();
        if (status.getSuccess()) {
            loginClick();
        }
    }

    /**
     * For request code 0, result code 1 only shows a toast; any other result code opens the phone
     * dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == defaultRequestCode) {
            if (resultCode == 1) {
                ToastUtils.show("暂无权限使用此功能，请先设置允许权限");
            } else {
                showPhoneDialog();
            }
        }
    }


    /**
     * A new popup is built on every tap and kept in sharePop so listenShare can dismiss it.
     */
    @OnClick(R.id.bn_screen_right)
    public void onClickshare(View view) {
        sharePop = new OfflineCourseoSharePop(mActivity);
        sharePop.showAtBottom(mainView);
    }


    /**
     * Clearing courseInfo makes later handlers that check it return early; the live SDK instance
     * is released as well.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cleanUp();
        courseInfo = null;
        DWLive.getInstance().onDestroy();
    }

    /**
     * Any non-null ActiveHolder event runs the button action again with the current flags.
     */
    @Subscribe
    public void onLogout(ActiveHolder info) {
        if (info != null) {
            loginClick();
        }
    }

    /**
     * Fetches the detail again and, for a replayable course, opens the replay with bought passed
     * as true instead of the stored flag.
     */
    @Subscribe
    public void payResult(OrderDetailHolder order) {
        mPresenter.getCourseDetail();
        if (courseInfo.isReplay()) {
            Navigator.getInstance().openCourseDetailsFromDirect(mActivity, Integer.parseInt(courseInfo.getVid()), true,followed,courseId+"");
        }
    }

    /**
     * Shows the course phone number in a dialog; tapping the number sends a call intent for that
     * number.
     */
    @Override
    public void showPhoneDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        /**
         * 设置内容区域为自定义View
         */
        View dialogView = View.inflate(getApplicationContext(), R.layout.phone_dialog, null);
        builder.setView(dialogView);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        ImageView mDialogimage = (ImageView) dialogView.findViewById(R.id.dialog_ima);
        mDialogimage.setBackgroundResource(R.mipmap.neixun_phone);
        TextView phone_call = (TextView) dialogView.findViewById(R.id.phone_call);
        phone_call.setText(courseInfo.getPhone());
        phone_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent myIntentDial = new Intent("android.intent.action.CALL", Uri.parse("tel:" + courseInfo.getPhone()));
                mActivity.startActivity(myIntentDial);
            }
        });
    }

    /**
     * Called from page JavaScript with the height in CSS pixels. Bridge calls run off the UI
     * thread, so the layout change is posted there. For example, height 500 on a density 3.0
     * screen sets the view to 1500 px tall at full screen width.
     */
    @JavascriptInterface
    public void resize(final float height) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                contentTv.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, (int) (height * getResources().getDisplayMetrics().density)));
            }
        });
    }

    /**
     * Returns null until a detail with a teacher has arrived; the value is passed to both live
     * player screens.
     */
    private String teacherImageUrl() {
        return detailJson != null && detailJson.getTeacher() != null ? detailJson.getTeacher().getImageUrl() : null;
    }

    /**
     * A CountHolder event restarts live entry by running the button action again.
     */
    @Subscribe
    public void restartPcLivePlay(CountHolder countHolder) {
        loginClick();
    }

}
