/*
 * Shows one offline course's detail, driven by an OrderContract presenter. initView reads the
 * course id from the intent. showCourseDetail stores the returned course with its follow and
 * purchase flags, then redraws the collect icon and binds the text, price, HTML content and action
 * button. The action button and the collect icon pass through login checks to presenter calls,
 * whose answers come back through showApplyOrder, showFollowed and showUnfollowed. Calling starts
 * with presenter.checkCallPermission; the permission screen's result reaches onActivityResult,
 * which opens the phone dialog. EventBus events trigger sharing, share-result toasts and a reload
 * after a purchase.
 */
package com.ralnonia.ryx.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.neo.duan.ui.widget.app.XImageView2;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.contract.OrderContract;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.entity.jsonObject.OnlineCourseDetailJson;
import com.ralnonia.ryx.entity.jsonObject.OrderJson;
import com.ralnonia.ryx.event.IdRequest;
import com.ralnonia.ryx.event.IndexedRequest;
import com.ralnonia.ryx.event.OrderDetailHolder;
import com.ralnonia.ryx.presenter2.OrderPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.popupwindow.OfflineCourseoSharePop;
import com.ralnonia.ryx.ui.view.CustomWebView;
import com.ralnonia.ryx.ui.view.ScrollWebView;

import org.greenrobot.eventbus.Subscribe;

/**
 * Course detail screen for an offline course: showCourseDetail gets the course detail,
 * showApplyOrder gets a sign-up order, showFollowed and showUnfollowed set the collect state,
 * requestCallPermission asks for the call permission, and showPhoneDialog opens the call dialog.
 */
