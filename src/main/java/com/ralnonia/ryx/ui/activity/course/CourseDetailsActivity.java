/*
 * Shows an online course with a video player above three tabs (details, catalog, evaluate), acting
 * as the view for a ChatContract presenter that fetches course detail, follows and unfollows,
 * places orders and submits evaluations. Detail responses reach applyCourseDetail, which picks the
 * current section, starts playback once per load, records download expiry times and sets up the
 * bottom buttons and tabs. currentSubCourse, currentVid and currentSubBought describe the playing
 * section and are changed together before playCurrentSub runs. For unpaid sections a 50 ms polling
 * Runnable cuts playback off after the trial limit. EventBus events drive section choice, catalog
 * checks, sharing, login and purchase results.
 */
package com.ralnonia.ryx.ui.activity.course;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.util.PolyvScreenTool;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.neo.duan.util.EventBusUtils;
import com.neo.duan.util.NetworkUtils;
import com.neo.duan.util.StringUtils;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.entity.SubCourseInfo;
import com.ralnonia.ryx.entity.jsonObject.OnlineCourseDetailJson;
import com.ralnonia.ryx.entity.jsonObject.OrderJson;
import com.ralnonia.ryx.event.IdRequest;
import com.ralnonia.ryx.event.IndexedRequest;
import com.ralnonia.ryx.event.OrderDetailHolder;
import com.ralnonia.ryx.event.StatusMessage;
import com.ralnonia.ryx.event.SubCourseHolder;
import com.ralnonia.ryx.event.SubCourseSelection;
import com.ralnonia.ryx.event.VisibilityHolder;
import com.ralnonia.ryx.callback.VideoSelectListener;
import com.ralnonia.ryx.contract.ChatContract;
import com.ralnonia.ryx.presenter2.CoursePresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.FragmentListPagerAdapter;
import com.ralnonia.ryx.ui.fragment.course.CatalogFragment;
import com.ralnonia.ryx.ui.fragment.course.DetailsFragment;
import com.ralnonia.ryx.ui.fragment.course.EvaluateFragment;
import com.ralnonia.ryx.ui.popupwindow.CommentPopup;
import com.ralnonia.ryx.ui.popupwindow.CourseDetailsSharePop;
import com.ralnonia.ryx.ui.view.likebutton.LikeButtonView;
import com.ralnonia.ryx.ui.view.player.CustomPolyvView;
import com.ralnonia.ryx.ui.view.player.NeedBuyView;
import com.ralnonia.ryx.ui.view.slidingtab.PagerSlidingTabStrip;
import com.ralnonia.ryx.utils.SpManager;
import com.ralnonia.ryx.utils.ShareUtils;
import com.ralnonia.ryx.utils.StatusBarUtils;
import com.ralnonia.ryx.utils.download.DownloadDbHelper;
import com.ralnonia.ryx.utils.screen.ActivityScreenUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the presenter's view, supplying ids, comment text and score through its getters. It is
 * also the catalog's video-selection callback, the player's completion listener and the callback
 * for the player's buy overlay.
 */
public class CourseDetailsActivity extends BaseActivity<ChatContract.Presenter> implements ChatContract.View, VideoSelectListener, CustomPolyvView.CompleteVideoListener, NeedBuyView.BuyCallback {

    // Length of the free preview of an unpaid section
    private static final int TRIAL_DURATION_MS = 3 * 60 * 1000;

    @BindView(R.id.tv_details)
    TextView mCourseTitle;
    @BindView(R.id.tv_teacher)
    TextView mCourseTeacher;
    @BindView(R.id.tv_follow)
    TextView mFollowTv;
    @BindView(R.id.tv_avali)
    TextView mAvaliDay;
    @BindView(R.id.lbv_collect)
    LikeButtonView lbv_collect;
    /**
     * Bottom action bar. onConfigurationChanged hides it in landscape and shows it again in
     * portrait.
     */
    @BindView(R.id.ll_button)
    LinearLayout mBottomLl;
    @BindView(R.id.btn_experience)
    Button experienceBtn;
    /**
     * Shared bottom button. On tabs 0 and 1 it buys and reads as free, buy or already-bought; on
     * tab 2 it opens the comment popup.
     */
    @BindView(R.id.btn_evaluate)
    Button mStatusBtn;
    @BindView(R.id.iv_collect)
    ImageView mCollectIv;
    @BindView(R.id.checked_money)
    TextView mCheckedMoney;
    @BindView(R.id.activity_course_details)
    View mainView;
    @BindView(R.id.customPloyView)
    CustomPolyvView mCustomPloyView;
    @BindView(R.id.course_rl)
    RelativeLayout mCourseRl;
    @BindView(R.id.already_buy)
    LinearLayout mAlreadyBuy;
    /**
     * Purchase area. applyCourseDetail shows it for paid courses and hides it for free ones.
     */
    @BindView(R.id.no_buy)
    LinearLayout mNoBuy;
    @BindView(R.id.download_tv)
    TextView mDownloadTv;
    /**
     * Total-price bar for checked catalog items. It is shown only on the catalog tab in portrait,
     * and only when something is checked.
     */
    @BindView(R.id.total_price_ll)
    LinearLayout mPriceLl;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip mSlidingTab;

