/*
 * Plays a live class through the DWLive SDK, showing the video on a TextureView, an optional
 * document view, a chat tab, a voice "连麦" connection over RTC renderers, and tips paid through
 * Alipay or WeChat. initViews wires it all up in order: view managers and popups, the info tabs
 * (which may create the document view), then the player and RTC renderers that need that view, and
 * finally the course detail request. The Surface built from the TextureView is the shared handle
 * for playback: onSurfaceTextureAvailable stores it and starts the stream, onResume and the view
 * swaps restart on it, and onSurfaceTextureDestroyed clears it. A sensor listener requests
 * orientation changes and onConfigurationChanged resizes the top area, the draggable floating
 * window and the renderers to match. Payment results come back through a Handler for Alipay and
 * EventBus events for WeChat, and the payPending and payCancelled flags stop onResume from
 * restarting playback while a payment is open.
 */
package com.ralnonia.ryx.ui.activity.direct;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.DWLivePlayer;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.bokecc.sdk.mobile.live.rtc.RtcClient;
import com.bokecc.sdk.mobile.live.widget.DocView;
import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.ui.widget.app.XImageView2;
import com.neo.duan.util.EventBusUtils;
import com.neo.duan.util.StringUtils;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.callback.ProgressListener;
import com.ralnonia.ryx.entity.AlipayInfo;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.entity.DashangInfo;
import com.ralnonia.ryx.entity.WxPayInfo;
import com.ralnonia.ryx.entity.jsonObject.VideoCourseDetailJson;
import com.ralnonia.ryx.entity.jsonObject.WxPayJson;
import com.ralnonia.ryx.event.ActiveHolder;
import com.ralnonia.ryx.event.BlankModel;
import com.ralnonia.ryx.event.CheckedRequest;
import com.ralnonia.ryx.event.CountHolder;
import com.ralnonia.ryx.event.IdRequest;
import com.ralnonia.ryx.event.IndexedRequest;
import com.ralnonia.ryx.event.OrderDetailHolder;
import com.ralnonia.ryx.manger.DocPcLiveLandscapeViewManager;
import com.ralnonia.ryx.manger.DocPcLivePortraitViewManager;
import com.ralnonia.ryx.model.AdConfig;
import com.ralnonia.ryx.presenter.impl.ScorePresenter;
import com.ralnonia.ryx.ui.activity.base.BaseAnimPopup;
import com.ralnonia.ryx.ui.activity.base.RyxBaseActivity;
import com.ralnonia.ryx.ui.adapter.ArrayAdapterBase;
import com.ralnonia.ryx.ui.adapter.EmojiAdapter;
import com.ralnonia.ryx.ui.adapter.LivePublicChatAdapter;
import com.ralnonia.ryx.ui.popupwindow.ChatPopupWindow;
import com.ralnonia.ryx.ui.popupwindow.ConnectPopup;
import com.ralnonia.ryx.ui.popupwindow.CoursePlaySharePop;
import com.ralnonia.ryx.ui.popupwindow.DashangPop;
import com.ralnonia.ryx.ui.popupwindow.MicPopupWindow;
import com.ralnonia.ryx.ui.popupwindow.PayPopupWindow;
import com.ralnonia.ryx.ui.popupwindow.ShareChooserPopupWindow;
import com.ralnonia.ryx.ui.popupwindow.SpeakPopupWindow;
import com.ralnonia.ryx.ui.popupwindow.TipPopupWindow;
import com.ralnonia.ryx.ui.view.BarrageLayout;
import com.ralnonia.ryx.ui.view.DragFrameLayout;
import com.ralnonia.ryx.utils.DensityUtils;
import com.ralnonia.ryx.utils.EmojiUtils;
import com.ralnonia.ryx.utils.MoneyUtils;
import com.ralnonia.ryx.utils.ShareUtils;
import com.ralnonia.ryx.utils.SoftKeyboardListener;
import com.ralnonia.ryx.utils.StatusBarUtils;
import com.ralnonia.ryx.utils.alipay.AuthResult;
import com.ralnonia.ryx.utils.alipay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.webrtc.EglBase;
import org.webrtc.SurfaceViewRenderer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The surface listener supplies the video Surface, the two player listeners report readiness and
 * size, and ProgressListener is how the tip popup hands back a chosen amount: onProgressChangeEnd
 * pays through WeChat and onProgressChanged pays through Alipay.
 */