public class OfflineDetailsActivity  extends BaseActivity<OrderContract.Presenter>
        implements OrderContract.View {
    @BindView(R.id.activity_offline_details)
    View mainView;
    @BindView(R.id.iv_imageview)
    XImageView2 imageViewIv;
    @BindView(R.id.tv_details)
    TextView titleTv;

    @BindView(R.id.tv_price_tip)
    TextView tv_price_tip;

    @BindView(R.id.tv_price)
    TextView priceTv;
    @BindView(R.id.tv_address)
    TextView addressTv;
    @BindView(R.id.tv_call)
    TextView callTv;
    @BindView(R.id.tv_master)
    TextView masterTv;
    @BindView(R.id.tv_duration)
    TextView durationTv;
    @BindView(R.id.tv_content)
    CustomWebView contentTv;
    @BindView(R.id.swv_content)
    ScrollWebView swv_content;
    @BindView(R.id.btn_login)
    Button mBuyFlagBtn;
    @BindView(R.id.iv_collect)
    ImageView mCollectIv;

    /**
     * Null until the first successful showCourseDetail; loginClick, offlinecall and listenShare
     * all return early while it is null.
     */
    CourseInfo courseInfo;
    /**
     * Taken from the server answer in showCourseDetail, and flipped afterwards by showFollowed and
     * showUnfollowed.
     */
    boolean isFollow = false;
    /**
     * Comes from the server answer; when true the button reads as already signed up and a click
     * does nothing.
     */
    boolean isBuyFlag = false;
    /**
     * Lets only the first showLoading call show the spinner.
     */
    boolean isFirstLoad = true;
    /**
     * Stays 0 when the intent has no "id", because initView then closes the page instead of
     * setting it.
     */
    private int courseId;

    /**
     * Set to true by bindCourseInfo when the price is not positive; it makes the button start a
     * call instead of an application.
     */
    boolean isFree=false;

    @Override
    public void dismissLoading() {
        // Each dismissLoading call asks the presenter for the course detail again.
        presenter.getCourseDetail();
    }

    @Override
    public void showLoading() {
        // Later showLoading calls are ignored, so reloads run without a spinner; loginClick calls
        // super.showLoading to show one anyway.
        if (isFirstLoad)
        {
            super.showLoading();
            isFirstLoad = false;
        }
    }

    @Override
    public void initToolbar() {
        setToolbarTitle(true, "课程详情", R.color.common_black);
        setToolbarBack(true, "返回");
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_offline_details);
    }

    public void bindCourseInfo(){
        if (courseInfo != null) {
            imageViewIv.setImageUrl(courseInfo.getImageUrl());
            titleTv.setText(courseInfo.getTitle());
            addressTv.setText(courseInfo.getLocation());
            durationTv.setText(courseInfo.getFullDurationString());
            // The style block forces tables to full width, cells to half width, and text to 40px
            // with an 80px line height; !important makes it override inline styles in the course
            // content.
            String html = "<style>table{width: 100% !important;}td{width: 50% !important;}body,p{font-size: 40px !important;line-height: 80px !important;}span{font-size: 40px !important;line-height:80px !important;}p span{font-size: 40px !important;line-height: 80px !important;}</style><body>" + courseInfo.getContent() + "</body>";
            contentTv.setHtml(html);
            // The ScrollWebView gets the raw content without the injected style.
            swv_content.setHtml(courseInfo.getContent());
            // A copyprice of 199 shows "199" with the price tip visible. A copyprice of 0 or less
            // hides the tip, shows the free label and marks the course as free.
            if(courseInfo.getCopyprice() > 0){
                tv_price_tip.setVisibility(View.VISIBLE);
                priceTv.setText(String.valueOf("" + courseInfo.getCopyprice()));
            } else {
                isFree = true;
                tv_price_tip.setVisibility(View.GONE);
                priceTv.setText("免费");
            }

            // Label precedence: when isStart is true the button reads ended and is disabled.
            // Otherwise it reads signed up if bought, consult if free, and sign up if not; a free
            // course that is not bought shows consult.
            if(courseInfo.isStart()){
                mBuyFlagBtn.setText("已结束");
                mBuyFlagBtn.setEnabled(false);
                mBuyFlagBtn.setBackground(getResources().getDrawable(R.drawable.selector_common_enable_btn));
            } else {
                if(isBuyFlag){
                    mBuyFlagBtn.setText("已报名");
                } else {
                    if(isFree){
                        mBuyFlagBtn.setText("咨询");
                    } else {
                        mBuyFlagBtn.setText("我要报名");
                    }
                }
            }

        }
    }

    /**
     * Picks shoucang_org when followed and shoucang_01 when not; it reads only isFollow, so set
     * the flag before calling.
     */
    public void updateCollectIcon(){
        if (isFollow) {
            mCollectIv.postDelayed(new Runnable() {

                public void run() {
                }
            }, 0);

            mCollectIv.setImageResource(R.mipmap.shoucang_org);
        } else {
            mCollectIv.postDelayed(new Runnable() {
                public void run() {
                }
            }, 0);
            mCollectIv.setImageResource(R.mipmap.shoucang_01);
        }
    }


    @Override
    public void initData() {
        requestData();
    }

    @Override
    public OrderContract.Presenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void showCourseDetail(Object data) {
        // A null answer or one without a course shows the load-failure toast and keeps the
        // previous state.
        OnlineCourseDetailJson json = (OnlineCourseDetailJson) data;
        if (json != null && json.getCourse()!= null) {
            courseInfo = json.getCourse();
            isFollow = json.isFollow();
            isBuyFlag = json.isBuyFlag();
            masterTv.setText(json.getTeacher().getNickname());
            // The flags are assigned before these two calls so the icon and button label use the
            // new values.
            updateCollectIcon();
            bindCourseInfo();
        } else {
            ToastUtils.show("获取数据失败");
        }
    }

    @Override
    public String getCourseId() {
        // Gives courseId as a decimal string, so an id of 42 becomes "42".
        return "" + courseId;
    }



    @Subscribe
    public void buySuccess(OrderDetailHolder holder){
        // After a purchase event the detail is reloaded, so isBuyFlag and the button label reflect
        // the new order.
        presenter.getCourseDetail();
    }

    @Override
    public void showApplyOrder(Object data) {
        OrderJson orderDetailJson = (OrderJson) data;
        // A null order is ignored; otherwise the order detail screen opens for it.
        if (orderDetailJson != null) {
            Navigator.getInstance().openOrderDetail(context, orderDetailJson);
        }
    }

    @Override
    public void showFollowed(Object data) {
        // The flag follows the presenter's answer, not the click; data is not used.
        isFollow = true;
        updateCollectIcon();
    }

    @Override
    public void showUnfollowed(Object data) {
        isFollow = false;
        updateCollectIcon();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Without extras or an "id" key the page closes, and courseId keeps its default of 0.
        if (intent.getExtras() == null || !intent.getExtras().containsKey("id")) {
            closePage();
        } else {
            courseId = intent.getExtras().getInt("id");
            // The optional "url" extra shows a picture before the detail arrives; bindCourseInfo
            // later replaces it with the course image.
            String picUrl = intent.getExtras().getString("url");
            if (!TextUtils.isEmpty(picUrl)) {
                imageViewIv.setImageUrl(picUrl);
            }
        }
    }

    /**
     * Replaced by a new popup on each share tap, and dismissed when a share event arrives.
     */
    OfflineCourseoSharePop sharePop;

    @Subscribe
    public void listenShare(final IdRequest idRequest){
        // The popup is dismissed first, so it also closes when the data is missing.
        sharePop.dismiss();
        if (courseInfo == null){
            ToastUtils.show("数据加载失败，请重新进入再试");
            return;
        }
        String desc = courseInfo.getDescr();
        String title = courseInfo.getTitle();
        // The share link is built from courseId; an id of 42 gives the page offline_42.html.
        String url = "http://m.training.example/m/offline_" + courseId + ".html";

        // 0 is WeChat, 1 is WeChat Moments, 2 is QQ, 3 is Sina. Any other type does nothing.
        switch (idRequest.getType())
        {
            case 0:
                com.ralnonia.ryx.utils.ShareUtils.shareToWeixin(OfflineDetailsActivity.this, title, desc, url);
                break;
            case 1:
                com.ralnonia.ryx.utils.ShareUtils.shareToWeixinCircle(OfflineDetailsActivity.this, title, desc, url);
                break;
            case 2:
                com.ralnonia.ryx.utils.ShareUtils.shareToQQ(OfflineDetailsActivity.this, title, desc, url);
                break;
            case 3:
                com.ralnonia.ryx.utils.ShareUtils.shareToSina(OfflineDetailsActivity.this, title, desc, url);
                break;
        }
    }

    @Subscribe
    public void listenShareResult(IndexedRequest indexedRequest){
        // 2 toasts success, 3 failure and 4 cancellation; any other type shows nothing.
        switch (indexedRequest.getType()){
            case 2:
                showToast("分享成功");
                break;
            case 3:
                showToast("分享失败");
                break;
            case 4:
                showToast("分享取消");
                break;
        }
    }

    @OnClick(R.id.btn_login)
    public void loginClick() {
        // Before the data loads, or when isStart marks the course, a click does nothing.
        if (courseInfo == null || courseInfo.isStart()) {
            return;
        }
        else {
            // Free courses go straight to calling before the login check, so consulting needs no
            // login. Paid courses need a login, and already-bought ones do nothing.
            if(isFree){
                offlinecall();
            }else if (!RyxApplication.getInstance().isLoggedIn()) {
                Navigator.getInstance().openLogin(context);
            }else if(!isBuyFlag){
                // super.showLoading skips the first-load guard so the spinner shows during the
                // application; the resulting order arrives in showApplyOrder.
                super.showLoading();
                presenter.applyCourse();
             }

        }
    }

    /**
     * The toast is shown before the presenter answers. showFollowed or showUnfollowed then sets
     * the real icon.
     */
    @OnClick(R.id.iv_collect)
    public void collectClick() {
        if (!RyxApplication.getInstance().isLoggedIn()) {
            Navigator.getInstance().openLogin(context);
        }
        else if (isFollow) {
            presenter.unfollow();
            showToast("已取消");
        }
        else {
            presenter.follow();
            showToast("已收藏");
        }
    }



    /**
     * Request code 0 matches REQUEST_CODE, which onActivityResult checks to recognise the
     * permission screen's answer.
     */
    @Override
    public void requestCallPermission() {
        // ask for the call permission before dialing
        Navigator.getInstance().requestPermissions(this,0,RyxApplication.callPhonePermissions);
    }

    private static final int REQUEST_CODE = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 在这里处理权限回传
        if (requestCode == REQUEST_CODE) {
            // Any result other than RESULT_DENIED opens the dialog, including RESULT_CANCEL, which
            // PermissionsActivity returns when the permission is held.
            if (resultCode == PermissionsActivity.RESULT_DENIED) {
                ToastUtils.show("暂无权限使用此功能，请先设置允许权限");
            }
            else {
                showPhoneDialog();
            }
        }
    }

    @OnClick(R.id.tv_call)
    public void offlinecall() {
        // Without loaded data there is no phone number, so the permission check is skipped.
        if (courseInfo == null) {
            return;
        }
        presenter.checkCallPermission();
    }

    @OnClick(R.id.iv_offline_share)
    public void onClickshare(View view) {
        // A new popup is built on every tap and shown at the bottom of the root view.
        sharePop = new OfflineCourseoSharePop(context);
        sharePop.showAtBottom(mainView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cleanUp();
    }

    @Override
    public void showPhoneDialog() {
        // The dialog body is a custom layout showing the course's phone number.
        View customView = View.inflate(getApplicationContext(), R.layout.phone_dialog, null);
        TextView phoneCallTv = (TextView) customView.findViewById(R.id.phone_call);
        phoneCallTv.setText(courseInfo.getPhone());

        new MaterialDialog.Builder(context)
                .customView(customView, false)
                .positiveText("呼叫")
                .positiveColorRes(R.color.dark_orange)
                .negativeText("取消")
                .negativeColorRes(R.color.black_text)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // ACTION_CALL dials at once without the dialer screen, which needs the
                        // call permission; that is why the permission flow comes first.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + courseInfo.getPhone()));
                        context.startActivity(intent);
                    }
                }).show();
    }
}