    /**
     * Set from the "from_direct" extra. When true, collection state and the id returned by getId
     * come from the intent, and every section's download expiry uses -2 days.
     */
    private boolean fromDirect;
    /**
     * Read and cleared by the orientation listener. While it is true, sensor changes only update
     * the flags and request no new orientation.
     */
    private boolean orientationPending = false;
    private String courseId;
    private String currentVid;
    private String selectedIds;
    private String directId;

    boolean noNetwork;
    /**
     * True after the listener has requested a landscape orientation. It decides whether a
     * portrait-range angle should request portrait again.
     */
    private boolean landscapeLocked = false;
    /**
     * Both flags start true and are set back to true when a pending change resolves in the
     * matching direction.
     */
    private boolean portraitRequested = true;
    private boolean landscapeRequested = true;
    /**
     * Lets showLoading show the spinner only for the first request.
     */
    boolean initialLoad = true;
    boolean collected = false;
    /**
     * Set true when a detail response arrives and reset before the reloads that follow a purchase
     * or login.
     */
    boolean detailLoaded = false;
    /**
     * Guards applyCourseDetail so playCurrentSub runs once per load. It is reset before reloads so
     * the player restarts with fresh purchase state.
     */
    boolean playerReady = false;
    private boolean alreadyBought = false;
    /**
     * Makes applyCourseDetail write download expiry times only on the first response after
     * creation or after a purchase.
     */
    private boolean firstDownloadSetup = true;
    /**
     * Mirrors currentSubCourse.isBuy() and is refreshed each time the current section changes.
     * canWatch, playCurrentSub and trialChecker read it.
     */
    private boolean currentSubBought;

    /**
     * Created on the activity's thread, so trialChecker runs there and can touch views.
     */
    Handler handler = new Handler();

    ViewPager viewPager;
    PolyvVideoVO videoVO;
    OnlineCourseDetailJson detailJson;
    private DownloadDbHelper downloadManager;
    CommentPopup commentPop;
    CatalogFragment catalogFragment;
    EvaluateFragment evaluateFragment;
    DetailsFragment detailsFragment;

    CourseInfo courseInfo;
    SubCourseInfo currentSubCourse;
    /**
     * Only showCourseDetail sets this, not showSortedCourseDetail. downLoadTv hands it to the
     * download list.
     */
    private OnlineCourseDetailJson cachedDetailJson;
    CourseDetailsSharePop sharePop;
    List<Fragment> fragments;
    /**
     * Kept so applyCourseDetail can read the "vid" extra when the first detail response arrives.
     */
    Bundle intentExtras;
    private NetworkReceiver receiver;