public class PcLivePlayDocActivity extends RyxBaseActivity implements TextureView.SurfaceTextureListener,
        IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnVideoSizeChangedListener,
        ProgressListener {

    /**
     * Message codes read by payResultHandler; startAlipay posts its result map under SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Fetched once in initViews and handed to both view managers; also used to hide the keyboard
     * from the chat input.
     */
    private InputMethodManager inputMethodManager;

    /**
     * Single EGL context shared by the local and remote renderers; it is released in onDestroy
     * after both renderers, which depend on it.
     */
    private EglBase rootEglBase;

    /**
     * Created and enabled by enableAutoRotate, disabled in onDestroy so sensor callbacks stop with
     * the activity.
     */
    private OrientationEventListener orientationEventListener;

    /**
     * initViews creates a first instance with no callback; initEmojiKeyboard detaches it and
     * attaches a new one that carries the keyboard callback. onDestroy detaches whichever is
     * current.
     */
    private SoftKeyboardListener screenHelper;

    /**
     * onCreate makes the floating layout its drag target; onDestroy sets this to null.
     */
    @BindView(R.id.last_framelayout)
    DragFrameLayout mDragFrameLayout2;

    /**
     * Wraps the TextureView's SurfaceTexture. It is null until the texture becomes available and
     * again after it is destroyed, and every start call in this class checks it for null first.
     */
    Surface videoSurface;
    Context activityContext;
    DashangPop dashangPop;
    /**
     * These four sizes are written by computeVideoLayoutParams for whichever orientation is
     * current when it runs.
     */
    int screenWidthPortrait;
    int screenHeightPortrait;
    /**
     * The three Handlers are created in onCreate; each runs one of the Runnable fields below and
     * removes it again after it has run.
     */
    private Handler publicChatHandler;
    int screenWidthLandscape;
    private Handler docToggleHandler;
    int screenHeightLandscape;
    private Handler donateMessageHandler;

    /**
     * Built by initDocView around docLayout; its DocView is what initDocViewIfPdf stores in
     * docView.
     */
    DocLayoutController docLayoutController;
    ChatLayoutController chatLayoutController;
    DocView docView;
    View chatView;
    /**
     * The popup fields are built in the init methods below; rtcConnectPop is the one
     * hideTipRunnable dismisses, and qualityPop's dismissal also dismisses privateChatPop.
     */
    SpeakPopupWindow networkPop;
    TipPopupWindow rtcConnectPop;
    PayPopupWindow lecturePop;
    ShareChooserPopupWindow giftPop;
    MicPopupWindow privateChatPop;
    ChatPopupWindow qualityPop;
    @BindView(R.id.bl_pc_barrage)
    BarrageLayout blPcBarrage;
    View rootView;
    @BindView(R.id.live_portrait_info_chat)
    RadioButton chatTag;
    DWLivePlayer dwPlayer;
    @BindView(R.id.doc_layout)
    RelativeLayout docLayout;
    @BindView(R.id.live_portrait_info_document)
    RadioButton docTag;
    DisplayMetrics displayMetrics;
    boolean paused;
    DocPcLivePortraitViewManager portraitViewManager;
    DocPcLiveLandscapeViewManager landscapeViewManager;
    /**
     * Pages come from infoViews; it is kept in step with tagRadioGroup through the index lists
     * infoTabIds and infoTabButtons.
     */
    @BindView(R.id.live_portrait_container_viewpager)
    ViewPager infoLayoutContainer;
    @BindView(R.id.live_portrait_info_intro)
    RadioButton introTag;
    /**
     * Shared with both view managers; onPrepared stops before showing the controls while this
     * popup is up.
     */
    ConnectPopup infoPopup;
    VideoCourseDetailJson courseDetail;
    @BindView(R.id.tv_living)
    TextView livingSign;
    @BindView(R.id.svr_local_render)
    SurfaceViewRenderer localRender;
    /**
     * Built from the intent's "id" extra and sent with every course, follow and tip request, and
     * used in the share link.
     */
    String courseId;
    @BindView(R.id.id_push_chat_layout)
    LinearLayout mChatLayout;
    @BindView(R.id.close_tv)
    TextView mCloseTv;
    @BindView(R.id.id_push_chat_emoji)
    ImageView mEmoji;
    @BindView(R.id.id_push_emoji_grid)
    GridView mEmojiGrid;
    @BindView(R.id.floating_rl)
    RelativeLayout mFloatingRl;
    @BindView(R.id.id_push_chat_input)
    EditText mInput;
    @BindView(R.id.show_live_iv)
    ImageView mIvShowLive;
    @BindView(R.id.textureview_pc_live_play)
    TextureView mPlayerContainer;
    @BindView(R.id.ll_portrait_live_right_layout)
    LinearLayout mRightLayout;
    @BindView(R.id.teacher_lin)
    LinearLayout mTeacherLin;
    @BindView(R.id.tv_portrait_live_title)
    TextView mTitle;
    @BindView(R.id.picLayout)
    RelativeLayout mpicLayout;
    LayoutInflater layoutInflater;
    CourseInfo courseInfo;
    CoursePlaySharePop sharePop;
    @BindView(R.id.pc_portrait_progressBar)
    ProgressBar pcPortraitProgressBar;
    @BindView(R.id.pc_live_main)
    LinearLayout pc_live_main;
    @BindView(R.id.live_portrait_info_qa)
    RadioButton qaTag;
    @BindView(R.id.svr_remote_render)
    SurfaceViewRenderer remoteRender;
    @BindView(R.id.rl_pc_landscape_layout)
    RelativeLayout rlLandscapeLayout;
    @BindView(R.id.pc_live_infos_layout)
    RelativeLayout rlLiveInfosLayout;
    @BindView(R.id.rl_pc_live_top_layout)
    RelativeLayout rlLiveTopLayout;
    @BindView(R.id.rl_pc_portrait_layout)
    RelativeLayout rlPortraitLayout;
    @BindView(R.id.rl_sound_layout)
    RelativeLayout rlSoundLayout;
    @BindView(R.id.jvshou)
    ImageView rtcView;
    @BindView(R.id.surface_ll)
    RelativeLayout surfaceLl;
    @BindView(R.id.rg_infos_tag)
    RadioGroup tagRadioGroup;
    @BindView(R.id.teacher_img)
    XImageView2 teacherImg;
    /**
     * pollTask checks the network every second during an RTC session; timeoutTask is the one-shot
     * 10 second disconnect it arms. Both run on pollTimer.
     */
    private Timer pollTimer;
    private TimerTask pollTask;
    private TimerTask timeoutTask;

    /**
     * Set when the emoji panel is asked for while the keyboard is up; the keyboard callback shows
     * the grid once the keyboard reports hidden and clears this flag.
     */
    private boolean emojiPending = false;

    private boolean emojiShown = false;
    private boolean keyboardShown = false;
    /**
     * Holds a donate message queued by a successful WeChat payment; sendPendingMsgTask sends it
     * 1000 ms after onResume and empties it.
     */
    String pendingPublicMsg = "";
    /**
     * From the intent; used as the avatar of every chat message whose sender role is "publisher".
     */
    String teacherAvatar = "";
    String lastSentMsg = "";
    // 当前是否已请求横屏
    private boolean landscapeLocked = false;
    /**
     * When set, a matching sensor reading only updates the flags below instead of requesting a new
     * orientation.
     */
    private boolean orientationPending = false;

    /**
     * autoPortrait and autoLandscape are read only while orientationPending is set, to decide
     * whether a pending reading may clear it.
     */
    private boolean autoPortrait = true;

    private boolean autoLandscape = true;

    /**
     * True from the moment an Alipay thread starts or a WeChat request is sent until its result
     * comes back; onResume does not start the stream while it is set.
     */
    boolean payPending = false;
    /**
     * Cleared in onPrepared; while set, onResume does not start the stream and the switch icon
     * ignores taps.
     */
    boolean liveEnded = false;
    /**
     * Set when a WeChat payment reports unchecked; onResume skips one stream start because of it
     * and then clears it.
     */
    boolean payCancelled = false;
    boolean autoRotateOn = true;
    /**
     * Which image mIvShowLive shows: true for the video image, where a tap reopens the floating
     * window, false for the switch image, where a tap swaps document and video.
     */
    boolean showingVideoIcon = false;
    /**
     * True while the document fills the top area and the video sits in the floating window;
     * flipped only by toggleDocView.
     */
    boolean docFullscreen = false;
    /**
     * Gate for setLiveIconVisible; when false that method changes nothing.
     */
    boolean docEnabled = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pc_live_doc;
    }

    /**
     * Registers the texture listener before the player exists, so the Surface can arrive at any
     * point, then gives DWLive the event listener, this activity, docView and the player in one
     * call. docView is only set if initInfoTabs ran first, which initViews ensures.
     * setKeepInBackground(true) lets the player keep its state while the activity is paused. The
     * RTC renderers are set up last because they need the DWLive instance the play params just
     * configured.
     */
    private void initPlayer() {

        mPlayerContainer.setSurfaceTextureListener(this);
        dwPlayer = new DWLivePlayer(this);
        dwPlayer.setOnPreparedListener(this);
        dwPlayer.setKeepInBackground(true);
        dwPlayer.setOnVideoSizeChangedListener(this);
        DWLive.getInstance().setDWLivePlayParams(dwLiveListener, this, docView, dwPlayer);

        initRtcRenderers();
    }

    private void initPrivateChatPop() {
        privateChatPop = new MicPopupWindow(this);
    }

    /**
     * Dismissing this popup also dismisses privateChatPop with its animation, so the two close
     * together.
     */
    private void initQualityPop() {
        qualityPop = new ChatPopupWindow(this);
        qualityPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (privateChatPop != null) {
                    privateChatPop.dismissWithAnimation();
                }
            }
        });
    }

    private void initLecturePop() {
        lecturePop = new PayPopupWindow(this);
    }

    /**
     * Both renderers are initialised on the same EGL context before DWLive receives them. The
     * local preview is mirrored, and setZOrderMediaOverlay(true) places its surface above the
     * remote one, so the local picture draws on top where they overlap.
     */
    private void initRtcRenderers() {
        rootEglBase = EglBase.create();
        //本地视频
        localRender.init(rootEglBase.getEglBaseContext(), null);
        //远程视频
        remoteRender.init(rootEglBase.getEglBaseContext(), null);

        localRender.setMirror(true);
        localRender.setZOrderMediaOverlay(true);
        DWLive.getInstance().setRtcClientParameters(rtcListener, localRender, remoteRender);
    }

    /**
     * Builds the tab pages before the player is created, because initDocViewIfPdf is what creates
     * docView. The three lists infoViews, infoTabIds and infoTabButtons must stay parallel: index
     * i in each describes the same tab, and both listeners below translate between pager position
     * and radio button purely by index.
     */
    private void initInfoTabs() {
        layoutInflater = LayoutInflater.from(this);
        initDocViewIfPdf();
        // 聊天区域
        if (templateFlag.equals(DWLive.getInstance().getTemplateInfo().getChatView())) {
            addChatTab(layoutInflater);
        }

        // Returns the prebuilt view itself as the page object, which is why isViewFromObject
        // compares identity; the same view instance is added and removed as the pager pages it in
        // and out.
        PagerAdapter adapter = new PagerAdapter() {

            @Override
            public int getCount() {
                return infoViews.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(infoViews.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(infoViews.get(position));
                return infoViews.get(position);
            }
        };
        infoLayoutContainer.setAdapter(adapter);
        infoLayoutContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Maps the page index straight to a radio button and hides the keyboard, so a
                // swipe away from chat does not leave the soft input open.
                infoTabButtons.get(position).setChecked(true);
                hideSoftInput();
            }
        });
        tagRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // indexOf gives -1 for a button whose id was never added to infoTabIds.
                infoLayoutContainer.setCurrentItem(infoTabIds.indexOf(checkedId), true);
            }
        });
        // get(0) is only called when at least one tab exists. The chat tab is the only one added
        // here, and only when the chat template flag matches.
        if (infoTabButtons.contains(docTag)) {
            docTag.performClick();
        } else if (!infoTabButtons.isEmpty()) {
            infoTabButtons.get(0).performClick();
        }
    }

    private void initGiftPop() {
        giftPop = new ShareChooserPopupWindow(this);
    }

    /**
     * Compares against 2, the value of Configuration.ORIENTATION_LANDSCAPE, so an undefined or
     * square configuration also counts as portrait.
     */
    private boolean isPortrait() {
        return getApplicationContext().getResources().getConfiguration().orientation != 2;
    }

    //软键盘和表情布局的切换隐藏
    private void initEmojiKeyboard() {
        if (screenHelper != null) {
            screenHelper.detach();
        }
        screenHelper = new SoftKeyboardListener(rootView, false);
        screenHelper.setListener(new SoftKeyboardListener.KeyboardStateCallback() {
            @Override
            public void onKeyboardStateChanged(boolean show) {
                keyboardShown = show;
                if (!keyboardShown) {
                    if (emojiPending) {
                        mEmojiGrid.setVisibility(View.VISIBLE);
                        emojiShown = true;
                        emojiPending = false;
                    }
                } else {
                    hideEmojiPanel();
                }
            }
        });
    }

    //恢复直播播放
    final void resumePlayback() {
        // If the player is already playing, or has not reached onPrepared since the last pause,
        // only the volume is restored to full on both channels. Otherwise the video is restarted
        // on the current Surface; IOException and DWLiveException are only printed, so a failed
        // restart leaves playback stopped without telling the user.
        if (dwPlayer.isPlaying() || !playerPrepared) {
            dwPlayer.setVolume(1.0f, 1.0f);
        } else {
            try {
                DWLive.getInstance().restartVideo(videoSurface);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (DWLiveException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Acts only when the app still thinks the user is logged in, so repeated expiry callbacks do
     * not stack dialogs. It logs out, posts ActiveHolder (which onLogout here uses to refresh the
     * input hint) and shows a dialog that back or an outside tap cannot dismiss; the positive
     * button opens login.
     */
    private void showAccountExpired() {
        hideLoading();
        if (RyxApplication.getInstance().isLoggedIn()) {
            RyxApplication.getInstance().logout();
            // 重新登录
            EventBusUtils.post(new ActiveHolder());
            new MaterialDialog.Builder(activityContext).title("账号过期").content("您的账号信息已过期，请重新登录")
                    .cancelable(false).positiveText("重新登录").positiveColorRes(R.color.dark_orange)
                    .negativeText("取消").negativeColorRes(R.color.black_text)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog,
                                            @NonNull DialogAction which) {
                            Navigator.getInstance().openLogin(activityContext);
                        }
                    }).show();
        }
    }

    /**
     * Both managers reset their RTC icon, because either may be on screen when a connection stops.
     */
    private void releaseViewManagers() {
        portraitViewManager.resetRtcIcon();
        landscapeViewManager.resetRtcIcon();
    }

    /**
     * Order matters here: view managers and popups first, then the info tabs, which may create
     * docView, then the player, which passes docView to DWLive, then the course request. Layout
     * sizing comes after initPlayer because computeVideoLayoutParams reads the player's video
     * size.
     */
    @Override
    protected void initViews() {
        activityContext = this;
        paused = false;
        dashangPop = new DashangPop(activityContext);
        dashangPop.setPayListener(this);
        // When the tip popup closes and the template enables the document view, the document
        // controller is rebuilt and the stream started if a Surface exists and the player is idle.
        dashangPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (templateFlag.equals(DWLive.getInstance().getTemplateInfo().getPdfView())) {
                    initDocView();
                }
            }
        });
        livingSign.setVisibility(View.GONE);
        displayMetrics = new DisplayMetrics();

        // The content view is what both keyboard listeners and the view managers watch.
        rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when the key is absent, giving courseId "0"; when the intent has no
            // extras at all, courseId stays null.
            courseId = "" + bundle.getInt("id");
            teacherAvatar = bundle.getString("teacher_img");
        }
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        screenHelper = new SoftKeyboardListener(rootView, false);
        infoPopup = new ConnectPopup(this);
        landscapeViewManager = new DocPcLiveLandscapeViewManager(this, rlLandscapeLayout, rootView, livingSign, infoPopup, inputMethodManager);
        landscapeViewManager.init();
        portraitViewManager = new DocPcLivePortraitViewManager(this, rlLiveTopLayout, rootView, livingSign, infoPopup, inputMethodManager);
        portraitViewManager.initPopups();
        initPopups();
        initLecturePop();
        initGiftPop();
        initPrivateChatPop();
        initQualityPop();
        initInfoTabs();
        initPlayer();
        loadCourseInfo();
        // The player has no video size yet, so the 600x400 default is used. In a 1080x1920
        // portrait screen the area is 1080x640; 600 and 400 both fit, the scales are 1.8 and 1.6,
        // the smaller 1.6 wins, giving 960x640, so the top area becomes 640 px tall.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, computeVideoLayoutParams().height);
        rlLiveTopLayout.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams f = (FrameLayout.LayoutParams) mFloatingRl.getLayoutParams();
        // Pushes the floating window down by the video height plus 12 dp, so in portrait it starts
        // just below the top video area.
        f.setMargins(0, DensityUtils.dp2px(activityContext, 12.0f) + computeVideoLayoutParams().height, 0, 0);
        mFloatingRl.setLayoutParams(f);
        registerEventBus();
        enableAutoRotate();
        // Logged-out users go to login. Otherwise nothing happens unless the teacher has enabled
        // RTC (rtcEnabled); rtcIdle then decides whether this tap starts a request or disconnects
        // the current one.
        rtcView.setOnClickListener(v -> {
            if (!RyxApplication.getInstance().isLoggedIn()) {//跳转未登录页面
                Navigator.getInstance().openLogin(activityContext);
            } else {//登录了
                if (rtcEnabled) {
                    if (rtcIdle) {
                        startVoiceConnect();//开启连接
                    } else {
                        disconnectSpeak();//断开连接
                    }
                } else {
                    ToastUtils.show("讲师未开启连麦互动");
                }
            }
        });
        StatusBarUtils.setStatusBarColor(PcLivePlayDocActivity.this, R.color.black_deep);
        StatusBarUtils.setStatusBarMode(PcLivePlayDocActivity.this, true);
    }

    /**
     * True until startVoiceConnect runs and again after disconnectSpeak; it picks the action of
     * the RTC button.
     */
    boolean rtcIdle = true;

    /**
     * Serves the course detail, follow and unfollow requests and both steps of the tip payment.
     */
    ScorePresenter liveRepository = new ScorePresenter();

    /**
     * Holds the chat page's views, bound by ButterKnife to chatView, and switches between the
     * public list, the private user list and a private conversation. It shares the activity's
     * input box, emoji grid and keyboard flags rather than owning its own.
     */
    public class ChatLayoutController {
        @BindView(R.id.chat_container)
        RecyclerView mChatList;

        Context context;
        LivePublicChatAdapter adapter;
        @BindView(R.id.id_private_chat_msg_layout)
        LinearLayout mPrivateChatMsgLayout;
        @BindView(R.id.id_private_chat_list)
        RecyclerView mPrivateChatMsgList;
        @BindView(R.id.id_private_chat_msg_mask)
        FrameLayout mPrivateChatMsgMask;
        @BindView(R.id.id_private_chat_user_layout)
        LinearLayout mPrivateChatUserLayout;
        @BindView(R.id.id_private_chat_user_list)
        RecyclerView mPrivateChatUserList;
        @BindView(R.id.id_private_chat_title)
        TextView mPrivateChatUserName;
        @BindView(R.id.iv_live_pc_private_chat)
        ImageView mPrivateIcon;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.tv_msg_tip)
        TextView tv_msg_tip;

        /**
         * Messages that arrived while the list was scrolled up; reset whenever the list reaches
         * the bottom.
         */
        private int unreadCount = 0;

        private boolean inputFocusShown = false;

        /**
         * userListOpened and privateChatOpened record which private panel is up; the hide methods
         * only act when their flag is set, so calling them twice is harmless.
         */
        private boolean userListOpened = false;
        private boolean privateChatOpened = false;

        /**
         * Returns to the public chat: restores the input bar and list, clears any half typed
         * private text and makes the mask transparent before hiding the conversation.
         */
        private void hidePrivateChat() {
            if (privateChatOpened) {
                hideEmojiPanel();
                mChatLayout.setVisibility(View.VISIBLE);
                mChatList.setVisibility(View.VISIBLE);
                mInput.setText("");
                mPrivateChatMsgMask.setBackgroundColor(Color.parseColor("#00000000"));
                mPrivateChatMsgLayout.setVisibility(View.GONE);
                privateChatOpened = false;
            }
        }

        private void hidePrivateUserList() {
            if (userListOpened) {
                mChatLayout.setVisibility(View.VISIBLE);
                mPrivateChatUserLayout.setVisibility(View.GONE);
                userListOpened = false;
            }
        }

        private void initChatList() {
            mChatList.setLayoutManager(new LinearLayoutManager(context));
            adapter = new LivePublicChatAdapter(context);
            // canScrollVertically(1) is false once the list cannot move further down, meaning the
            // user has reached the newest message, so the unread badge is cleared then.
            mChatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView chatList, int newState) {
                    super.onScrollStateChanged(chatList, newState);
                    if (!chatList.canScrollVertically(1)) {
                        unreadCount = 0;
                        tv_msg_tip.setVisibility(View.GONE);
                    }
                }
            });
            // Returns false so the list still receives the touch and scrolls; only the panels are
            // closed.
            mChatList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // 触摸列表时收起输入相关面板
                    hideAllPanels();
                    return false;
                }
            });
            mChatList.setAdapter(adapter);
            initChatInput();
        }

        /**
         * Back is consumed in a fixed order: the emoji panel first, then a private conversation,
         * which steps back to the user list, then the user list. A true result stops onBackPressed
         * from finishing the activity.
         */
        private boolean handleBack() {
            if (emojiShown) {
                hideEmojiPanel();
                hideInputFocus();
                return true;
            }
            if (privateChatOpened) {
                hidePrivateChat();
                showPrivateUserList();
                return true;
            }
            if (userListOpened) {
                hidePrivateUserList();
                return true;
            }
            return false;
        }

        @OnClick(2131296724)
        void closePrivate() {
            hidePrivateChat();
        }

        @OnClick(2131296729)
        void closePrivateChatUserList() {
            hidePrivateUserList();
        }

        @Subscribe
        public void listenShare(BlankModel blankModel) {
            adapter.notifyDataSetChanged();
        }

        @OnClick(R.id.tv_msg_tip)
        public void onClickTip() {
            mChatList.smoothScrollToPosition(adapter.getItemCount() - 1);
        }

        /**
         * The keyboard is asked to hide only when it is tracked as shown; the other calls check
         * their own flags, so this can run on every touch.
         */
        void hideAllPanels() {
            if (keyboardShown) {
                inputMethodManager.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
            }
            hideInputFocus();
            hideEmojiPanel();
            hidePrivateUserList();
            hidePrivateChat();
        }

        /**
         * Slides the tip in from one full width to the left over 300 ms; REVERSE with one repeat
         * slides it back out. Setting a 2000 ms start offset when the animation repeats delays the
         * slide out, and setFillAfter keeps the final position.
         */
        void showTip(String text) {
            tvTip.setText(text);
            TranslateAnimation translateAnimation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            translateAnimation1.setRepeatMode(Animation.REVERSE);
            translateAnimation1.setInterpolator(new AccelerateDecelerateInterpolator());
            translateAnimation1.setDuration(300);
            translateAnimation1.setRepeatCount(1);
            translateAnimation1.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    animation.setStartOffset(2000);
                }
            });
            translateAnimation1.setFillAfter(true);
            tvTip.setAnimation(translateAnimation1);
            translateAnimation1.start();
            tvTip.setVisibility(View.VISIBLE);
        }

        /**
         * Auto scrolls if the list was already at the bottom, or the caller says it was; otherwise
         * it counts an unread message. For example, two messages arriving while the user reads
         * older ones show "新消息：1" and then "新消息：2" until the user taps the badge or scrolls down.
         */
        final void addMessage(AdConfig message, boolean isAtBottom) {
            adapter.addMessage(message);
            if (!mChatList.canScrollVertically(1)) {
                unreadCount = 0;
                tv_msg_tip.setVisibility(View.GONE);
                mChatList.smoothScrollToPosition(adapter.getItemCount() - 1);
            } else {
                if (isAtBottom) {
                    unreadCount = 0;
                    tv_msg_tip.setVisibility(View.GONE);
                    mChatList.smoothScrollToPosition(adapter.getItemCount() - 1);
                } else {
                    tv_msg_tip.setText(String.valueOf("新消息：" + ++unreadCount));
                    tv_msg_tip.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Unlike addMessage it always scrolls to the newest message and leaves the unread badge
         * alone.
         */
        void appendMessage(AdConfig message) {
            adapter.addMessage(message);
            mChatList.smoothScrollToPosition(adapter.getItemCount() - 1);
        }

        /**
         * Hides the keyboard only if it is tracked as up, then steps from the conversation back to
         * the user list.
         */
        @OnClick(R.id.id_private_chat_back_iv)
        void backChatUser() {
            if (keyboardShown) {
                inputMethodManager.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
            }
            hidePrivateChat();
            showPrivateUserList();
        }

        /**
         * Turning off focusable in touch mode as well as clearing focus stops a later tap from
         * refocusing the input on its own.
         */
        void hideInputFocus() {
            if (inputFocusShown) {
                AlphaAnimation inAnimation = new AlphaAnimation(0.0f, 1.0f);
                inAnimation.setDuration(300);
                mInput.setFocusableInTouchMode(false);
                mInput.clearFocus();
                mChatLayout.setVisibility(View.VISIBLE);
                inputFocusShown = false;
            }
        }

        /**
         * Hides the public input bar and the private icon while the user list is shown;
         * hidePrivateUserList brings the input bar back.
         */
        private void showPrivateUserList() {
            mChatLayout.setVisibility(View.GONE);
            mPrivateIcon.setVisibility(View.GONE);
            mPrivateChatUserLayout.setVisibility(View.VISIBLE);
            userListOpened = true;
        }

        ChatLayoutController(Context context, View chatView) {
            this.context = context;
            ButterKnife.bind(this, chatView);
        }
    }

    public boolean rtcRequesting = false;
    int[] videoLocation = new int[2];
    // 连麦是否连接
    public boolean rtcConnected = false;

    public boolean rtcEnabled = false;
    /**
     * Given to DWLive in initRtcRenderers together with the two renderers.
     */
    private RtcClient.RtcClientListener rtcListener = new RtcListener(this);

    /**
     * Shows the switch icon, binds the document controller to docLayout and starts the stream only
     * when a Surface exists and the player is not already playing, so an already running stream is
     * not restarted.
     */
    private void initDocView() {
        showLiveIcon();
        docLayoutController = new DocLayoutController(this, docLayout);
        //播放音视频
        if (videoSurface != null && !dwPlayer.isPlaying()) {
            DWLive.getInstance().start(videoSurface);
        }
    }

    /**
     * Created when the activity object is built, so it already exists when initPlayer hands it to
     * DWLive.
     */
    private DWLiveListener dwLiveListener = new LiveEventListener(this);

    /**
     * The document view exists only when the template's pdf value equals templateFlag; otherwise
     * docView stays null and DWLive receives null.
     */
    private void initDocViewIfPdf() {
        if (templateFlag.equals(DWLive.getInstance().getTemplateInfo().getPdfView())) {
            initDocView();
            docView = docLayoutController.getDocView();
        }
    }

    private void initPopups() {
        networkPop = new SpeakPopupWindow(this);
        networkPop.setDismissOnBack(true);
        rtcConnectPop = new TipPopupWindow(this);
        rtcConnectPop.setDismissOnBack(true);
    }

    //设置横竖屏幕 宽高参数
    private RelativeLayout.LayoutParams computeDocLayoutParams() {
        // In portrait the area is the full width by a third of the height; in landscape it is the
        // whole screen.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth, screenHeight;
        if (isPortrait()) {
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels / 3;
        } else {
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
        }
        int videoWidth, videoHeight;
        videoWidth = videoLocation[0];
        videoHeight = videoLocation[1];

        if (videoWidth == 0) {
            videoWidth = 600;
        }

        if (videoHeight == 0) {
            videoHeight = 400;
        }
        RelativeLayout.LayoutParams layoutParams = null;
        if ((videoWidth <= screenWidth) && (videoHeight <= screenHeight)) {
            float wScale = (float) screenWidth / (float) videoWidth;
            float hScale = (float) screenHeight / (float) videoHeight;
            float scale = Math.min(wScale, hScale);
            videoWidth = (int) Math.ceil((float) videoWidth * scale);
            videoHeight = (int) Math.ceil((float) videoHeight * scale);

            layoutParams = new RelativeLayout.LayoutParams(videoWidth, videoHeight);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else {
            float wScale = (float) videoWidth / (float) screenWidth;
            float hScale = (float) videoHeight / (float) screenHeight;
            float scale = Math.max(wScale, hScale);
            videoWidth = (int) Math.ceil((float) videoWidth / scale);
            videoHeight = (int) Math.ceil((float) videoHeight / scale);
            layoutParams = new RelativeLayout.LayoutParams(videoWidth, videoHeight);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        return layoutParams;
    }

    /**
     * Same fit as computeDocLayoutParams, but reads the player's current video size and records
     * the screen size for the current orientation. Any exception leaves the 0x0 params made on the
     * first line.
     */
    private RelativeLayout.LayoutParams computeVideoLayoutParams() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, 0);

        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        try {
            int screenWidth, screenHeight;
            screenWidth = displayMetrics.widthPixels;
            if (isPortrait()) {
                screenWidthPortrait = screenWidth;
                screenHeight = displayMetrics.heightPixels / 3;
                screenHeightPortrait = screenHeight;
            } else {
                screenWidthLandscape = screenWidth;
                screenHeight = displayMetrics.heightPixels;
                screenHeightLandscape = screenHeight;
            }
            int videoWidth, videoHeight;
            videoWidth = dwPlayer.getVideoWidth();
            videoHeight = dwPlayer.getVideoHeight();

            if (videoWidth == 0) {
                videoWidth = 600;
            }

            if (videoHeight == 0) {
                videoHeight = 400;
            }

            if ((videoWidth <= screenWidth) && (videoHeight <= screenHeight)) {
                float wScale = (float) screenWidth / (float) videoWidth;
                float hScale = (float) screenHeight / (float) videoHeight;
                float scale = Math.min(wScale, hScale);
                videoWidth = (int) Math.ceil((float) videoWidth * scale);
                videoHeight = (int) Math.ceil((float) videoHeight * scale);

                layoutParams = new RelativeLayout.LayoutParams(videoWidth, videoHeight);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            } else {
                float wScale = (float) videoWidth / (float) screenWidth;
                float hScale = (float) videoHeight / (float) screenHeight;
                float scale = Math.max(wScale, hScale);
                videoWidth = (int) Math.ceil((float) videoWidth / scale);
                videoHeight = (int) Math.ceil((float) videoHeight / scale);
                layoutParams = new RelativeLayout.LayoutParams(videoWidth, videoHeight);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            }
        }
        catch (Exception a){
            Log.d("test2222",a.getMessage());
        }

        return layoutParams;
    }

    /**
     * Does nothing unless the system auto-rotate setting is 1. Readings within 30 degrees of 0 or
     * 180 count as portrait and readings from 50 to 130 or 230 to 310 count as landscape; readings
     * between those bands change nothing, which keeps the screen from flipping back and forth near
     * a boundary. A new orientation is requested only when landscapeLocked differs from the band.
     */
    private void enableAutoRotate() {
        orientationEventListener = new OrientationEventListener(this) {

            @Override
            public void onOrientationChanged(int orientation) {
                if (android.provider.Settings.System.getInt(
                        PcLivePlayDocActivity.this.getContentResolver(),
                        Settings.System.ACCELEROMETER_ROTATION, 0) != 1) {
                    return;
                }
                // A negative value means the device is too flat to read an angle.
                if (orientation < 0) {
                    return;
                } else if ((orientation <= 30 || orientation >= 330)
                        || (orientation > 150 && orientation < 210)) {
                    // 竖屏方向
                    if (orientationPending) {
                        if (landscapeLocked && !autoPortrait) {
                            return;
                        } else {
                            autoLandscape = true;
                            orientationPending = false;
                            landscapeLocked = false;
                        }
                    } else {
                        if (landscapeLocked) {
                            // Example: the phone turned upside down reads about 180, so reverse
                            // portrait is requested; a reading near 0 requests normal portrait.
                            if (orientation > 150 && orientation < 210) {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                            } else {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            }
                            landscapeLocked = false;
                            orientationPending = false;
                        }
                    }
                } else if ((orientation >= 230 && orientation <= 310) || (orientation >= 50 && orientation <= 130)) {
                    // 横屏方向
                    if (orientationPending) {
                        if (!landscapeLocked && !autoLandscape) {
                            return;
                        } else {
                            autoPortrait = true;
                            orientationPending = false;
                            landscapeLocked = true;
                        }
                    } else {
                        if (!landscapeLocked) {
                            // A reading of 90 requests reverse landscape and a reading of 270
                            // requests landscape, then landscapeLocked stops further requests
                            // until a portrait reading arrives.
                            if (orientation >= 50 && orientation <= 130) {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                            } else {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            }
                            landscapeLocked = true;
                            orientationPending = false;
                        }
                    }
                }
            }
        };
        // The listener is disabled in onDestroy.
        orientationEventListener.enable();
    }

    /**
     * Cancels the repeating check but keeps the reference; the Timer thread itself lives until
     * onDestroy cancels pollTimer.
     */
    private void cancelPollTask() {
        if (pollTask != null) {
            pollTask.cancel();
        }
    }

    /**
     * Nulls the reference so scheduleRtcTimeout can arm a new countdown later.
     */
    private void cancelTimeoutTask() {
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
    }

    //文档移入悬浮窗，视频放回顶部区域
    private void moveDocToFloating() {
        if (rlLiveTopLayout.indexOfChild(surfaceLl) >= 0) {
            rlLiveTopLayout.removeView(surfaceLl);
        }

        if (mFloatingRl.indexOfChild(surfaceLl) >= 0) {
            mFloatingRl.removeView(surfaceLl);
        }

        if (mFloatingRl.indexOfChild(docLayout) >= 0) {
            mFloatingRl.removeView(docLayout);
        }

        if (rlLiveTopLayout.indexOfChild(docLayout) >= 0) {
            rlLiveTopLayout.removeView(docLayout);
        }

        surfaceLl.setVisibility(View.VISIBLE);
        mFloatingRl.addView(docLayout, 0);
        rlLiveTopLayout.addView(surfaceLl, 0);
        docLayout.setVisibility(View.VISIBLE);

        //设置播放器宽高
        surfaceLl.setLayoutParams(computeVideoLayoutParams());
        mPlayerContainer.setLayoutParams(computeVideoLayoutParams());
        remoteRender.setLayoutParams(computeVideoLayoutParams());
        if (videoSurface != null && dwPlayer != null) {
            DWLive.getInstance().start(videoSurface);
        }
    }

    //视频移入悬浮窗，文档放到顶部区域
    private void moveVideoToFloating() {
        if (rlLiveTopLayout.indexOfChild(surfaceLl) >= 0) {
            rlLiveTopLayout.removeView(surfaceLl);
        }

        //判断video是否存在
        if (mFloatingRl.indexOfChild(surfaceLl) >= 0) {
            mFloatingRl.removeView(surfaceLl);
        }

        //判断文档是否存在
        if (mFloatingRl.indexOfChild(docLayout) >= 0) {
            mFloatingRl.removeView(docLayout);
        }

        if (rlLiveTopLayout.indexOfChild(docLayout) >= 0) {
            rlLiveTopLayout.removeView(docLayout);
        }
        mFloatingRl.addView(surfaceLl, 0);
        //文档
        rlLiveTopLayout.addView(docLayout, 0);
        surfaceLl.setVisibility(View.VISIBLE);
        docLayout.setVisibility(View.VISIBLE);
        //设置播放器的宽高 详情见computeVideoLayoutParams（）方法
        mPlayerContainer.setLayoutParams(computeVideoLayoutParams());
        remoteRender.setLayoutParams(computeVideoLayoutParams());
        if (videoSurface != null && dwPlayer != null) {
            DWLive.getInstance().start(videoSurface);
        }
    }

    /**
     * Both managers get the icon, so it is right whichever orientation is shown next.
     */
    final void updateLayoutMode() {
        portraitViewManager.setAudioVideoIcon(videoMode);
        landscapeViewManager.setAudioVideoIcon(videoMode);
    }

    /**
     * True when onResume has already started the stream; onSurfaceTextureAvailable then skips its
     * own start. toggleDocView clears it.
     */
    boolean resumedFromLive = false;
    /**
     * Set in onPrepared and cleared in onPause; resumePlayback restarts the video only when this
     * is true and the player is not playing.
     */
    boolean playerPrepared = false;

    //Video Mode 纯视频模式
    boolean videoMode = true;
    /**
     * Parallel lists filled by addChatTab: page view, radio button id and radio button for each
     * tab at the same index.
     */
    List<View> infoViews = new ArrayList<>();
    List<Integer> infoTabIds = new ArrayList<>();
    List<RadioButton> infoTabButtons = new ArrayList<>();

    //模板标识
    String templateFlag = "1";
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Recipient names by user id; toPrivateChatMessage uses it to fill a missing recipient name.
     */
    Map<String, String> userNames = new HashMap<>();

    @SuppressLint("HandlerLeak")
    private Handler payResultHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 支付成功
                                ToastUtils.show("支付成功");
                                donateMessageHandler.postDelayed(sendDonateMsgTask, 1000);
                                dashangPop.dismiss();
                            }
                        });
                    } else {
                        // 支付失败
                        ToastUtils.show("支付失败");
                    }

                    payPending = false;
                    break;
                case SDK_AUTH_FLAG:
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus1 = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus1, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.show("授权成功");
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.show("授权失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sends a queued donate message once, empties the queue so a later resume does not resend it,
     * and removes any remaining copy of itself from the handler.
     */
    final Runnable sendPendingMsgTask = new Runnable() {
        @Override
        public void run() {
            if (!StringUtils.isEmpty(pendingPublicMsg) && DWLive.getInstance() != null) {
                DWLive.getInstance().sendPublicChatMsg(pendingPublicMsg);
                pendingPublicMsg = "";
            }
            if (publicChatHandler != null) {
                publicChatHandler.removeCallbacks(sendPendingMsgTask);
            }
        }
    };

    final Runnable toggleDocTask = new Runnable() {
        @Override
        public void run() {
            toggleDocView();
            if (docToggleHandler != null) {
                docToggleHandler.removeCallbacks(toggleDocTask);
            }
        }
    };

    /**
     * Builds the message at send time from the popup's current amount and empties
     * pendingPublicMsg, so a copy queued by the WeChat path is not sent a second time.
     */
    final Runnable sendDonateMsgTask = new Runnable() {
        @Override
        public void run() {
            if (DWLive.getInstance() != null) {
                DWLive.getInstance().sendPublicChatMsg(buildDonateMessage());
                pendingPublicMsg = "";
            }
            if (donateMessageHandler != null) {
                donateMessageHandler.removeCallbacks(sendDonateMsgTask);
            }
        }
    };

    /**
     * Combines a fixed tag prefix, the user's masked name from hideTelNoUsername and the tip
     * amount formatted by MoneyUtils; it reads the amount from dashangPop, so the popup must still
     * exist.
     */
    public String buildDonateMessage() {
        return "[em2_08] " + RyxApplication.repository.getUser().hideTelNoUsername() + " 给老师打赏了￥"
                + MoneyUtils.formatAmount(dashangPop.applyDefaultDim()) + "元";
    }

    /**
     * For request code 100 on API 23 and up, the activity closes when the overlay permission is
     * still denied after the settings screen returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, "ACTION_MANAGE_OVERLAY_PERMISSION权限已被拒绝", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    }

    /**
     * courseInfo is set only here, and listenShare reads its title and description, so sharing
     * needs this request to have succeeded. Login expiry goes to showAccountExpired instead.
     */
    private void loadCourseInfo() {
        liveRepository.getCourseDetail(courseId, new BaseCallback(null) {

            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                courseDetail = (VideoCourseDetailJson) obj;
                if (courseDetail != null) {
                    courseInfo = courseDetail.getCourse();
                    portraitViewManager.setCollected(courseDetail.isFollow());
                    landscapeViewManager.setTitle(courseDetail.getCourse().getTitle());
                    if (courseDetail.getTeacher() != null) {
                        teacherImg.setImageUrl(courseDetail.getTeacher().getImageUrl());
                    }
                }
            }

            @Override
            public void onLoginExpired() {
                showAccountExpired();
            }
        });
    }

    /**
     * Hides the floating window and switches the icon to the video image, so the next tap on it
     * reopens the window rather than swapping views.
     */
    @OnClick(R.id.close_tv)
    public void onClickClose() {
        hideFloatingLayout();
        showVideoModeIcon();
    }

    /**
     * In landscape, back first returns to portrait; in portrait the chat panels get the key before
     * the activity closes.
     */
    @Override
    public void onBackPressed() {
        if (!isPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            if (chatLayoutController != null && chatLayoutController.handleBack()) {
                return;
            }
            finish();
        }
    }

    /**
     * Portrait restores the portrait controls, places the floating window top-right below the
     * video and sizes the top area to the video height. Landscape goes fullscreen, lets the top
     * area fill the screen and moves the floating window bottom-left. The document view gets the
     * new config only when the pdf template is active and the player is playing. The barrage layer
     * is resized and refreshed in both cases.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StatusBarUtils.setStatusBarColor(PcLivePlayDocActivity.this, R.color.black_deep);
        StatusBarUtils.setStatusBarMode(PcLivePlayDocActivity.this, true);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mChatLayout.setVisibility(View.VISIBLE);
            rlLiveTopLayout.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setPortraitVisible(View.VISIBLE);
            rlLandscapeLayout.setVisibility(View.GONE);
            portraitViewManager.setLayoutVisible(true, true);
            if (templateFlag.equals(DWLive.getInstance().getTemplateInfo().getPdfView()) && dwPlayer.isPlaying()) {
                DWLive.getInstance().docApplyNewConfig(newConfig);
            }
            FrameLayout.LayoutParams f = (FrameLayout.LayoutParams) mFloatingRl.getLayoutParams();
            f.gravity = Gravity.TOP | Gravity.END;
            f.setMargins(0, DensityUtils.dp2px(activityContext, 12.0f) + computeVideoLayoutParams().height, 0, 0);
            mFloatingRl.setLayoutParams(f);
            mPlayerContainer.setLayoutParams(computeVideoLayoutParams());
            remoteRender.setLayoutParams(computeVideoLayoutParams());
            LinearLayout.LayoutParams videoLayoutParam = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, computeVideoLayoutParams().height);
            rlLiveTopLayout.setLayoutParams(videoLayoutParam);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mChatLayout.setVisibility(View.GONE);
            if (templateFlag.equals(DWLive.getInstance().getTemplateInfo().getPdfView()) && dwPlayer.isPlaying()) {
                DWLive.getInstance().docApplyNewConfig(newConfig);

                setPortraitVisible(View.GONE);
                rlLandscapeLayout.setVisibility(View.VISIBLE);
                landscapeViewManager.setControlsVisible(true, true);
                // The video container is resized to fill only when it sits in the top area; while
                // docFullscreen is true it is the floating window and keeps its size.
                if (!docFullscreen) {
                    surfaceLl.setLayoutParams(computeVideoLayoutParams());
                }
                mPlayerContainer.setLayoutParams(computeVideoLayoutParams());
                remoteRender.setLayoutParams(computeVideoLayoutParams());
            } else {
                setPortraitVisible(View.GONE);
                rlLandscapeLayout.setVisibility(View.VISIBLE);
                landscapeViewManager.setControlsVisible(true, true);
                mPlayerContainer.setLayoutParams(computeVideoLayoutParams());
                remoteRender.setLayoutParams(computeVideoLayoutParams());
            }
            FrameLayout.LayoutParams f = (FrameLayout.LayoutParams) mFloatingRl.getLayoutParams();
            f.gravity = Gravity.BOTTOM | Gravity.START;
            mFloatingRl.setLayoutParams(f);
            LinearLayout.LayoutParams videoLayoutParam = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rlLiveTopLayout.setLayoutParams(videoLayoutParam);
        }
        blPcBarrage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        blPcBarrage.refresh();
    }

    /**
     * The three Handlers are created here with the main looper; the Runnables that use them guard
     * against a null Handler before removing themselves.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(PcLivePlayDocActivity.this, R.color.black_deep);
        StatusBarUtils.setStatusBarMode(PcLivePlayDocActivity.this, true);
        mDragFrameLayout2.setDragView(mFloatingRl);
        publicChatHandler = new Handler();
        docToggleHandler = new Handler();
        donateMessageHandler = new Handler();
    }

    /**
     * Releases in dependency order: popups and barrage, then the player, then both renderers
     * before the EGL base they share, then the sensor, keyboard listener and RTC timers, and
     * DWLive last, before super.
     */
    @Override
    protected void onDestroy() {
        unregisterEventBus();
        landscapeViewManager.cancelAutoHide();
        mainHandler.removeCallbacks(hideTipRunnable);
        if (dashangPop != null) {
            dashangPop.release();
        }
        if (lecturePop != null) {
            lecturePop.release();
        }
        blPcBarrage.stop();
        mDragFrameLayout2 = null;
        if (dwPlayer != null) {
            dwPlayer.pause();
            dwPlayer.stop();
            dwPlayer.release();
        }
        localRender.release();
        remoteRender.release();
        if (rootEglBase != null) {
            rootEglBase.release();
        }
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        if (screenHelper != null) {
            screenHelper.detach();
        }
        cancelTimeoutTask();
        cancelPollTask();
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        DWLive.getInstance().onDestroy();
        super.onDestroy();
    }

    /**
     * Waits 300 ms before reading the login state, then sets the chat hint for logged in or logged
     * out users.
     */
    @Subscribe
    public void onLogout(ActiveHolder holder) {
        if (holder == null) return;
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!RyxApplication.getInstance().isLoggedIn()) {
                    mInput.setHint("登录后与讲师互动");
                } else {
                    mInput.setHint("说点什么吧");
                }
            }
        }, 300);

    }

    /**
     * Clearing playerPrepared makes a later resumePlayback restart the video instead of only
     * raising the volume. Any RTC session is stopped and the stream halted before super, and the
     * lecture popup is dismissed.
     */
    @Override
    protected void onPause() {
        playerPrepared = false;
        inBackground = true;
        if (dwPlayer != null && dwPlayer.isPlaying()) {
            dwPlayer.pause();
        }
        stopRtcConnect();
        landscapeViewManager.cancelAutoHide();
        DWLive.getInstance().stop();
        BaseAnimPopup popup = lecturePop;
        if (popup != null) {
            popup.dismiss();
        }
        super.onPause();
    }

    //包含播放器操作逻辑
    @OnClick(2131297211)
    public void onPlayOnClick() {
        if (isPortrait()) {
            portraitViewManager.toggleControls();
        } else {
            landscapeViewManager.toggleControls();
        }
    }

    /**
     * Starts playback as soon as the stream is ready and hides the loading bar and teacher panel;
     * the controls are not shown while infoPopup is up.
     */
    @Override
    public void onPrepared(IMediaPlayer mp) {
        playerPrepared = true;
        dwPlayer.start();
        liveEnded = false;
        pcPortraitProgressBar.setVisibility(View.GONE);
        mTeacherLin.setVisibility(View.GONE);
        if (infoPopup.isPopupShown()) {
            return;
        }
        if (isPortrait()) {
            setPortraitVisible(View.VISIBLE);
        } else {
            rlLandscapeLayout.setVisibility(View.VISIBLE);
            landscapeViewManager.setControlsVisible(true, false);
        }
    }

    /**
     * The stream starts only if a Surface exists and no payment is open, the live has not ended
     * and no payment was cancelled; setting resumedFromLive then stops onSurfaceTextureAvailable
     * from starting it twice. payCancelled blocks a single resume only. Queued chat goes out after
     * 1000 ms and the hint is refreshed after 300 ms.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resumedFromLive = false;
        if (videoSurface != null && !payPending && !liveEnded && !payCancelled) {
            DWLive.getInstance().start(videoSurface);
            resumedFromLive = true;
        }
        if (payCancelled) {
            payCancelled = false;
        }
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }
        publicChatHandler.postDelayed(sendPendingMsgTask, 1000);
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!RyxApplication.getInstance().isLoggedIn()) {
                    mInput.setHint("登录后与讲师互动");
                } else {
                    mInput.setHint("说点什么吧");
                }
            }
        }, 300);

    }

    /**
     * A new Surface is wrapped each time the texture appears. If onResume already started the
     * stream nothing else happens; a playing player is only pointed at the new Surface; otherwise
     * the stream is started on it.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        videoSurface = new Surface(surface);
        if (resumedFromLive) {
            return;
        }
        if (dwPlayer.isPlaying()) {
            dwPlayer.setSurface(videoSurface);
        } else {
            DWLive.getInstance().start(videoSurface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Once cleared, resume and view swaps will not start the stream on a destroyed surface.
        // Returning true lets the view release the texture.
        if (videoSurface != null) {
            videoSurface.release();
        }
        videoSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Sizes of 0 are ignored; otherwise the player view is refitted using the player's reported
     * video size.
     */
    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
        if (width != 0 && height != 0) {
            mPlayerContainer.setLayoutParams(computeVideoLayoutParams());
        }
    }

    /**
     * Closes the RTC tip popup only if it is still showing; onDestroy removes any pending run.
     */
    final Runnable hideTipRunnable = new Runnable() {
        @Override
        public void run() {
            if (rtcConnectPop != null && rtcConnectPop.isShowing()) {
                rtcConnectPop.dismissWithAnimation();
            }
        }
    };

    boolean inBackground = false;

    /**
     * Logged-out users go to login before the text is checked. Whitespace-only input is rejected
     * after trimming; otherwise the text is kept in lastSentMsg, sent as a public chat message,
     * and the input is cleared with the keyboard and emoji panel closed.
     */
    @OnClick(2131296741)
    void sendMsg() {
        String message = mInput.getText().toString().trim();
        if (!RyxApplication.getInstance().isLoggedIn()) {//未登录
            Navigator.getInstance().openLogin(activityContext);//跳转到登录
            return;
        }

        if (TextUtils.isEmpty(message)) {
            showToast("提问内容不能为空");
            return;
        }
        lastSentMsg = message;
        DWLive.getInstance().sendPublicChatMsg(message);//发送公聊消息
        clearInput();
    }

    /**
     * Without network nothing changes except a toast. Otherwise the flags move to requesting and
     * not idle before the request goes out, so the RTC button's next tap disconnects.
     */
    public void startVoiceConnect() {
        if (isNetworkAvailable()) {
            rtcRequesting = true;
            rtcIdle = false;
            livingSign.setVisibility(View.GONE);
            //开始申请连接
            DWLive.getInstance().startVoiceRTCConnect();
            ToastUtils.show("申请连麦中");
            rtcView.setImageResource(R.mipmap.jushouchenggong);
        } else {
            //没有网络
            Toast.makeText(getApplicationContext(), "没有网络，请检查", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * False when the connectivity service is missing or there is no active network.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (cm != null) {
            networkInfo = cm.getActiveNetworkInfo();
        }
        return networkInfo != null && networkInfo.isAvailable();
    }

    // 暂停连麦并切至直播播放
    final void stopRtcConnect() {
        if (rtcRequesting || rtcConnected) {
            DWLive.getInstance().closeCamera();
            // 暂停rtc连麦,并停止轮询任务
            hideRtcViews();
            mPlayerContainer.setVisibility(View.VISIBLE);
            rtcRequesting = false;
            rtcConnected = false;
            cancelPollTask();
            releaseViewManagers();
            resumePlayback();
        }
    }

    // 隐藏连麦显示出的容器
    final void hideRtcViews() {
        if (localRender != null) {
            localRender.setVisibility(View.GONE);
        }

        if (remoteRender != null) {
            remoteRender.setVisibility(View.GONE);
        }
    }

    /**
     * Withdraws the pending speak request with DWLive, then tears down the local RTC state.
     */
    public void cancelApplySpeak() {
        DWLive.getInstance().disConnectApplySpeak();
        stopRtcConnect();
    }

    /**
     * 每秒检查一次网络，断网时启动超时断开任务
     */
    final void startRtcPolling() {
        if (pollTimer == null) {
            pollTimer = new Timer();
        }
        if (pollTask != null) {
            pollTask.cancel();
        }
        pollTask = new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isNetworkAvailable()) {
                            scheduleRtcTimeout();
                        } else {
                            cancelTimeoutTask();
                        }
                    }
                });
            }
        };
        pollTimer.schedule(pollTask, 0, 1000);
    }

    /**
     * 断网10秒后断开连麦
     */
    private void scheduleRtcTimeout() {
        if (timeoutTask != null) {
            return;
        }
        timeoutTask = new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DWLive.getInstance().disConnectSpeak();
                        stopRtcConnect();
                        cancelPollTask();
                        cancelTimeoutTask();
                    }
                });
            }
        };
        pollTimer.schedule(timeoutTask, 10000);
    }

    /**
     * Disconnects with DWLive, tears down local RTC state, then restores the idle icon and rtcIdle
     * so the next tap starts a new request.
     */
    public void disconnectSpeak() {
        DWLive.getInstance().disConnectSpeak();
        stopRtcConnect();
        ToastUtils.show("已断开链接");
        rtcView.setImageResource(R.mipmap.jushou);
        rtcIdle = true;
    }

    /**
     * Maps SDK chat fields onto AdConfig: user id into name, user name into url, text into code
     * and time into tag. Non-public messages are clickable and the viewer's own messages are
     * closeable. "publisher" messages use teacherAvatar with mode 0, "teacher" messages get mode
     * 1, and other roles keep the default mode.
     */
    AdConfig toChatMessage(ChatMessage chatMessage) {
        AdConfig message = new AdConfig();
        message.setName(chatMessage.getUserId());
        message.setUrl(chatMessage.getUserName());
        message.setClickable(!chatMessage.isPublic());
        if (chatMessage.getUserId().equals(DWLive.getInstance().getViewer().getId())) {
            message.setCloseable(true);
        } else {
            message.setCloseable(false);
        }
        message.setCode(chatMessage.getMessage());
        message.setTag(chatMessage.getTime());
        if (chatMessage.getUserRole().equals("publisher")) {
            message.setImagePath(teacherAvatar);
            message.setMode(0);
        } else {
            message.setImagePath(chatMessage.getAvatar());
            if (chatMessage.getUserRole().equals("teacher")) {
                message.setMode(1);
            }
        }
        return message;
    }

    /**
     * The recipient id and name go into title and summary. A missing recipient name is taken from
     * userNames and also written back into the PrivateChatInfo. Avatar and mode follow the same
     * role rules as toChatMessage.
     */
    AdConfig toPrivateChatMessage(PrivateChatInfo privateChatInfo) {
        AdConfig message = new AdConfig();
        message.setName(privateChatInfo.getFromUserId());
        message.setUrl(privateChatInfo.getFromUserName());
        message.setClickable(true);
        message.setTitle(privateChatInfo.getToUserId());
        if (privateChatInfo.getToUserName() == null
                && userNames.containsKey(privateChatInfo.getToUserId())) {
            privateChatInfo.setToUserName(userNames.get(privateChatInfo.getToUserId()));
        }
        message.setSummary(privateChatInfo.getToUserName());
        message.setImagePath("");
        if (privateChatInfo.getFromUserRole().equals("publisher")) {
            message.setImagePath(teacherAvatar);
            message.setMode(0);
        } else {
            message.setImagePath(privateChatInfo.getFormUserAvatar());
            if (privateChatInfo.getFromUserRole().equals("teacher")) {
                message.setMode(1);
            }
        }
        if (privateChatInfo.getFromUserId().equals(DWLive.getInstance().getViewer().getId())) {
            message.setCloseable(true);
        } else {
            message.setCloseable(false);
        }
        message.setCode(privateChatInfo.getMsg());
        message.setTag(privateChatInfo.getTime());
        return message;
    }

    /**
     * A checked result closes the tip popup and queues the donate message, which
     * sendPendingMsgTask sends after the next onResume; an unchecked result sets payCancelled.
     * Either way payPending is cleared.
     */
    @Subscribe
    public void listenWxPayResult(CheckedRequest checkedRequest) {
        if (checkedRequest != null) {
            if (checkedRequest.getChecked()) {
                dashangPop.dismiss();
                pendingPublicMsg = buildDonateMessage();
            } else {
                payCancelled = true;
            }
            payPending = false;
        }
    }

    /**
     * Type 0 to 3 chooses the share target; any other type only closes the popup. courseInfo must
     * already be loaded by loadCourseInfo.
     */
    @Subscribe
    public void listenShare(IdRequest idRequest){
        sharePop.dismiss();
        String des = courseInfo.getDescr();
        String title = courseInfo.getTitle();
        String url = "http://m.livecourse.example/m/video_"+courseId+".html";

        switch (idRequest.getType()) {
            case 0:
                ShareUtils.shareToWeixin(this, title, des, url);
                break;
            case 1:
                ShareUtils.shareToWeixinCircle(this, title, des, url);
                break;
            case 2:
                ShareUtils.shareToQQ(this, title, des, url);
                break;
            case 3:
                ShareUtils.shareToSina(this, title, des, url);
                break;
        }
    }

    /**
     * Types 2, 3 and 4 show a toast; other types are ignored.
     */
    @Subscribe
    public void listenShareResult(IndexedRequest indexedRequest) {
        switch (indexedRequest.getType()) {
            case 2:
                showCustomToast("分享成功");
                break;
            case 3:
                showCustomToast("分享失败");
                break;
            case 4:
                showCustomToast("分享取消");
        }
    }

    public void resetViews() {
        landscapeViewManager.hideAnnounceNew();
        portraitViewManager.hideAnnounceNew();
    }

    /**
     * Updates the selection in the manager for the current mode, then asks DWLive to switch to the
     * new source.
     */
    public void changePlaySource(boolean isLandscapeMode, int newSource) {
        if (isLandscapeMode) {
            landscapeViewManager.setSourceIndex(newSource);
        } else {
            portraitViewManager.selectLine(newSource);
        }
        // 切源
        DWLive.getInstance().changePlaySource(newSource);
    }

    final void refreshHiddenViews() {
        hideLiveIcon();
        hideFloatingLayout();
    }

    /**
     * Uses the top layout's window token, which belongs to the same window as the chat input.
     */
    private void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(rlLiveTopLayout.getWindowToken(), 0);
        }
    }

    /**
     * Adds the id, button and view at the same index in the three parallel lists, then builds the
     * chat controller, whose initChatList also sets up the input and emoji grid.
     */
    private void addChatTab(LayoutInflater layoutInflater) {
        infoTabIds.add(R.id.live_portrait_info_chat);
        infoTabButtons.add(chatTag);
        chatTag.setVisibility(View.VISIBLE);
        chatView = layoutInflater.inflate(R.layout.live_portrait_chat_layout, null);
        infoViews.add(chatView);
        chatLayoutController = new ChatLayoutController(this, chatView);
        chatLayoutController.initChatList();
    }

    private void setPortraitVisible(int visible) {
        rlPortraitLayout.setVisibility(visible);
        rlLiveInfosLayout.setVisibility(visible);
        portraitViewManager.setLayoutVisible(true, false);
    }

    /**
     * payV2 blocks until the Alipay screen returns, so it runs on its own thread and hands the
     * result map to payResultHandler. payPending is set so onResume does not start the stream
     * during payment.
     */
    public void startAlipay(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PcLivePlayDocActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payResultHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        payPending = true;
    }

    /**
     * Posts CountHolder before closing the activity.
     */
    @Subscribe
    public void buySuccess(OrderDetailHolder orderDetailHolder) {
        EventBusUtils.post(new CountHolder());
        finish();
    }

    /**
     * WeChat path: amounts of zero or less are refused with a toast. A tip order is created first,
     * then its message is exchanged for WeChat pay parameters, which fill a PayReq with the fixed
     * package value "Sign=WXPay". The loading indicator stays until the second call ends, and
     * login expiry at either step closes the tip popup first.
     */
    @Override
    public void onProgressChangeEnd(float reward) {
        if (reward <= 0) {
            ToastUtils.show("金额不对");
            return;
        }
        showLoading();
        // Two steps: createTipOrder returns the order message, which requestWxPay turns into
        // WeChat pay parameters.
        liveRepository.createTipOrder(reward, courseId, new BaseCallback(null) {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                DashangInfo info = (DashangInfo) obj;
                liveRepository.requestWxPay(info.getMsg(), new BaseCallback(null) {
                    @Override
                    public void onSuccess(Object obj) {
                        super.onSuccess(obj);
                        hideLoading();
                        WxPayJson wx = (WxPayJson) obj;
                        WxPayInfo wxPayInfo = wx.getBody();
                        IWXAPI api = WXAPIFactory.createWXAPI(activityContext, "YOUR_WECHAT_APP_ID");
                        PayReq req = new PayReq();
                        req.appId = wxPayInfo.getAppid();
                        req.partnerId = wxPayInfo.getPartnerid();
                        req.prepayId = wxPayInfo.getPrepayid();
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = wxPayInfo.getNoncestr();
                        req.timeStamp = wxPayInfo.getTimestamp();
                        req.sign = wxPayInfo.getSign();
                        api.sendReq(req);
                        payPending = true;
                    }

                    @Override
                    public void onFailure(String str) {
                        super.onFailure(str);
                        hideLoading();
                    }

                    @Override
                    public void onLoginExpired() {
                        dashangPop.dismiss();
                        showAccountExpired();
                    }
                });
            }

            @Override
            public void onLoginExpired() {
                dashangPop.dismiss();
                showAccountExpired();
            }

            @Override
            public void onFailure(String str) {
                super.onFailure(str);
                hideLoading();
            }
        });
    }

    /**
     * Alipay path: same order creation as onProgressChangeEnd, then the order message is exchanged
     * for an Alipay order string that startAlipay pays.
     */
    @Override
    public void onProgressChanged(float reward) {
        if (reward <= 0) {
            ToastUtils.show("金额不对");
            return;
        }
        showLoading();
        liveRepository.createTipOrder(reward, courseId, new BaseCallback(null) {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                DashangInfo info = (DashangInfo) obj;
                liveRepository.requestAlipay(info.getMsg(), new BaseCallback(null) {
                    @Override
                    public void onSuccess(Object obj) {
                        super.onSuccess(obj);
                        hideLoading();
                        AlipayInfo info = (AlipayInfo) obj;
                        startAlipay(info.getBody());
                    }

                    @Override
                    public void onFailure(String str) {
                        super.onFailure(str);
                        hideLoading();
                    }

                    @Override
                    public void onLoginExpired() {
                        dashangPop.dismiss();
                        showAccountExpired();
                    }
                });
            }

            @Override
            public void onLoginExpired() {
                dashangPop.dismiss();
                showAccountExpired();
            }

            @Override
            public void onFailure(String str) {
                super.onFailure(str);
                hideLoading();
            }
        });
    }

    public void setSoundLayoutVisible(int visible) {
        rlSoundLayout.setVisibility(visible);
    }

    /**
     * Switches DWLive between sound and video play modes and shows the sound layout only in sound
     * mode, then updates both managers' icons.
     */
    public void toggleSoundMode() {
        if (videoMode) {
            videoMode = false;
            DWLive.getInstance().changePlayMode(DWLive.PlayMode.SOUND);
            setSoundLayoutVisible(View.VISIBLE);
        } else {
            videoMode = true;
            DWLive.getInstance().changePlayMode(DWLive.PlayMode.VIDEO);
            setSoundLayoutVisible(View.INVISIBLE);
        }
        updateLayoutMode();
    }

    /**
     * Only acts for the pdf template. Example: the first call sets docFullscreen, moving the video
     * into the floating window and the document into the top area; the next call swaps them back.
     * Clearing resumedFromLive lets a later texture callback start the stream again.
     */
    public void toggleDocView() {
        if (!templateFlag.equals(DWLive.getInstance().getTemplateInfo().getPdfView())) {
            return;
        }
        resumedFromLive = false;
        if (docFullscreen) {
            docFullscreen = false;
            moveDocToFloating();
        } else {
            docFullscreen = true;
            moveVideoToFloating();
        }
    }

    /**
     * Binds the DocView inside docLayout; DWLive receives this view in initPlayer.
     */
    class DocLayoutController {
        @BindView(R.id.live_doc)
        DocView mDocView;

        Context context;

        private DocView getDocView() {
            return mDocView;
        }

        DocLayoutController(Context context, View docView) {
            this.context = context;
            ButterKnife.bind(this, docView);
        }
    }

    //显示切换图标
    public void showLiveIcon() {
        mIvShowLive.setVisibility(View.VISIBLE);
        mIvShowLive.setImageResource(R.mipmap.qiehuan);
        showingVideoIcon = false;
    }

    //显示悬浮窗
    public void showFloatingLayout() {
        mFloatingRl.setVisibility(View.VISIBLE);
        if (!docFullscreen) {
            surfaceLl.setLayoutParams(computeVideoLayoutParams());
        }
    }

    //显示视频图标
    public void showVideoModeIcon() {
        mIvShowLive.setVisibility(View.VISIBLE);
        mIvShowLive.setImageResource(R.mipmap.shipin);
        showingVideoIcon = true;
    }

    //重新显示悬浮窗，或切换文档与视频
    @OnClick(R.id.show_live_iv)
    public void showLiveIv() {
        if (liveEnded) {
            return;
        }
        if (showingVideoIcon) {
            showFloatingLayout();
            showLiveIcon();
        } else {
            toggleDocView();
        }
    }

    public void setLiveIconVisible(boolean show) {
        if (docEnabled) {
            if (!show) {
                hideLiveIcon();
            } else {
                if (mIvShowLive != null) {
                    mIvShowLive.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    //隐藏切换图标
    public void hideLiveIcon() {
        if (mIvShowLive != null) {
            mIvShowLive.setVisibility(View.GONE);
        }
    }

    //弹出分享框
    public void showSharePop() {
        sharePop = new CoursePlaySharePop(this);
        sharePop.showAtBottom(pc_live_main);
    }

    /**
     * Logged-out users are sent to login before the tip popup can open.
     */
    @OnClick(2131296648)
    public void dashangClick() {
        if (!RyxApplication.getInstance().isLoggedIn()) {
            Navigator.getInstance().openLogin(activityContext);
            return;
        }
        if (dashangPop != null) {
            dashangPop.showAtCenter(pc_live_main);
        }
    }

    /**
     * On success the portrait manager shows the course as collected; login expiry goes to
     * showAccountExpired.
     */
    public void followCourse() {
        liveRepository.follow(courseId, new BaseCallback(null) {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                portraitViewManager.setCollected(true);
            }

            @Override
            public void onLoginExpired() {
                showAccountExpired();
            }
        });
    }

    public  void unfollowCourse() {
        liveRepository.unfollow(courseId, new BaseCallback(null) {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                portraitViewManager.setCollected(false);
            }

            @Override
            public void onLoginExpired() {
                showAccountExpired();
            }
        });
    }

    //隐藏悬浮窗
    public void hideFloatingLayout() {
        mFloatingRl.setVisibility(View.GONE);
    }

    int barrageDelay = 3000;

    /**
     * Logged-out users go to login. With the panel open, a tap closes it, puts the cursor at the
     * end of the text and toggles the keyboard open; otherwise the panel is shown.
     */
    @OnClick(R.id.id_push_chat_emoji)
    public void emoji() {
        if (!RyxApplication.getInstance().isLoggedIn()) {//跳到登录界面
            Navigator.getInstance().openLogin(activityContext);
            return;
        }

        if (emojiShown) {
            hideEmojiPanel();
            mInput.requestFocus();
            mInput.setSelection(mInput.getEditableText().length());
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } else {
            showEmojiPanel();
        }
    }

    //显示表情面板
    public void showEmojiPanel() {
        if (keyboardShown) {
            emojiPending = true;
            mInput.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
        } else {
            mEmojiGrid.setVisibility(View.VISIBLE);
            emojiShown = true;
        }
        mEmoji.setImageResource(R.drawable.ease_chatting_biaoqing_btn_enable);
    }

    //隐藏表情面板
    public void hideEmojiPanel() {
        if (emojiShown) {
            mEmojiGrid.setVisibility(View.GONE);
            emojiShown = false;
            mEmoji.setImageResource(R.drawable.ease_chatting_biaoqing_btn_normal);
        }
    }

    public void hideKeyboardAndEmoji() {
        hideEmojiPanel();
        inputMethodManager.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
    }

    //清空聊天输入框的内容
    public void clearInput() {
        mInput.setText("");
        hideKeyboardAndEmoji();
    }

    //初始化聊天输入框
    public void initChatInput() {
        mInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!RyxApplication.getInstance().isLoggedIn()) {//未登录
                        Navigator.getInstance().openLogin(activityContext);//跳转到登录
                        mInput.clearFocus();
                    }
                }
            }
        });
        mInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                hideEmojiPanel();
                return false;
            }
        });

        //监听规定提问字数
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String chat = mInput.getText().toString();
                if (chat.length() > maxChatLength) {
                    Toast.makeText(getApplicationContext(), "字数超过300字", Toast.LENGTH_SHORT).show();
                    chat = chat.substring(0, maxChatLength);
                    mInput.setText(chat);
                    mInput.setSelection(maxChatLength);
                }
            }
        });
        ArrayAdapterBase<String> emojiAdapter = new EmojiAdapter();
        emojiAdapter.setItems(EmojiUtils.loadEmojiNames(this));
        mEmojiGrid.setAdapter(emojiAdapter);
        mEmojiGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last cell of the grid deletes a character instead of inserting an emoji.
                if (position == EmojiUtils.loadEmojiNames(activityContext).length - 1) {
                    // 最后一个表情设置为删除
                    EmojiUtils.sendBackspaceKey(mInput);
                } else {
                    EmojiUtils.insertEmoji(activityContext, mInput, position);
                }
            }
        });
        // Installed last, once the input and grid exist, because its callback shows and hides the
        // grid.
        initEmojiKeyboard();
    }

    public void finishActivity() {
        finish();
    }

    /**
     * Character limit enforced by the input's text watcher.
     */
    private short maxChatLength = 300;
}