    /**
     * Builds the evaluation popup. evaluateCourse takes no arguments; getCommentText and getScore
     * are the view methods that expose the typed text and the rating.
     */
    private void initCommentPop() {
        commentPop = new CommentPopup(mContext);
        commentPop.setOutsideTouchable(false);
        commentPop.consumeTouch();
        commentPop.getSubmitView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = commentPop.getInputEditText().getText().toString();
                // Empty input shows a toast and leaves the popup open.
                if (StringUtils.isEmpty(text)) {
                    ToastUtils.show("请输入评价内容");
                    return;
                }
                commentPop.dismiss();
                mPresenter.evaluateCourse();
            }
        });
    }

    /**
     * Maps the sensor angle in degrees to a requested orientation, and only while system
     * auto-rotate is on. Negative angles, meaning the device is lying flat, are ignored. The bands
     * 50–130 and 230–310 count as landscape; for example 90 requests reverse landscape and 270
     * requests landscape. Angles of 30 or less, 330 or more, or between 150 and 210 count as
     * portrait; for example 180 requests reverse portrait and 10 requests portrait. Angles in the
     * gaps, such as 40 or 140, change nothing.
     */
    private void initOrientationListener() {
        OrientationEventListener orientationEventListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                    if (orientation < 0) {
                        return;
                    }
                    // The outer test excludes both portrait bands, so the else branch below covers
                    // only angles near 0/360 or near 180.
                    if ((orientation > 30 && orientation < 330) && (orientation <= 150 || orientation >= 210)) {
                        if ((orientation >= 230 && orientation <= 310) || (orientation >= 50 && orientation <= 130)) {
                            if (orientationPending) {
                                if (!landscapeLocked && !landscapeRequested) {
                                    return;
                                }
                                portraitRequested = true;
                                orientationPending = false;
                                landscapeLocked = true;
                            } else if (!landscapeLocked) {
                                if (orientation >= 50 && orientation <= 130) {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                                } else {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                }
                                landscapeLocked = true;
                                orientationPending = false;
                            }
                        }
                    } else if (orientationPending) {
                        if (landscapeLocked && !portraitRequested) {
                            return;
                        }
                        landscapeRequested = true;
                        orientationPending = false;
                        landscapeLocked = false;
                    } else if (landscapeLocked) {
                        if (orientation > 150 && orientation < 210) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                        } else {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                        landscapeLocked = false;
                        orientationPending = false;
                    }
                }
            }
        };

        orientationEventListener.enable();
    }

    /**
     * Returns the ids captured by the last buy(); the value is null until buy() reaches that step.
     */
    @Override
    public String getSelectedCourseIds() {
        return selectedIds;
    }

    /**
     * Finds the finished section by indexOf and plays the next one, or shows a toast after the
     * last one. If the section is not in the list, indexOf gives -1; that is not size - 1 for a
     * non-empty list, so get(0) plays the first section.
     */
    @Override
    public void _onVideoComplete() {
        int position = detailJson.getSubcourses().indexOf(currentSubCourse);

        if (position == detailJson.getSubcourses().size() - 1) {
            ToastUtils.show("已全部播放完毕");
        } else {
            ToastUtils.show("已为您播放下一集");
            currentSubCourse = detailJson.getSubcourses().get(position + 1);
            currentVid = currentSubCourse.getCourse().getVid();
            currentSubBought = currentSubCourse.isBuy();
            playCurrentSub();

        }
    }

    /**
     * Requests detail again; onBuySuccess and onLoginSuccess use it to refresh after state
     * changes.
     */
    @Override
    public void loadData() {
        mPresenter.getCourseDetail();
    }

    /**
     * State 2 is the same not-followed state that showUnfollowed sets; state 1 is followed.
     */
    @Override
    public void uncheckCollectButton() {
        lbv_collect.setState(2);
    }

    /**
     * Handles the player's buy overlay. A system course orders the whole course by its id.
     * Otherwise only the current section is ordered, wrapped as a one-item list such as "[123]",
     * the same bracket form that buy() checks against "[]". When logged out, the same id string
     * goes to the login screen instead.
     */
    @Override
    public void onBuy() {
        if (RyxApplication.getInstance().isLoggedIn()) {
            if (courseInfo.isSystem()) {
                String courseId = "" + courseInfo.getId();
                mPresenter.buyCourseOrder(courseId);
            } else {
                String itemStr = "[" + currentSubCourse.getCourse().getId() + "]";
                String courseId = String.valueOf(itemStr);
                mPresenter.buyCourseOrder(courseId);
            }
        } else {
            String courseId;
            if (courseInfo.isSystem()) {
                courseId = String.valueOf(courseInfo.getId());
            } else {
                String itemStr = "[" + currentSubCourse.getCourse().getId() + "]";
                courseId = String.valueOf(itemStr);
            }
            Navigator.getInstance().openLoginWithCourseIds(mContext, courseId);
        }
    }

    /**
     * Same advance logic as _onVideoComplete, with a different toast text.
     */
    @Override
    public void playNextSection() {
        int position = detailJson.getSubcourses().indexOf(currentSubCourse);

        if (position == detailJson.getSubcourses().size() - 1) {
            ToastUtils.show("已全部播放完毕");
        } else {
            ToastUtils.show("已为您播放下一节");
            currentSubCourse = detailJson.getSubcourses().get(position + 1);
            currentVid = currentSubCourse.getCourse().getVid();
            currentSubBought = currentSubCourse.isBuy();
            playCurrentSub();

        }
    }

    /**
     * Only the first call shows the loading indicator, so later reloads after login or purchase
     * refresh silently.
     */
    @Override
    public void showLoading() {
        if (initialLoad) {
            super.showLoading();
            initialLoad = false;
        }
    }

    /**
     * Missing extras leave the field defaults. The "id" extra is read as an int and stored as a
     * string. "collected" and "direct_id" are read only when "from_direct" is present and true.
     */
    @Override
    public void readIntentExtras() {
        setTitleBarVisible(false);
        intentExtras = getIntent().getExtras();
        if (intentExtras != null && intentExtras.containsKey("id")) {
            courseId = intentExtras.getInt("id") + "";
        }
        if (intentExtras != null && intentExtras.containsKey("no_network")) {
            noNetwork = intentExtras.getBoolean("no_network");
        }
        if (intentExtras != null && intentExtras.containsKey("buy")) {
            alreadyBought = intentExtras.getBoolean("buy");
        }
        if (intentExtras != null && intentExtras.containsKey("from_direct")) {
            fromDirect = intentExtras.getBoolean("from_direct");

            if (fromDirect) {
                if (intentExtras != null && intentExtras.containsKey("collected")) {
                    collected = intentExtras.getBoolean("collected");
                }
                if (intentExtras != null && intentExtras.containsKey("direct_id")) {
                    directId = intentExtras.getString("direct_id");
                }
            }
        }
    }

    /**
     * Needs courseInfo, which is set only once a detail response with a course and sections has
     * been applied.
     */
    @Override
    public String getObjer() {
        return "" + courseInfo.getCuid();
    }

    /**
     * Returns false until both courseInfo and detailJson exist. A course counts as free only when
     * its price is 0 and the detail reports every section as free.
     */
    public boolean isFreeCourse() {
        return courseInfo != null
                && detailJson != null
                && courseInfo.getPrice() == 0
                && detailJson.isAllFree();
    }

    /**
     * Requires currentSubCourse to be set. A section is watchable when bought or priced at 0.
     */
    public boolean canWatch() {
        return currentSubBought || currentSubCourse.getCourse().getPrice() == 0;
    }


    /**
     * Logged-out users are sent to login instead of seeing the popup.
     */
    public void showCommentPop() {
        if (!RyxApplication.getInstance().isLoggedIn()) {
            Navigator.getInstance().openLogin(mContext);
            return;
        }

        commentPop.showAtCenter(mainView);
    }

    /**
     * The EventBus subscription and the connectivity receiver registered here are both released in
     * onDestroy.
     */
    @Override
    public void initData() {
        registerEventBus();

        mCustomPloyView.setmLoadFinishListener(CourseDetailsActivity.this);

        IntentFilter filter = new IntentFilter();   //实例化过滤器并设置要过滤的广播
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkReceiver();
        this.registerReceiver(receiver, filter);

    }

    @Override
    public ChatContract.Presenter createPresenter() {
        return new CoursePresenter(this);
    }

    /**
     * A null order is ignored; otherwise the order detail screen opens.
     */
    @Override
    public void showBuyCourseOrder(Object details) {
        OrderJson orderJson = (OrderJson) details;
        if (orderJson != null) {
            Navigator.getInstance().openOrderDetail(mContext, orderJson);
        }
    }

    /**
     * Updates both collect controls. VisibilityHolder(true) is posted only when fromDirect, while
     * showUnfollowed posts false in every case.
     */
    @Override
    public void showFollowed(Object details) {
        collected = true;
        showCustomToast("已收藏");
        updateCollectIcon();
        lbv_collect.setState(1);
        if (fromDirect) EventBusUtils.post(new VisibilityHolder(true));
    }

    @Override
    public void showUnfollowed(Object details) {
        collected = false;
        showCustomToast("已取消");
        updateCollectIcon();
        lbv_collect.setState(2);
        EventBusUtils.post(new VisibilityHolder(false));
    }

    /**
     * detailJson is replaced even when the response is null, but the UI is applied only for
     * non-null data. A full detail request follows, whose answer arrives through showCourseDetail.
     */
    @Override
    public void showSortedCourseDetail(Object details) {
        OnlineCourseDetailJson jsonData = (OnlineCourseDetailJson) details;
        this.detailJson = jsonData;
        if (jsonData != null) applyCourseDetail(jsonData);
        mPresenter.getCourseDetail();
    }

    @Override
    public String getCourseId() {
        return courseId;
    }

    /**
     * Pushes the data into all three fragments, then loads only what the visible page needs. Page
     * 0 loads both catalog and details, page 1 loads the catalog, and page 2 loads the
     * evaluations. Indexes follow the fragment order set in initListener: 0 details, 1 catalog, 2
     * evaluate.
     */
    public void refreshTabs(OnlineCourseDetailJson jsonData) {
        catalogFragment.setCourseData(jsonData, isFreeCourse());
        evaluateFragment.setCourseDetail(jsonData);
        detailsFragment.setCourseData(jsonData);
        switch (viewPager.getCurrentItem()) {
            case 0:
                catalogFragment.loadData();
                detailsFragment.loadData();
                break;
            case 1:
                catalogFragment.loadData();
                break;
            case 2:
                evaluateFragment.loadData();
                break;
            default:
                break;
        }
    }

    /**
     * Returns without touching the UI when the course is missing or the section list is empty.
     */
    public void applyCourseDetail(OnlineCourseDetailJson jsonData) {
        if (jsonData.getCourse() == null) return;
        if (jsonData.getSubcourses() == null || jsonData.getSubcourses().size() <= 0)
            return;

        // The "buy" extra marks every section as bought, so the player, trial check and buttons
        // treat them all as paid.
        if (alreadyBought) {
            for (SubCourseInfo sub : jsonData.getSubcourses()) {
                sub.setBuy(true);
            }
        }

        this.courseInfo = jsonData.getCourse();

        // A reload brings new section objects, so the current one is matched again by sort number.
        // If no sort matches, the old object is kept.
        if (currentSubCourse != null) {
            for (SubCourseInfo sub : jsonData.getSubcourses()) {
                if (sub.getSort() == currentSubCourse.getSort()) {
                    currentSubCourse = sub;
                    break;
                }
            }
        } else {
            // On the first load the "vid" extra picks the section. If no section matches,
            // currentSubCourse stays null and the method stops at the next null check, before the
            // header, player and buttons are set up.
            if (intentExtras != null && intentExtras.containsKey("vid")) {
                currentVid = intentExtras.getString("vid");

                for (SubCourseInfo sub : jsonData.getSubcourses()) {
                    if (sub.getCourse().getVid().equals(currentVid)) {
                        currentSubCourse = sub;
                        break;
                    }
                }
            } else {
                currentSubCourse = jsonData.getSubcourses().get(0);
            }
        }

        // Guards everything below, which dereferences the current section.
        if (currentSubCourse == null) return;

        currentSubBought = currentSubCourse.isBuy();
        currentVid = currentSubCourse.getCourse().getVid();

        showCourseHeader(jsonData);
        if (!playerReady) {
            playerReady = true;
            playCurrentSub();
        }
        // Stores an expiry time per section for downloads. expire_day gives the days from now, so
        // 30 becomes now plus 30 days. Direct or free sections use -2, a time two days in the
        // past. When updateExpireTime returns 0, the value goes to preferences through
        // saveDownloadExpiry instead. downloadManager must already exist, so initListener has to
        // run before detail is applied.
        if (firstDownloadSetup) {

            for (SubCourseInfo sub : jsonData.getSubcourses()) {
                int note = sub.getExpire_day();
                if (fromDirect || sub.getCourse().getPrice() == 0) note = -2;
                long expiryMillis = getMillisAfterDays(note);
                String vid = sub.getCourse().getVid();
                String token = RyxApplication.getInstance().getLoginUserId();
                int rowId = downloadManager.updateExpireTime(vid, token, expiryMillis);
                if (rowId == 0) saveDownloadExpiry(vid, note);
            }

            firstDownloadSetup = false;
        }
        // The experience button shows only when the detail offers it and the course is not free.
        if (jsonData.isHas_experience() && courseInfo.getPrice() != 0) {
            experienceBtn.setVisibility(View.VISIBLE);
        } else {
            experienceBtn.setVisibility(View.GONE);
        }

        // The same button rules are repeated in onPageScrolled, so both places must change
        // together. A system course shows a disabled already-bought state when entered from direct
        // with the buy extra, or when the current section is bought.
        if (isFreeCourse()) {
            mStatusBtn.setText("免费观看");
            mNoBuy.setVisibility(View.GONE);

        } else {
            mNoBuy.setVisibility(View.VISIBLE);
            mStatusBtn.setText("我要购买");

            if (courseInfo != null && courseInfo.isSystem()) {
                if (fromDirect && alreadyBought) {
                    mStatusBtn.setText("已购买");
                    mStatusBtn.setEnabled(false);
                } else if (currentSubCourse != null && currentSubCourse.isBuy()) {
                    mStatusBtn.setText("已购买");
                    mStatusBtn.setEnabled(false);
                }
            }
        }
        refreshTabs(jsonData);

        // From direct, the intent's "collected" value is kept rather than the server's follow
        // flag.
        if (!fromDirect) {
            collected = jsonData.isFollow();
        }
        updateCollectIcon();
    }

    /**
     * A null response leaves the UI as it was but clears detailJson, so isFreeCourse returns false
     * afterwards.
     */
    @Override
    public void showCourseDetail(Object details) {
        hideLoading();
        OnlineCourseDetailJson jsonData = (OnlineCourseDetailJson) details;
        this.detailJson = jsonData;
        detailLoaded = true;
        if (jsonData != null) {
            cachedDetailJson = jsonData;
            applyCourseDetail(jsonData);
        }
    }

    /**
     * Title shows the section count in full-width parentheses. The follow text view shows the
     * course duration, and the last view shows the available days with a day suffix.
     */
    public void showCourseHeader(OnlineCourseDetailJson jsonData) {
        mCourseTitle.setText(jsonData.getCourse().getTitle() + "（" + jsonData.getCourse().getSubCount() + "集）");
        mCourseTeacher.setText(jsonData.getTeacher().getNickname());
        mFollowTv.setText(String.valueOf(jsonData.getCourse().getDuration()));
        mAvaliDay.setText(jsonData.getCourse().getAvaiDay() + "天");
    }

    @Override
    public void showRecalled(Object recall) {
    }

    /**
     * Swaps the collect icon according to collected.
     */
    public void updateCollectIcon() {
        if (collected) {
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

    /**
     * Stores the last video reported by the catalog.
     */
    @Override
    public void onVideoSelected(PolyvVideoVO videoVO) {
        this.videoVO = videoVO;
    }

    /**
     * Clears the player overlays and loads currentVid with the watch permission and a section
     * label built from the sort number. Paid or free sections stop the trial polling; unpaid ones
     * start it after 50 ms. The catalog (fragment index 1) is then told which vid is playing.
     */
    public void playCurrentSub() {
        mCustomPloyView.hideNeedBuyView();
        mCustomPloyView.hideNeedLoginView();
        mCustomPloyView.hideNoWifiView();
        mCustomPloyView.setupVideoDefault(currentVid, canWatch(), "第" + currentSubCourse.getSort() + "节", false);

        if (currentSubBought || currentSubCourse.getCourse().getPrice() == 0) {
            handler.removeCallbacks(trialChecker);
        } else {
            handler.postDelayed(trialChecker, 50);
        }

        CatalogFragment catalogFragment = (CatalogFragment) fragments.get(1);
        catalogFragment.setPendingVid(currentVid);
    }

    // Stops an unpaid section once its free preview has run out
    Runnable trialChecker = new Runnable() {
        @Override
        public void run() {

            // Example: an unpaid section at position 180001 ms, not trial-exempt, is stopped and
            // the login state is checked. At position 0 the buy overlay is hidden.
            if (!currentSubBought && currentSubCourse.getCourse().getPrice() != 0) {
                if (!mCustomPloyView.isTrialExempt() && mCustomPloyView.getCurrentPosition() > TRIAL_DURATION_MS) {
                    ToastUtils.show("试看已结束");
                    mCustomPloyView.onActivityStop();
                    mCustomPloyView.checkLoginState();
                } else {
                    if (mCustomPloyView.getCurrentPosition() == 0) {
                        mCustomPloyView.hideNeedBuyView();
                    }
                }
            } else if (currentSubBought) {
                mCustomPloyView.hideNeedBuyView();
            }

            // Reposts itself every 50 ms in every branch, so the loop runs until playCurrentSub
            // removes it for a paid section or onDestroy removes it.
            handler.postDelayed(this, 50);
        }
    };

    /**
     * Builds a new popup on each call. listenShare dismisses it when an IdRequest arrives, so it
     * relies on this field having been set.
     */
    public void showSharePop() {
        sharePop = new CourseDetailsSharePop(mContext);
        sharePop.showAtBottom(mainView);
    }

    @Override
    public String getObjId() {
        return "" + courseInfo.getId();
    }

    /**
     * The checks run in this order: free course, missing course, login, selection, then price.
     * When logged out, the checked ids go to login and the tab is left unchanged. An empty
     * selection arrives as empty or "[]". A checked price that parses to 0, such as "0.00", stops
     * the purchase. The no-argument order call can read the ids through getSelectedCourseIds.
     */
    public void buy() {
        if (isFreeCourse()) return;
        if (courseInfo == null) return;
        CatalogFragment catalog = (CatalogFragment) fragments.get(1);
        selectedIds = catalog.getCheckedIds();
        if (!RyxApplication.getInstance().isLoggedIn()) {
            Navigator.getInstance().openLoginWithCourseIds(mContext, selectedIds);
            return;
        }
        if (viewPager.getCurrentItem() != 1) viewPager.setCurrentItem(1);
        if (StringUtils.isEmpty(selectedIds) || selectedIds.equals("[]")) {
            ToastUtils.show("请选择购买的课程");
            return;
        }
        // getCheckedPrice must return a parsable number, or parseFloat throws.
        if (Float.parseFloat(catalog.getCheckedPrice()) == 0f) {
            ToastUtils.show("您选择的课程价格为0，无需购买");
            return;
        }
        showLoadingText("数据加载中，请稍等...");
        mPresenter.buyCourseOrder();
    }

    /**
     * The button acts per tab: buy on details and catalog, and the comment popup on evaluate.
     */
    @OnClick(R.id.btn_evaluate)
    public void onClickevaluater(View view) {
        switch (viewPager.getCurrentItem()) {
            case 0:
                buy();
                break;
            case 1:
                buy();
                break;
            case 2:
                showCommentPop();
                break;
            default:
                break;

        }
    }

    /**
     * Toggles the follow state from the locally tracked collected flag.
     */
    @OnClick(R.id.iv_collect)
    public void collectClick() {
        if (!RyxApplication.getInstance().isLoggedIn()) {
            Navigator.getInstance().openLogin(mContext);
            return;
        }
        if (!collected) {
            mPresenter.follow();
        } else {
            mPresenter.unfollow();
        }
    }

    /**
     * Chooses follow or unfollow from the like button's own state, then forwards the click so the
     * button toggles itself.
     */
    @OnClick(R.id.lbv_collect)
    public void onCollectClick(View view) {
        if (lbv_collect.getCurrentState() == 1) {
            mPresenter.unfollow();
        } else {
            mPresenter.follow();
        }
        lbv_collect.onClick(view);
    }

    /**
     * Needs login, a chosen section and a full detail response. The download list gets the cached
     * detail and the direct flag.
     */
    @OnClick(R.id.download_tv)
    public void downLoadTv() {
        if (!RyxApplication.getInstance().isLoggedIn()) {
            Navigator.getInstance().openLogin(mContext);
            return;
        }

        if (currentSubCourse == null) return;
        if (cachedDetailJson == null) return;

        Navigator.getInstance().openDownloadListOnline(CourseDetailsActivity.this, cachedDetailJson, fromDirect);
    }

    /**
     * Opens the trial-purchase screen unless the course is free.
     */
    @OnClick(R.id.btn_experience)
    public void expericePay() {
        if (isFreeCourse()) return;
        Navigator.getInstance().openExperience(mContext, getCourseId());
    }

    @OnClick(R.id.tv_share)
    public void onClickshare(View sender) {
        showSharePop();
    }

    /**
     * Returns the direct id for direct entries; otherwise the course id from the intent.
     */
    @Override
    public String getId() {
        return fromDirect ? directId : courseId;
    }

    @Override
    public String getCategory() {
        return "" + courseInfo.getCategory();
    }

    @Override
    public void showEvaluateSuccess(Object result) {
        ToastUtils.show("评价成功");
    }

    /**
     * Returns the typed text and clears the field, so a second call returns empty text.
     */
    @Override
    public String getCommentText() {
        if (commentPop.getInputEditText() != null) {
            String text = commentPop.getInputEditText().getText().toString();
            commentPop.getInputEditText().setText("");
            return text;
        }
        return "";
    }

    /**
     * Keeps the screen on and applies the launch play mode: the "playMode" extra 3 means
     * landscape, and anything else means portrait. The three fragments are added in a fixed order;
     * other methods cast fragments.get(1) to CatalogFragment, so that order must stay.
     */
    @Override
    public void initListener() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ActivityScreenUtils.initScreen(this);

        PlayMode playMode = PlayMode.fromValue(getIntent().getIntExtra("playMode", PlayMode.portrait.getValue()));

        switch (playMode) {
            case landScape:
                mCustomPloyView.resetMediaController();
                break;
            case portrait:
                mCustomPloyView.updateMediaController();
                break;
        }
        mCustomPloyView.setmActivity(this);
        mCustomPloyView.setNoNetwork(noNetwork);
        mCustomPloyView.setmNeedBuyCallback(this);
        mCustomPloyView.setmCompleteVideoListener(this);


        fragments = new ArrayList<>();
        List<String> tabs = new ArrayList<>();
        detailsFragment = new DetailsFragment();
        catalogFragment = new CatalogFragment();
        evaluateFragment = new EvaluateFragment();
        fragments.add(detailsFragment);
        fragments.add(catalogFragment);
        fragments.add(evaluateFragment);
        tabs.add("详情");
        tabs.add("目录");
        tabs.add("评价");
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter((getSupportFragmentManager()), fragments, tabs);
        viewPager.setAdapter(adapter);
        mSlidingTab.setViewPager(viewPager);
        // The price bar and catalog placeholder appear only on the catalog tab of a paid course
        // with checked items. If the catalog is scrolled to its bottom, it also scrolls to reveal
        // the placeholder.
        mSlidingTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                CatalogFragment catalogFragment = (CatalogFragment) fragments.get(1);
                if (position == 1 && !isFreeCourse()) {
                    boolean lastItem = catalogFragment.isScrolledToBottom();
                    mPriceLl.setVisibility(catalogFragment.hasCheckedItem() ? View.VISIBLE : View.GONE);
                    if (lastItem) {
                        catalogFragment.showPlaceAndScroll(catalogFragment.hasCheckedItem());
                    } else {
                        catalogFragment.setPlaceVisible(catalogFragment.hasCheckedItem());
                    }
                } else {
                    mPriceLl.setVisibility(View.GONE);
                    catalogFragment.setPlaceVisible(false);
                }
            }

            // Rewrites the bottom button on every scroll callback. Tab 2 re-enables it for
            // evaluation, and tabs 0 and 1 disable it again when already bought.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                switch (position) {
                    case 0:
                    case 1:
                        if (isFreeCourse()) {
                            mStatusBtn.setText("免费观看");
                        } else {
                            mStatusBtn.setText("我要购买");
                            if (courseInfo != null && courseInfo.isSystem()) {
                                if (fromDirect && alreadyBought) {
                                    mStatusBtn.setText("已购买");
                                    mStatusBtn.setEnabled(false);
                                } else if (currentSubCourse != null && currentSubCourse.isBuy()) {
                                    mStatusBtn.setText("已购买");
                                    mStatusBtn.setEnabled(false);
                                }
                            }
                        }
                        break;
                    case 2:
                        mStatusBtn.setText("我要评价");
                        mStatusBtn.setEnabled(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Must exist before the first detail response, since applyCourseDetail writes expiry times
        // through it.
        downloadManager = new DownloadDbHelper(this);

        initCommentPop();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_course_details);
        StatusBarUtils.setColor(this, R.color.black_deep);
        StatusBarUtils.setDarkMode(this, true);
    }

    /**
     * Dismisses the share popup, then shares the course title, description and a page URL built
     * from courseId. Types 0 to 3 select the share target; other types do nothing.
     */
    @Subscribe
    public void listenShare(IdRequest request) {
        sharePop.dismiss();
        if (courseInfo == null) {
            ToastUtils.show("数据加载错误，请重新进入再试");
            return;
        }

        String descr = courseInfo.getDescr();
        String title = courseInfo.getTitle();
        String url = "http://m.videocourse.example/m/online_" + courseId + ".html";

        switch (request.getType()) {
            case 0:
                ShareUtils.shareToWeixin(this, title, descr, url);
                break;
            case 1:
                ShareUtils.shareToWeixinCircle(this, title, descr, url);
                break;
            case 2:
                ShareUtils.shareToQQ(this, title, descr, url);
                break;
            case 3:
                ShareUtils.shareToSina(this, title, descr, url);
                break;
            default:
                break;
        }
    }

    /**
     * Types 2, 3 and 4 report success, failure and cancellation; other types show nothing.
     */
    @Subscribe
    public void listenShareResult(IndexedRequest request) {
        switch (request.getType()) {
            case 2:
                showCustomToast("分享成功");
                break;
            case 3:
                showCustomToast("分享失败");
                break;
            case 4:
                showCustomToast("分享取消");
                break;
        }
    }


    /**
     * The popup's rating, returned as a string.
     */
    @Override
    public String getScore() {
        return "" + commentPop.getRating();
    }

    /**
     * Hides the price bar and placeholder, then resets the load flags. The next applyCourseDetail
     * then restarts playback and rewrites download expiry with the new purchase state.
     */
    @Subscribe
    public void onBuySuccess(OrderDetailHolder orderDetail) {
        if (orderDetail != null) {
            mPriceLl.setVisibility(View.GONE);
            if (catalogFragment != null) {
                catalogFragment.setPlaceVisible(false);
            }
            if (RyxApplication.getInstance().isLoggedIn()) {
                mCustomPloyView.hideNeedLoginView();
            }
            detailLoaded = false;
            playerReady = false;
            firstDownloadSetup = true;
            loadData();
        }
    }

    @Override
    public void checkCollectButton() {
        lbv_collect.setState(1);
    }

    /**
     * Landscape hides the bottom and price bars. Portrait restores the bottom bar, and restores
     * the price bar only on the catalog tab with checked items.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        PolyvScreenTool.reSetStatusBar(this);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mBottomLl.setVisibility(View.GONE);
            mPriceLl.setVisibility(View.GONE);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mBottomLl.setVisibility(View.VISIBLE);
            CatalogFragment catalogFragment = (CatalogFragment) fragments.get(1);
            if (viewPager.getCurrentItem() == 1)
                mPriceLl.setVisibility(catalogFragment.hasCheckedItem() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Removing trialChecker stops the 50 ms loop before the player is released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterEventBus();


        if (receiver != null) {
            unregisterReceiver(receiver);
        }

        cachedDetailJson = null;
        detailJson = null;

        viewPager = null;
        catalogFragment = null;
        detailsFragment = null;
        evaluateFragment = null;
        fragments.clear();

        handler.removeCallbacks(trialChecker);

        mCustomPloyView.releasePlayer();
    }

    /**
     * The player sees every key first. Back in landscape, with a media controller present,
     * switches the controller to the portrait-mode layout and consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = mCustomPloyView.dispatchKey(event);

        if (keyCode == KeyEvent.KEYCODE_BACK && ActivityScreenUtils.isLandscape(this)) {
            if (mCustomPloyView.getMediaController() == null) {
                // do nothing
            } else {
                mCustomPloyView.updateMediaController();
                return true;
            }
        }
        if (handled || super.onKeyDown(keyCode, event)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reloads detail after login. The message carries ids checked before login, as passed by onBuy
     * or buy; when present they are checked in the catalog again and buy() is retried.
     */
    @Subscribe
    public void onLoginSuccess(StatusMessage response) {

        if (response != null && response.getSuccess()) {
            detailLoaded = false;
            playerReady = false;
            loadData();

            String selectedIds = response.getMessage();
            if (catalogFragment != null && !TextUtils.isEmpty(selectedIds)) {
                catalogFragment.checkByIds(selectedIds);
                buy();
            }
        }
    }

    /**
     * Both pauses and stops the player.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mCustomPloyView.onActivityPause();
        mCustomPloyView.onActivityStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        PolyvScreenTool.reSetStatusBar(this);
    }

    /**
     * Positions under the trial limit always resume. Past it, playback resumes only when logged in
     * and the current section is bought or free; for example, an unpaid section at 200000 ms stays
     * paused. That branch needs currentSubCourse to be set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mCustomPloyView.getCurrentPosition() < TRIAL_DURATION_MS) {
            mCustomPloyView.onActivityResume();
            return;
        }
        if (RyxApplication.getInstance().isLoggedIn() && (currentSubCourse.isBuy() || currentSubCourse.getCourse().getPrice() == 0)) {
            mCustomPloyView.onActivityResume();
        }
    }

    /**
     * Runs when catalog checks change on a paid course. On tab 0 a system course hides the price
     * bar; otherwise the bar and placeholder follow whether anything is checked. The label shows
     * the checked total after a yuan sign.
     */
    @Subscribe
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void subcourseCheck(SubCourseSelection event) {
        if (isFreeCourse()) return;

        CatalogFragment catalog = (CatalogFragment) fragments.get(1);

        int mCurrentIndex = viewPager.getCurrentItem();
        if (mCurrentIndex == 0 && courseInfo.isSystem()) {
            mPriceLl.setVisibility(View.GONE);
            catalog.setPlaceVisible(false);
        } else {
            mPriceLl.setVisibility(catalog.hasCheckedItem() ? View.VISIBLE : View.GONE);
            if (event.getSelected()) {
                catalog.showPlaceAndScroll(catalog.hasCheckedItem());
            } else {
                catalog.setPlaceVisible(catalog.hasCheckedItem());
            }
        }

        String checkedPrice = catalog.getCheckedPrice();
        mCheckedMoney.setText("¥" + checkedPrice + "");
    }

    /**
     * Clicking the section already playing is ignored. Otherwise the three pieces of
     * current-section state change together, and playback starts only when a network is connected.
     */
    @Subscribe
    public void subcourseClick(SubCourseHolder holder) {
        if (currentVid.equals(holder.getSubCourse().getCourse().getVid())) return;

        currentSubCourse = holder.getSubCourse();
        currentVid = currentSubCourse.getCourse().getVid();
        currentSubBought = currentSubCourse.isBuy();
        currentSubCourse.setChecked(true);
        if (NetworkUtils.isConnected(this)) {
            playCurrentSub();
        } else {
            ToastUtils.show("未连接网络");
        }
    }

    /**
     * Returns now plus note days in milliseconds. Negative values go back in time, so -2 gives two
     * days ago.
     */
    private long getMillisAfterDays(int note) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, note);
        return calendar.getTimeInMillis();
    }

    /**
     * Writes to the "downloadInfo" preferences. Existing entries are updated for any note value;
     * new entries are created only when note is positive, so -2 sections never add one.
     */
    private void saveDownloadExpiry(String vid, int note) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, note);

        if (SpManager.with("downloadInfo").contains(vid)) {
            SpManager.with("downloadInfo").putLong(vid, calendar.getTimeInMillis());
            SpManager.with("downloadInfo").putBoolean(vid, note > 0);
        } else if (note > 0) {
            SpManager.with("downloadInfo").putLong(vid, calendar.getTimeInMillis());
            SpManager.with("downloadInfo").putBoolean(vid, note > 0);
        }
    }

    @Override
    public String getSenderName() {
        return "";
    }

    /**
     * Launch play mode passed as the "playMode" int extra. fromValue maps 3 to landscape, and 4 or
     * any unknown value to portrait.
     */
    public enum PlayMode {
        landScape(3),
        portrait(4);

        private final int value;

        private PlayMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        public static PlayMode fromValue(int value) {
            switch (value) {
                case 3:
                    return landScape;
                case 4:
                default:
                    return portrait;
            }
        }
    }

    /**
     * On each connectivity broadcast, an available mobile network shows the player's no-wifi
     * notice. Wifi, other types and having no active network change nothing.
     */
    class NetworkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                switch (networkInfo.getType()) {
                    case ConnectivityManager.TYPE_WIFI:
                        break;
                    case ConnectivityManager.TYPE_MOBILE:
                        if (mCustomPloyView != null) {
                            mCustomPloyView.showNoWifi();
                        }
                        break;
                }
            }
        }
    }
}
