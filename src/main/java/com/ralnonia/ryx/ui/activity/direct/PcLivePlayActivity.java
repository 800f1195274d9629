/*
 * Plays a live class stream on a TextureView through DWLive and DWLivePlayer. When the template
 * enables it, a document view is also shown, and the video and document can swap between the top
 * area and a draggable floating panel. Two view managers drive the portrait and landscape
 * controls, and a sensor listener rotates the screen. ChatLayoutController runs public and private
 * chat together with the activity's input, emoji and keyboard state. The screen also runs voice
 * co-host (RTC) sessions, watched by a one-second network poll with a ten-second timeout. Tips go
 * through two payment flows, and a successful tip posts an announcement to public chat. Playback
 * can start from onResume, from onSurfaceTextureAvailable or from the layout swaps, so each checks
 * the surface and the player state first.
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
import com.bokecc.sdk.mobile.push.chat.model.ChatUser;
import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.util.EventBusUtils;
import com.neo.duan.util.StringUtils;
import com.neo.duan.util.ToastUtils;
import com.neo.duan.ui.widget.app.XImageView2;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.callback.ProgressListener;
import com.ralnonia.ryx.event.ActiveHolder;
import com.ralnonia.ryx.event.BlankModel;
import com.ralnonia.ryx.event.CheckedRequest;
import com.ralnonia.ryx.event.CountHolder;
import com.ralnonia.ryx.event.IdRequest;
import com.ralnonia.ryx.event.IndexedRequest;
import com.ralnonia.ryx.event.OrderDetailHolder;
import com.ralnonia.ryx.entity.AlipayInfo;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.entity.DashangInfo;
import com.ralnonia.ryx.entity.WxPayInfo;
import com.ralnonia.ryx.entity.jsonObject.VideoCourseDetailJson;
import com.ralnonia.ryx.entity.jsonObject.WxPayJson;
import com.ralnonia.ryx.manger.PcLiveLandscapeViewManager;
import com.ralnonia.ryx.manger.PcLivePortraitViewManager;
import com.ralnonia.ryx.model.AdConfig;
import com.ralnonia.ryx.model.PrivateChatUser;
import com.ralnonia.ryx.presenter.impl.ScorePresenter;
import com.ralnonia.ryx.ui.activity.base.RyxBaseActivity;
import com.ralnonia.ryx.ui.adapter.ArrayAdapterBase;
import com.ralnonia.ryx.ui.adapter.EmojiAdapter;
import com.ralnonia.ryx.ui.adapter.LivePublicChatAdapter;
import com.ralnonia.ryx.ui.adapter.PrivateChatAdapter;
import com.ralnonia.ryx.ui.adapter.PrivateUserAdapter;
import com.ralnonia.ryx.ui.popupwindow.CoursePlaySharePop;
import com.ralnonia.ryx.ui.popupwindow.DashangPop;
import com.ralnonia.ryx.ui.popupwindow.ChatPopupWindow;
import com.ralnonia.ryx.ui.popupwindow.MicPopupWindow;
import com.ralnonia.ryx.ui.popupwindow.PayPopupWindow;
import com.ralnonia.ryx.ui.popupwindow.PcLiveRtcPopup;
import com.ralnonia.ryx.ui.popupwindow.ShareChooserPopupWindow;
import com.ralnonia.ryx.ui.popupwindow.SpeakPopupWindow;
import com.ralnonia.ryx.ui.popupwindow.TipPopupWindow;
import com.ralnonia.ryx.ui.view.BarrageLayout;
import com.ralnonia.ryx.ui.view.DragFrameLayout;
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
 * The texture listener supplies the drawing surface, and the player supplies prepared and
 * size-change callbacks. ProgressListener's two methods serve as the tip payment entry points,
 * because dashangPop is given this activity as its pay listener: onProgressChangeEnd pays through
 * WeChat and onProgressChanged through Alipay.
 */
public class PcLivePlayActivity extends RyxBaseActivity implements TextureView.SurfaceTextureListener,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnVideoSizeChangedListener,
        ProgressListener {
    /**
     * Message codes for payHandler: 1 carries the result map from PayTask.payV2 and 2 carries an
     * authorisation result map.
     */
    private static final int MSG_PAY_RESULT = 1;
    private static final int MSG_AUTH_RESULT = 2;
    /**
     * Set to this activity in initViews and used as the Context for dialogs, login navigation and
     * popups, so it is null until initViews has run.
     */
    Context context2;
    @BindView(R.id.pc_portrait_progressBar)
    ProgressBar pcPortraitProgressBar;

    /**
     * String form of the int extra "id". Bundle.getInt returns 0 for a missing key, so a bundle
     * without that key gives "0". With no extras at all, courseId stays null.
     */
    String courseId;

    /**
     * Wraps the TextureView's SurfaceTexture. It is created in onSurfaceTextureAvailable and
     * released and nulled in onSurfaceTextureDestroyed, so every start call checks it for null
     * first.
     */
    Surface playerSurface;

    /**
     * Filled in by loadCourseDetail; listenShare reads the share title and description from it.
     */
    CourseInfo courseInfo;
    @BindView(R.id.textureview_pc_live_play)
    TextureView mPlayerContainer;
    @BindView(R.id.close_tv)
    TextView mCloseTv;
    @BindView(R.id.surface_ll)
    RelativeLayout surfaceLl;
    @BindView(R.id.pc_live_main)
    LinearLayout pc_live_main;
    @BindView(R.id.floating_rl)
    RelativeLayout mFloatingRl;
    @BindView(R.id.id_push_chat_layout)
    LinearLayout mChatLayout;

    @BindView(R.id.pc_live_main_framelayout)
    FrameLayout mDragFrameLayout;

    /**
     * onCreate makes mFloatingRl draggable inside this frame.
     */
    @BindView(R.id.last_framelayout)
    DragFrameLayout mDragFrameLayout2;

    @BindView(R.id.live_portrait_container_viewpager)
    ViewPager infoLayoutContainer;

    @BindView(R.id.rg_infos_tag)
    RadioGroup tagRadioGroup;

    @BindView(R.id.live_portrait_info_document)
    RadioButton docTag;

    @BindView(R.id.live_portrait_info_qa)
    RadioButton qaTag;

    @BindView(R.id.live_portrait_info_intro)
    RadioButton introTag;

    @BindView(R.id.live_portrait_info_chat)
    RadioButton chatTag;

    @BindView(R.id.pc_live_infos_layout)
    RelativeLayout rlLiveInfosLayout;

    @BindView(R.id.rl_pc_portrait_layout)
    RelativeLayout rlPortraitLayout;

    @BindView(R.id.rl_pc_live_top_layout)
    RelativeLayout rlLiveTopLayout;

    @BindView(R.id.teacher_lin)
    LinearLayout mTeacherLin;

    @BindView(R.id.teacher_img)
    XImageView2 teacherImg;

    @BindView(R.id.doc_layout)
    RelativeLayout docLayout;

    @BindView(R.id.tv_living)
    TextView livingSign;

    @BindView(R.id.svr_local_render)
    SurfaceViewRenderer localRender;
    @BindView(R.id.svr_remote_render)
    SurfaceViewRenderer remoteRender;
    @BindView(R.id.jvshou)
    ImageView rtcView;

    @BindView(R.id.rl_pc_landscape_layout)
    RelativeLayout rlLandscapeLayout;

    @BindView(R.id.rl_sound_layout)
    RelativeLayout rlSoundLayout;

    @BindView(R.id.ll_portrait_live_right_layout)
    LinearLayout mRightLayout;
    @BindView(R.id.id_push_emoji_grid)
    GridView mEmojiGrid;
    @BindView(R.id.id_push_chat_emoji)
    ImageView mEmoji;
    @BindView(R.id.show_live_iv)
    ImageView mIvShowLive;
    @BindView(R.id.id_push_chat_input)
    EditText mInput;

    @BindView(R.id.bl_pc_barrage)
    BarrageLayout blPcBarrage;
    @BindView(R.id.picLayout)
    RelativeLayout mpicLayout;

    /**
     * Reused buffer, refilled from the default display each time a layout size is computed. It is
     * allocated in initViews, so size calculations must not run before that.
     */
    DisplayMetrics displayMetrics;
    View contentView;
    boolean shouldResumeAudio;
    /**
     * Box sizes last computed by createVideoLayoutParams for each orientation, written as a side
     * effect every time it runs.
     */
    int portraitWidth;
    int portraitHeight;
    int landscapeWidth;
    int landscapeHeight;
    int[] videoSize = new int[2];
    /**
     * Set when the emoji panel is requested while the keyboard is up. The keyboard listener shows
     * the grid once the keyboard has closed and then clears this flag.
     */
    private boolean emojiPending = false;
    private boolean emojiShown = false;
    /**
     * Kept current by the keyboard listener's callback; several hide paths read it to decide
     * whether to close the keyboard.
     */
    private boolean softInputShown = false;
    private InputMethodManager inputMethodManager;
    private SoftKeyboardListener keyboardListener;
    /**
     * State for the sensor-driven rotation in initOrientationListener. isLandscapeLocked is true
     * after that code has requested a landscape orientation; the other three flags gate its
     * pending-switch branches.
     */
    private boolean isLandscapeSwitchPending = false;
    private boolean isLandscapeLocked = false;
    private boolean isPortraitPending = true;
    private boolean isAutoRotateAllowed = true;
    /**
     * A single Timer thread shared by the network poll and the RTC timeout. startNetworkWatch
     * creates it lazily and onDestroy cancels it.
     */
    private Timer timer;
    private TimerTask pollTask;
    private TimerTask rtcTimeoutTask;
    /**
     * Shared EGL context for both RTC renderers; onDestroy releases it after them.
     */
    private EglBase eglBase;
    private OrientationEventListener orientationListener;
    /**
     * Tip announcement waiting to go to public chat. A successful WeChat tip sets it, and
     * sendPendingMessageTask sends it one second after the next onResume.
     */
    String pendingMessage = "";
    /**
     * Taken from the "teacher_img" extra and used as the avatar for chat messages whose role is
     * "publisher".
     */
    String teacherAvatarUrl = "";
    /**
     * Holds the trimmed text of the last message sent from the input box.
     */
    String lastSentMessage = "";
    PcLiveRtcPopup playPresenter;
    boolean isShowingLiveIcon = false;
    boolean isDocFloating = false;
    /**
     * True while the hand-raise button would start a request; false from startRtcSpeak until
     * endSpeak.
     */
    boolean isRtcIdle = true;
    ScorePresenter coursePresenter = new ScorePresenter();
    private Handler chatHandler;
    private Handler visibilityHandler;
    private Handler payChatHandler;
    CoursePlaySharePop sharePop;
    MicPopupWindow qualityPop;
    ChatPopupWindow moreMenuPop;
    ShareChooserPopupWindow settingsPop;
    DocLayoutController docController;
    PayPopupWindow docPop;
    DashangPop dashangPop;
    VideoCourseDetailJson courseDetail;
    ChatLayoutController chatController;
    PcLiveLandscapeViewManager landscapeViewManager;
    PcLivePortraitViewManager portraitViewManager;
    /**
     * Limit enforced by the input's TextWatcher. The toast text quotes the same 300.
     */
    private short maxMessageLength = 300;
    /**
     * isPaying is set once a payment request has been handed to a payment SDK and cleared when its
     * result arrives. isPayFailed is set by a failed WeChat result and makes the next onResume
     * skip restarting playback, once. While isPrepared is true, it blocks both the restart in
     * onResume and the switch button.
     */
    boolean isPaying = false;
    boolean isPrepared = false;
    boolean isPayFailed = false;
    TipPopupWindow orientationPop;
    SpeakPopupWindow controlPop;

    /**
     * True for video playback and false for sound only. toggleAudioMode flips it and
     * applyVideoMode mirrors it to both view managers.
     */
    boolean isVideoMode = true;

    /**
     * 讲义区文档
     */
    DocView docView;
    /**
     * Created in initChatTabs and passed to initChatTab to inflate the chat page.
     */
    LayoutInflater inflater;
    /**
     * chatViews holds the ViewPager pages, and tabIds and tabButtons hold the matching RadioGroup
     * ids and buttons at the same index. A page index and a tab index are therefore
     * interchangeable.
     */
    List<View> chatViews = new ArrayList<>();
    List<Integer> tabIds = new ArrayList<>();
    List<RadioButton> tabButtons = new ArrayList<>();
    /**
     * The template value that enables a feature: it is compared with the template's pdf-view and
     * chat-view settings to decide whether the document area and the chat tab are built.
     */
    String pdfViewType = "1";
    /**
     * Main-looper handler used for hidePopupTask; onDestroy removes that task from it.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Map from user id to display name. toPrivateChatItem uses it to fill a missing recipient name
     * on a private message.
     */
    Map<String, String> userNameCache = new HashMap<>();
    View chatView;
    /**
     * Posted from onResume one second after resuming. It sends the queued tip text only when there
     * is one, then clears it so later resumes do not send it again. Finally it removes any further
     * queued copies of itself.
     */
    final Runnable sendPendingMessageTask = new Runnable() {
        @Override
        public void run() {
            if (!StringUtils.isEmpty(pendingMessage) && DWLive.getInstance() != null) {
                DWLive.getInstance().sendPublicChatMsg(pendingMessage);
                pendingMessage = "";
            }
            if (chatHandler != null) {
                chatHandler.removeCallbacks(sendPendingMessageTask);
            }
        }
    };
    final Runnable updateSurfaceTask = new Runnable() {
        @Override
        public void run() {
            if (surfaceLl != null && docLayout != null) {
                surfaceLl.setVisibility(livePlayer.isPlaying() ? View.VISIBLE : View.GONE);
                docLayout.setVisibility(livePlayer.isPlaying() ? View.VISIBLE : View.GONE);
                docView.setVisibility(livePlayer.isPlaying() ? View.VISIBLE : View.GONE);
            }
            if (visibilityHandler != null) {
                visibilityHandler.removeCallbacks(updateSurfaceTask);
            }
        }
    };
    /**
     * Posted one second after an Alipay success. It builds the announcement fresh from
     * buildTipMessage instead of reading pendingMessage.
     */
    final Runnable sendPayMessageTask = new Runnable() {
        @Override
        public void run() {
            if (DWLive.getInstance() != null) {
                DWLive.getInstance().sendPublicChatMsg(buildTipMessage());
                pendingMessage = "";
            }
            if (payChatHandler != null) {
                payChatHandler.removeCallbacks(sendPayMessageTask);
            }
        }
    };
    /**
     * Created on the thread that builds the activity, so results posted from the PayTask thread
     * are handled here, on the main thread, where toasts and popups may be used. msg.obj is the
     * raw map returned by payV2 or by authorisation and is cast without a check.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为9000代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show("支付成功");
                        // The announcement goes out a second later through payChatHandler, and the
                        // tip popup closes. isPaying is cleared after either outcome so onResume
                        // may start playback again.
                        payChatHandler.postDelayed(sendPayMessageTask, 1000);
                        dashangPop.dismiss();
                    } else {
                        ToastUtils.show("支付失败");
                    }
                    isPaying = false;
                    break;
                case MSG_AUTH_RESULT:
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus2 = authResult.getResultStatus();
                    // resultStatus 为“9000”且result_code为“200”代表授权成功
                    if (TextUtils.equals(resultStatus2, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.show("授权成功");
                    } else {
                        ToastUtils.show("授权失败");
                    }
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Receives RTC client events. initRtc hands it to DWLive together with both renderers.
     */
    private RtcClient.RtcClientListener rtcListener = new PcLiveRtcListener(this);

    //CC相关
    public boolean isRtcRequesting = false;
    public boolean isRtcConnected = false;
    /**
     * 是否被老师允许使用rtc
     */
    public boolean isTeacherRtcEnabled = false;
    //监听以及事件
    private DWLiveListener liveListener = new PcLivePlayListener(this);
    /**
     * 直播播放器
     */
    DWLivePlayer livePlayer;
    /**
     * Delay in milliseconds meant for scheduling hidePopupTask.
     */
    int hideDelayMs = 3000;
    /**
     * Dismisses the orientation tip popup only if it is showing. onDestroy removes it from
     * mainHandler so it cannot run after the activity is gone.
     */
    Runnable hidePopupTask = new Runnable() {
        @Override
        public void run() {
            if (orientationPop != null && orientationPop.isPopupShowing()) {
                orientationPop.dismissPopup();
            }
        }
    };
    /**
     * Set on every pause. onResume clears it when the document template is in use and the tip
     * popup is not showing.
     */
    boolean needsDocRestore = false;

    // onResume 中是否已调用 start()
    boolean isPlayerStarted = false;

    // 由 onPrepared 置 true，onPause 置 false
    boolean isVideoPrepared = false;

    /**
     * 标题
     */
    @BindView(R.id.tv_portrait_live_title)
    TextView mTitle;

    /**
     * Sets the texture listener first, so a surface that arrives later reaches
     * onSurfaceTextureAvailable. The player is told to keep playing in the background. It is then
     * registered with DWLive together with the listener and docView. initChatTabs must already
     * have set docView, which is why initViews calls it earlier; without the document template,
     * docView is passed as null.
     */
    private void initPlayer() {
        //设置播放界面为TextureView
        mPlayerContainer.setSurfaceTextureListener(this);
        // 设置后台播放
        livePlayer = new DWLivePlayer(this);
        livePlayer.setKeepInBackground(true);
        // 设置播放监听器
        livePlayer.setOnPreparedListener(this);
        livePlayer.setOnVideoSizeChangedListener(this);
        // 将Listener、Context、View和Player设置给DWLive
        DWLive.getInstance().setDWLivePlayParams(liveListener, this, docView, livePlayer);
        //设置连麦渲染视图
        initRtc();
    }

    private void initUserListPop() {
        qualityPop = new MicPopupWindow(this);
    }

    private void initPopupMenu() {
        moreMenuPop = new ChatPopupWindow(this);
        // Closing the more menu also dismisses the quality popup, when one exists.
        moreMenuPop.setDismissListener(() -> {
            if (qualityPop != null) {
                qualityPop.dismissPopup();
            }
        });
    }

    private void initDocPop() {
        docPop = new PayPopupWindow(this);
    }

    /**
     * Both renderers must be initialised with the same EGL context before DWLive draws into them.
     * The local preview is mirrored and set as a media overlay so that it is drawn above the
     * remote view.
     */
    private void initRtc() {
        eglBase = EglBase.create();
        EglBase.Context context = eglBase.getEglBaseContext();
        localRender.init(context, null);
        remoteRender.init(context, null);
        localRender.setMirror(true);
        localRender.setZOrderMediaOverlay(true);
        DWLive.getInstance().setRtcClientParameters(rtcListener, localRender, remoteRender);
    }

    /**
     * Builds the optional document and chat pages, then links the ViewPager and the RadioGroup in
     * both directions. Selecting a page checks the tab at the same index and hides the keyboard.
     * Checking a tab moves the pager to that tab's index in tabIds. The loop between the two stops
     * because checking an already checked button reports no change.
     */
    private void initChatTabs() {
        inflater = LayoutInflater.from(this);
        initDocIfPdf();
        // The chat page exists only when the template's chat-view setting equals pdfViewType.
        // Without it the pager has no pages and no tab gets clicked below.
        if (pdfViewType.equals(DWLive.getInstance().getTemplateInfo().getChatView())) {
            initChatTab(inflater);
        }
        PagerAdapter pagerAdp = new PagerAdapter() {
            @Override
            public int getCount() {
                return chatViews.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(chatViews.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                container.addView(chatViews.get(position));
                return chatViews.get(position);
            }
        };
        infoLayoutContainer.setAdapter(pagerAdp);
        infoLayoutContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int selectedIndex) {
                tabButtons.get(selectedIndex).setChecked(true);
                hideKeyboard();
            }
        });

        // 监听指定的单选按钮
        tagRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                infoLayoutContainer.setCurrentItem(tabIds.indexOf(id), true);
            }
        });
        // performClick is used rather than setChecked so that the group listener fires and the
        // pager follows the chosen tab.
        if (tabButtons.contains(docTag)) {
            docTag.performClick();
        } else if (!tabButtons.isEmpty()) {
            // Otherwise the first registered tab is selected.
            tabButtons.get(0).performClick();
        }
    }

    private void initSharePop() {
        settingsPop = new ShareChooserPopupWindow(this);
    }

    /**
     * Any orientation other than landscape, including an undefined one, counts as portrait.
     */
    private boolean isPortrait() {
        return getApplicationContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Creates the input manager that initViews hands to both view managers, so it must run before
     * they are built. The keyboard callback set here does nothing; initSoftKeyboardListener
     * replaces the listener once chat input is set up.
     */
    private void initInputMethod() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 初始化软件盘监听器
        keyboardListener = new SoftKeyboardListener(contentView, false);
        keyboardListener.setListener(new SoftKeyboardListener.KeyboardStateCallback() {
            // 键盘状态回调
            @Override
            public void onKeyboardStateChanged(boolean isVisible) {

            }
        });
    }

    /**
     * Detaches the previous listener so that only one watches contentView. The callback keeps
     * softInputShown current. When the keyboard opens, the emoji grid hides. When it closes, a
     * pending request from showEmojiPanel is fulfilled, so the grid appears only after the
     * keyboard has gone.
     */
    private void initSoftKeyboardListener() {
        if (keyboardListener != null) {
            keyboardListener.detach();
        }
        // 初始化软件盘监听器
        keyboardListener = new SoftKeyboardListener(contentView, false);
        keyboardListener.setListener(new SoftKeyboardListener.KeyboardStateCallback() {
            // 键盘状态回调
            @Override
            public void onKeyboardStateChanged(boolean isVisible) {
                // 键盘弹起时隐藏表情面板
                softInputShown = isVisible;
                if (softInputShown) {
                    hideEmojiGrid();
                } else {
                    // 当键盘收起时，检查是否需要显示表情面板
                    if (emojiPending) {
                        mEmojiGrid.setVisibility(View.VISIBLE);
                        emojiShown = true;
                        emojiPending = false;
                    }
                }
            }
        });
    }

    /**
     * 未播放且已准备好时重新加载视频，否则恢复音量
     */
    final void resumeVideo() {
        // If the player is already playing, or has not been prepared since the last pause, the
        // volume is simply set back to full. Otherwise DWLive restarts the stream on the current
        // surface. A failure is printed and otherwise ignored.
        if (livePlayer.isPlaying() || !isVideoPrepared) {
            livePlayer.setVolume(1F, 1F);
            return;
        }
        try {
            DWLive.getInstance().restartVideo(playerSurface);
        } catch (IOException | DWLiveException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless the user is logged in. The first call logs out, so later token-expiry
     * callbacks show no further dialog. Posting ActiveHolder lets subscribers, including onLogout
     * here, refresh for the logged-out state. The dialog cannot be cancelled by back or by an
     * outside touch; only the positive button opens login.
     */
    private void showLoginExpired() {
        if (RyxApplication.getInstance().isLoggedIn()) {
            RyxApplication.getInstance().logout();
            EventBusUtils.post(new ActiveHolder());

            new MaterialDialog.Builder(context2)
                    .title("账号过期")
                    .content((CharSequence) "您的账号信息已过期，请重新登录")
                    .cancelable(false)
                    .positiveText("重新登录")
                    .positiveColorRes(R.color.dark_orange)
                    .negativeText("取消")
                    .negativeColorRes(R.color.black_text)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Navigator.getInstance().openLogin(context2);
                        }
                    })
                    .show();
        }
    }

    /**
     * Returns the RTC parts of both orientation layouts to their idle look after a session ends.
     */
    private void resetManagers() {
        portraitViewManager.resetRtcViews();
        landscapeViewManager.resetRtcViews();
    }

    /**
     * Arms one ten-second timeout; while one is pending, further calls return at once, so repeated
     * offline polls do not push the deadline back. The task fires on the Timer thread and moves to
     * the UI thread. There it ends the speak session, stops the RTC views and cancels both the
     * poll and itself. It relies on the timer that startNetworkWatch creates.
     */
    private void scheduleRtcTimeout() {
        if (rtcTimeoutTask != null) {
            return;
        }
        // 10s后连麦超时
        rtcTimeoutTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DWLive.getInstance().disConnectSpeak();
                        stopRtcSession();
                        cancelNetworkWatch();
                        cancelRtcTimeout();
                    }
                });
            }
        };
        timer.schedule(rtcTimeoutTask, 10000);
    }

    /**
     * Replaces any earlier poll with one that runs at once and then every second. Each tick checks
     * connectivity on the UI thread: offline arms the RTC timeout, online cancels it. Example: if
     * the network drops at 0 s and returns at 4 s, the timeout is cancelled; if it stays down for
     * ten seconds, the session ends.
     */
    final void startNetworkWatch() {
        if (timer == null) {
            timer = new Timer();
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
                            cancelRtcTimeout();
                        }
                    }
                });
            }
        };
        // 周期性任务开始，每隔1秒查看一次网络状态
        timer.schedule(pollTask, 0, 1000);

    }


    /**
     * Rotates the screen from the raw sensor angle instead of the system rotation, using dead
     * bands so the screen does not flip back and forth near the edges. Sensor angles run from 0 to
     * 359 degrees.
     */
    private void initOrientationListener() {
        orientationListener = new OrientationEventListener(this) {

            @Override
            public void onOrientationChanged(int orientation) {
                /*
                 * 判断系统下的【允许自动旋转】的开关
                 * 如果该开关是开启的,那么该返回结果为1
                 * 否则为0;
                 */

                if (Settings.System.getInt(PcLivePlayActivity.this.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                    // A negative angle means the device lies flat and has no known orientation.
                    if (orientation < 0) {
                        return;
                    }

                    // True outside the portrait cones of 330–30 and 150–210 degrees. Inside this
                    // zone only 50–130 and 230–310 count as landscape. That leaves 30–50, 130–150,
                    // 210–230 and 310–330 as bands where nothing changes.
                    if (orientation > 30 && orientation < 330 && (orientation <= 150 || orientation >= 210)) {
                        // 横屏角度
                        if (orientation >= 230 && orientation <= 310 || orientation >= 50 && orientation <= 130) {
                            if (isLandscapeSwitchPending) {
                                if (!isLandscapeLocked && !isAutoRotateAllowed) {
                                    return;
                                }
                                isPortraitPending = true;
                                isLandscapeSwitchPending = false;
                                isLandscapeLocked = true;
                            } else if (!isLandscapeLocked) {
                                // Example: 90 degrees lies in 50–130 and requests reverse
                                // landscape, while 270 lies in 230–310 and requests normal
                                // landscape. isLandscapeLocked then stops repeated requests while
                                // the device stays in landscape.
                                if (orientation >= 50 && orientation <= 130) {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                                } else {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                }
                                isLandscapeLocked = true;
                                isLandscapeSwitchPending = false;
                            }
                        }
                    } else if (isLandscapeSwitchPending) {
                        // 竖屏角度
                        if (isLandscapeLocked && !isPortraitPending) {
                            return;
                        }
                        isAutoRotateAllowed = true;
                        isLandscapeSwitchPending = false;
                        isLandscapeLocked = false;
                    } else if (isLandscapeLocked) {
                        // 切换为竖屏
                        if (orientation > 150 && orientation < 210) {
                            // Angles in 150–210 mean the device is upside down, so reverse
                            // portrait is requested; the rest of the portrait zone, 330–30, gives
                            // normal portrait, so 350 requests portrait. Clearing
                            // isLandscapeLocked lets the next landscape angle rotate the screen
                            // again.
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                        } else {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                        isLandscapeLocked = false;
                        isLandscapeSwitchPending = false;
                    }
                }
            }
        };
        orientationListener.enable();
    }

    private void cancelNetworkWatch() {
        // 停止网络状态轮询
        if (pollTask != null) {
            // Cancels the poll task but leaves the field set; startNetworkWatch cancels it again
            // before replacing it.
            pollTask.cancel();
        }

    }

    /**
     * 取消连麦超时计时
     */
    private void cancelRtcTimeout() {
        // 停止连麦超时计时
        if (rtcTimeoutTask != null) {
            // Clearing the field lets scheduleRtcTimeout arm a new timeout later.
            rtcTimeoutTask.cancel();
            rtcTimeoutTask = null;
        }
    }


    /**
     * Puts the document in the top area and the video in the floating panel. Both views are first
     * removed from whichever parent holds them, because a View that already has a parent cannot be
     * added again. Index 0 places each one below the other children of its new parent. Sizes are
     * recomputed for the current orientation. If a surface exists but nothing is playing, playback
     * starts.
     */
    private void showDocAsMain() {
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
        mFloatingRl.addView(surfaceLl, 0);
        rlLiveTopLayout.addView(docLayout, 0);
        surfaceLl.setVisibility(View.VISIBLE);
        docLayout.setVisibility(View.VISIBLE);
        docLayout.setLayoutParams(createVideoLayoutParams());
        mPlayerContainer.setLayoutParams(createVideoLayoutParams());
        remoteRender.setLayoutParams(createVideoLayoutParams());
        // 如果当前播放器未播放，需要将surface设置给SDK并开始播放
        if (playerSurface != null && livePlayer != null && !livePlayer.isPlaying()) {
            DWLive.getInstance().start(playerSurface);
        }
    }

    /**
     * Mirror of showDocAsMain, with the video in the top area and the document floating. Here
     * surfaceLl gets the computed size instead of docLayout.
     */
    private void showVideoAsMain() {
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
        // 文档移入悬浮布局，视频移入顶部布局
        mFloatingRl.addView(docLayout, 0);
        rlLiveTopLayout.addView(surfaceLl, 0);
        docLayout.setVisibility(View.VISIBLE);
        surfaceLl.setLayoutParams(createVideoLayoutParams());
        mPlayerContainer.setLayoutParams(createVideoLayoutParams());
        remoteRender.setLayoutParams(createVideoLayoutParams());
        if (playerSurface != null && livePlayer != null && !livePlayer.isPlaying()) {
            DWLive.getInstance().start(playerSurface);
        }
    }

    /**
     * Pushes the current video-or-sound choice to both managers so each can show the matching
     * controls.
     */
    final void applyVideoMode() {
        portraitViewManager.setVideoMode(isVideoMode);
        landscapeViewManager.setVideoMode(isVideoMode);
    }

    /**
     * 加载课程详情
     */
    private void loadCourseDetail() {
        // On success it stores the course, pushes the follow state to the portrait manager, the
        // title to the landscape manager and the teacher image to the placeholder. A null result
        // leaves everything unchanged. Token expiry leads to the login-expired dialog.
        coursePresenter.getCourseDetail(courseId, new BaseCallback(null) {

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                courseDetail = (VideoCourseDetailJson) result;
                if (courseDetail != null) {
                    courseInfo = courseDetail.getCourse();
                    portraitViewManager.setFollowed(courseDetail.isFollow());
                    landscapeViewManager.setTitle(courseDetail.getCourse().getTitle());
                    if (courseDetail.getTeacher() != null)
                        teacherImg.setImageUrl(courseDetail.getTeacher().getImageUrl());
                }
            }

            @Override
            public void onTokenExpired() {
                showLoginExpired();
            }
        });
    }

    private RelativeLayout.LayoutParams createFitParams() {
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int maxWidth, maxHeight;
        if (isPortrait()) {
            maxWidth = displayMetrics.widthPixels;
            maxHeight = displayMetrics.heightPixels / 3;
        } else {
            maxWidth = displayMetrics.widthPixels;
            maxHeight = displayMetrics.heightPixels;
        }
        int vw = videoSize[0];
        int vh = videoSize[1];
        if (vw == 0) vw = 600;
        if (vh == 0) vh = 400;
        int targetWidth, targetHeight;
        if (vw > maxWidth || vh > maxHeight) {
            float f = Math.max((float) vw / maxWidth, (float) vh / maxHeight);
            targetWidth = (int) Math.ceil(vw / f);
            targetHeight = (int) Math.ceil(vh / f);
        } else {
            float f = Math.min((float) maxWidth / vw, (float) maxHeight / vh);
            targetWidth = (int) Math.ceil(vw * f);
            targetHeight = (int) Math.ceil(vh * f);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(targetWidth, targetHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        return params;
    }

    /**
     * Fits the player's video size into the available box: full width by a third of the height in
     * portrait, the whole screen in landscape. Oversized video is shrunk by the larger ratio,
     * smaller video grown by the smaller one, so the result fits and keeps its aspect. An unknown
     * size counts as 600x400. Example: a 1080x2340 portrait screen gives a 1080x780 box; 1280x720
     * video becomes 1080x608, and no size yet gives 1080x720. Any exception yields 0x0 params.
     */
    private RelativeLayout.LayoutParams createVideoLayoutParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, 0);
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        try {
            int maxWidth = displayMetrics.widthPixels;
            int maxHeight;
            if (isPortrait()) {
                portraitWidth = maxWidth;
                maxHeight = displayMetrics.heightPixels / 3;
                portraitHeight = maxHeight;
            } else {
                landscapeWidth = maxWidth;
                maxHeight = displayMetrics.heightPixels;
                landscapeHeight = maxHeight;
            }
            int vw = livePlayer.getVideoWidth();
            int vh = livePlayer.getVideoHeight();
            if (vw == 0) vw = 600;
            if (vh == 0) vh = 400;
            int targetWidth, targetHeight;
            if (vw > maxWidth || vh > maxHeight) {
                float f = Math.max((float) vw / maxWidth, (float) vh / maxHeight);
                targetWidth = (int) Math.ceil(vw / f);
                targetHeight = (int) Math.ceil(vh / f);
            } else {
                float f = Math.min((float) maxWidth / vw, (float) maxHeight / vh);
                targetWidth = (int) Math.ceil(vw * f);
                targetHeight = (int) Math.ceil(vh * f);
            }
            params = new RelativeLayout.LayoutParams(targetWidth, targetHeight);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
        } catch (Exception e) {
            Log.d("test2222", e.getMessage());
        }
        return params;
    }

    /**
     * Used when the floating panel should vanish completely, along with the switch icon.
     */
    final void hideLiveIconAndFloating() {
        hideLiveIcon();
        hideFloating();
    }

    /**
     * Any view in the window supplies a valid token here; the top layout is used.
     */
    private void hideKeyboard() {
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            im.hideSoftInputFromWindow(rlLiveTopLayout.getWindowToken(), 0);
        }
    }

    /**
     * Returns at once when no request or connection is active, so onPause and the timeouts can
     * call it unconditionally. Otherwise it closes the camera, hides both renderers and shows the
     * TextureView again. It then clears both RTC flags, stops the network poll, resets the
     * managers' RTC views and resumes normal playback through resumeVideo. isRtcIdle and the
     * hand-raise icon are left for endSpeak.
     */
    final void stopRtcSession() {
        if (!isRtcRequesting && !isRtcConnected) {
            return;
        }
        DWLive.getInstance().closeCamera();
        hideRtcViews();
        mPlayerContainer.setVisibility(View.VISIBLE);
        isRtcRequesting = false;
        isRtcConnected = false;
        cancelNetworkWatch();
        resetManagers();
        resumeVideo();
    }

    final void hideRtcViews() {
        if (localRender != null) {
            localRender.setVisibility(View.GONE);
        }
        if (remoteRender != null) {
            remoteRender.setVisibility(View.GONE);
        }
    }

    /**
     * Each call builds a new DocLayoutController bound to docLayout and shows the switch icon.
     * Playback starts if a surface exists and the player is idle.
     */
    private void initDocLayout() {
        // 显示切换按钮
        showSwitchIcon();
        docController = new DocLayoutController(this, docLayout);
        // 如果当前播放器未播放，需要将surface设置给SDK并开始播放
        if (playerSurface != null && !livePlayer.isPlaying()) {
            DWLive.getInstance().start(playerSurface);
        }

    }

    /**
     * Creates the document area only for the document template and then takes its DocView.
     * Otherwise docView stays null.
     */
    private void initDocIfPdf() {
        if (pdfViewType.equals(DWLive.getInstance().getTemplateInfo().getPdfView())) {
            initDocLayout();
            docView = docController.getDocView();
        }
    }

    /**
     * Both popups can be dismissed by the user.
     */
    private void initPopups() {
        controlPop = new SpeakPopupWindow(this);
        controlPop.setCancelable(true);
        orientationPop = new TipPopupWindow(this);
        orientationPop.setCancelable(true);
    }

    /**
     * Order matters here. context2 and dashangPop come first. contentView and the input manager
     * follow, because both view managers take them. Then come the popups and the tab pages, which
     * may set docView. Only after that is the player built, and it passes docView to DWLive. The
     * top area's height is the computed video height less 50 pixels, so 720 becomes 670.
     */
    @Override
    protected void initViews() {
        context2 = this;
        shouldResumeAudio = false;
        dashangPop = new DashangPop(context2);
        dashangPop.setPayListener(this);
        // dashangPop隐藏时重新初始化文档区
        dashangPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (pdfViewType.equals(DWLive.getInstance().getTemplateInfo().getPdfView())) {
                    initDocLayout();
                }
            }
        });
        livingSign.setVisibility(View.GONE);
        displayMetrics = new DisplayMetrics();
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //获取直播页面传递过来的课程id
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseId = "" + bundle.getInt("id");
            teacherAvatarUrl = bundle.getString("teacher_img");
        }
        initInputMethod();
        playPresenter = new PcLiveRtcPopup(this);
        landscapeViewManager = new PcLiveLandscapeViewManager(this, rlLandscapeLayout, contentView, livingSign, playPresenter, inputMethodManager);
        landscapeViewManager.init();
        portraitViewManager = new PcLivePortraitViewManager(this, rlLiveTopLayout, contentView, livingSign, playPresenter, inputMethodManager);
        portraitViewManager.init();
        initPopups();
        initDocPop();
        initSharePop();
        initUserListPop();
        initPopupMenu();
        initChatTabs();
        // 初始化直播播放器/连麦
        initPlayer();
        loadCourseDetail();

        // 计算视频高度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, createVideoLayoutParams().height - 50);
        rlLiveTopLayout.setLayoutParams(params);
        registerEventBus();
        initOrientationListener();

        // The hand-raise button needs a login and the teacher's permission. After that, isRtcIdle
        // chooses between starting a request and ending the current session.
        rtcView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //未登录
                if (!RyxApplication.getInstance().isLoggedIn()) {
                    Navigator.getInstance().openLogin(context2);
                    return;
                }
                if (!isTeacherRtcEnabled) {
                    ToastUtils.show("讲师未开启连麦互动");
                    return;
                }
                if (isRtcIdle) {
                    //开启连麦
                    startRtcSpeak();
                } else {
                    //已经开启
                    endSpeak();
                }
            }
        });
        StatusBarUtils.setColor(this, R.color.black_deep);
        StatusBarUtils.setDarkFont(this, true);
    }


    /**
     * 收听模式
     */
    public void toggleAudioMode() {
        // Flips isVideoMode, switches DWLive between sound and video play modes, shows the sound
        // layout only in sound mode and updates both managers.
        if (isVideoMode) {
            isVideoMode = false;
            DWLive.getInstance().changePlayMode(DWLive.PlayMode.SOUND);
            setSoundLayoutVisibility(View.VISIBLE);
        } else {
            isVideoMode = true;
            DWLive.getInstance().changePlayMode(DWLive.PlayMode.VIDEO);
            setSoundLayoutVisibility(View.INVISIBLE);
        }
        applyVideoMode();
    }

    /**
     * 切换文档与视频的主次显示
     */
    public void toggleDocLayout() {
        // 未启用PDF模板的不显示讲义区
        if (!pdfViewType.equals(DWLive.getInstance().getTemplateInfo().getPdfView())) {
            return;
        }
        // isDocFloating true records that showDocAsMain was applied last, so the next call swaps
        // back.
        if (isDocFloating) {
            // 文档悬浮于视频之上
            isDocFloating = false;
            showVideoAsMain();
        } else {
            // 视频悬浮于文档之上
            isDocFloating = true;
            showDocAsMain();
        }
    }

    /**
     * 清空聊天输入框
     */
    public void clearInput() {
        // Also hides the emoji grid and the keyboard.
        mInput.setText("");
        hideInputPanels();
    }

    /**
     * Does nothing unless the grid is shown; when it hides the grid it also resets the emoji
     * button image.
     */
    public void hideEmojiGrid() {
        if (emojiShown) {
            mEmojiGrid.setVisibility(View.GONE);
            emojiShown = false;
            mEmoji.setImageResource(R.drawable.ease_chatting_biaoqing_btn_normal);
        }
    }

    /**
     * 隐藏悬浮布局
     */
    public void hideFloating() {
        mFloatingRl.setVisibility(View.GONE);
    }

    /**
     * 隐藏输入布局
     */
    public void hideInputPanels() {
        hideEmojiGrid();
        inputMethodManager.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
    }

    /**
     * 隐藏switch图标
     */
    public void hideLiveIcon() {
        mIvShowLive.setVisibility(View.GONE);
    }

    /**
     * Called from ChatLayoutController.initChatList. Focusing the input while logged out opens
     * login and drops the focus. The watcher cuts text beyond maxMessageLength: pasting 305
     * characters leaves the first 300 with the caret at the end. The nested setText runs the
     * watcher again, but the length is then 300, so it stops. The last grid cell acts as backspace
     * and every other cell inserts its emoji. The keyboard listener is set up last.
     */
    public void initChatInput() {
        mInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (!RyxApplication.getInstance().isLoggedIn()) {
                        Navigator.getInstance().openLogin(context2);
                        mInput.clearFocus();
                    }
                }
            }
        });
        mInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideEmojiGrid();
            }
        });
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String editStr = mInput.getText().toString();
                if (editStr.length() > maxMessageLength) {
                    Toast.makeText(getApplicationContext(), "字数超过300字", Toast.LENGTH_SHORT).show();
                    mInput.setText(editStr.substring(0, maxMessageLength));
                    mInput.setSelection(maxMessageLength);
                }
            }
        });
        ArrayAdapterBase<String> adapter = new EmojiAdapter();
        adapter.setItems(EmojiUtils.loadEmojiNames(this));
        mEmojiGrid.setAdapter(adapter);
        mEmojiGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == EmojiUtils.loadEmojiNames(context2).length - 1) {
                    EmojiUtils.sendBackspaceKey(mInput);
                } else {
                    EmojiUtils.insertEmoji(context2, mInput, position);
                }
            }
        });
        initSoftKeyboardListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pc_live;
    }

    /**
     * 关闭Activity
     */
    public void closeActivity() {
        finish();
    }

    /**
     * Returns false when the service is missing, no network is active, or the active one reports
     * it is unavailable.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            return !(info == null || !info.isAvailable());
        }
        return false;
    }

    /**
     * 关注讲师
     */
    public void followTeacher() {
        // Sends courseId; on success only the portrait manager's follow state changes, and token
        // expiry shows the login dialog.
        coursePresenter.follow(courseId, new BaseCallback(null) {

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                portraitViewManager.setFollowed(true);
            }

            @Override
            public void onTokenExpired() {
                showLoginExpired();
            }
        });
    }

    /**
     * 取消关注
     */
    public void unfollowTeacher() {
        // Counterpart of followTeacher, which sets the portrait follow state back to false on
        // success.
        coursePresenter.unfollow(courseId, new BaseCallback(null) {

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                portraitViewManager.setFollowed(false);
            }

            @Override
            public void onTokenExpired() {
                showLoginExpired();
            }
        });
    }

    /**
     * Posts CountHolder before closing so that subscribers can refresh their counts.
     */
    @Subscribe
    public void buySuccess(OrderDetailHolder holder) {
        EventBusUtils.post(new CountHolder());
        // 购买成功则关闭直播
        finish();
    }

    /**
     * Checks connectivity first so that no request starts offline. It marks a request in progress
     * and the button busy, hides the live sign, asks DWLive for a voice connection and shows the
     * raised-hand icon.
     */
    public void startRtcSpeak() {
        if (!isNetworkAvailable()) {
            Toast.makeText(getApplicationContext(), "没有网络，请检查", Toast.LENGTH_SHORT).show();
            return;
        }
        isRtcRequesting = true;
        isRtcIdle = false;
        livingSign.setVisibility(View.GONE);
        DWLive.getInstance().startVoiceRTCConnect();
        ToastUtils.show("申请连麦中");
        rtcView.setImageResource(R.mipmap.jushouchenggong);
    }

    /**
     * 取消连麦申请
     */
    public void cancelApplySpeak() {
        // Withdraws a pending request. Unlike endSpeak, it leaves isRtcIdle and the icon
        // unchanged.
        DWLive.getInstance().disConnectApplySpeak();
        stopRtcSession();
    }

    /**
     * The tip popup needs a login; it is shown centred over the main layout.
     */
    @OnClick(R.id.btn_sangshang)
    public void dashangClick() {
        if (!RyxApplication.getInstance().isLoggedIn()) {
            Navigator.getInstance().openLogin(context2);
            return;
        }
        if (dashangPop != null) {
            dashangPop.showAtCenter(pc_live_main);
        }
    }

    /**
     * Ends an accepted session, stops the RTC views and restores the idle icon and isRtcIdle so
     * that the next tap starts a new request.
     */
    public void endSpeak() {
        DWLive.getInstance().disConnectSpeak();
        stopRtcSession();
        ToastUtils.show("已断开链接");
        rtcView.setImageResource(R.mipmap.jushou);
        isRtcIdle = true;
    }

    /**
     * Needs a login. With the grid shown, the grid is hidden, the input is focused with the caret
     * at the end and the keyboard is toggled; otherwise the panel opens through showEmojiPanel.
     */
    @OnClick(R.id.id_push_chat_emoji)
    void emoji() {
        if (!RyxApplication.getInstance().isLoggedIn()) {
            Navigator.getInstance().openLogin(context2);
            return;
        }
        if (emojiShown) {
            hideEmojiGrid();
            // 当表情面板已显示时，切换为键盘
            mInput.requestFocus();
            mInput.setSelection(mInput.getEditableText().length());

            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } else {
            showEmojiPanel();
        }
    }

    public void refreshViewManagers() {
        landscapeViewManager.refresh();
        portraitViewManager.refresh();
    }

    /**
     * 打赏成功后发送到公聊的消息
     */
    public String buildTipMessage() {
        // Combines the masked user name from the repository with the amount read from dashangPop,
        // formatted by MoneyUtils.
        return "[em2_08] " + RyxApplication.repository.getUser().hideTelNoUsername() + " 给老师打赏了￥"
                + MoneyUtils.formatAmount(dashangPop.applyDefaultDim()) + "元";
    }

    /**
     * If the keyboard is up, the grid is not shown yet: emojiPending is set and the keyboard is
     * hidden, and the keyboard listener shows the grid once it has closed. Either way the emoji
     * button shows its active image.
     */
    public void showEmojiPanel() {
        if (softInputShown) {
            // 键盘收起后再显示表情面板
            emojiPending = true;
            mInput.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
        } else {
            mEmojiGrid.setVisibility(View.VISIBLE);
            emojiShown = true;
        }
        mEmoji.setImageResource(R.drawable.ease_chatting_biaoqing_btn_enable);
    }

    /**
     * Shows the floating panel and resizes the main view: surfaceLl when isDocFloating is false,
     * docLayout when it is true.
     */
    public void showFloatingPanel() {
        mFloatingRl.setVisibility(View.VISIBLE);
        if (!isDocFloating) {
            surfaceLl.setLayoutParams(createVideoLayoutParams());
        } else {
            docLayout.setLayoutParams(createVideoLayoutParams());
        }
    }

    /**
     * isShowingLiveIcon false means the icon swaps the main and floating views; showPlayIcon sets
     * it true, meaning the panel is closed and the icon reopens it.
     */
    public void showSwitchIcon() {
        mIvShowLive.setVisibility(View.VISIBLE);
        mIvShowLive.setImageResource(R.mipmap.qiehuan);
        isShowingLiveIcon = false;
    }

    public void showSharePop() {
        (sharePop = new CoursePlaySharePop(this)).showAtBottom(pc_live_main);
    }

    public void showPlayIcon() {
        mIvShowLive.setVisibility(View.VISIBLE);
        mIvShowLive.setImageResource(R.mipmap.shipin);
        isShowingLiveIcon = true;
    }

    /**
     * Types 0 to 3 pick the four share targets in case order; any other value shares nothing.
     * sharePop is the popup created by showSharePop and must exist when this event arrives.
     */
    @Subscribe
    public void listenShare(IdRequest idRequest) {
        // 关闭分享弹窗,去分享
        sharePop.dismiss();
        String content = courseInfo.getDescr();
        String title = courseInfo.getTitle();
        String url = "http://m.livecourse.example/m/video_" + courseId + ".html";
        int id = idRequest.getType();
        switch (id) {
            case 0:
                ShareUtils.shareToWeixin(this, title, content, url);
                break;
            case 1:
                ShareUtils.shareToWeixinCircle(this, title, content, url);
                break;
            case 2:
                ShareUtils.shareToQQ(this, title, content, url);
                break;
            case 3:
                ShareUtils.shareToSina(this, title, content, url);
                break;
        }
    }

    @Subscribe
    public void listenShareResult(IndexedRequest shareResult) {
        int id = shareResult.getResultCode();
        switch (id) {
            // 分享成功
            case 2:
                showCustomToast("分享成功");
                break;
            //  分享取消
            case 4:
                showCustomToast("分享取消");
                break;
            // 分享失败
            case 3:
                showCustomToast("分享失败");
                break;
        }
    }


    @Subscribe
    public void listenWxPayResult(CheckedRequest payResult) {
        // On success the tip text is queued in pendingMessage, and the next onResume sends it a
        // second later. On failure, isPayFailed makes that onResume skip restarting playback once.
        // isPaying is cleared either way.
        if (payResult != null) {
            dashangPop.dismiss();
            if (payResult.getChecked()) { // 打赏成功,将消息发送到公聊
                dashangPop.dismiss();
                pendingMessage = buildTipMessage();
            } else {  // 打赏失败
                isPayFailed = true;
            }
            isPaying = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 处理ACTION_MANAGE_OVERLAY_PERMISSION请求
        if (requestCode == 100) {
            // Overlay permission is checked at runtime only from API 23 on, so older versions skip
            // the check; a refusal closes the activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "ACTION_MANAGE_OVERLAY_PERMISSION权限已被拒绝", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Back first leaves landscape. In portrait, the chat controller gets a chance to close its
     * emoji panel, private chat or user list, and the activity finishes only when it handled
     * nothing.
     */
    @Override
    public void onBackPressed() {
        if (!isPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (chatController == null || !chatController.handleBackPress()) {
            //关闭直播
            finish();
        }
    }

    /**
     * Closes the floating panel and turns the switch icon into the reopen icon.
     */
    @OnClick(R.id.close_tv)
    public void onClickClose() {
        hideFloating();
        showPlayIcon();
    }

    /**
     * Rebuilds the layout for the new orientation. Portrait shows chat and the portrait controls,
     * clears fullscreen, docks the floating panel at the right edge and sizes the top area from
     * the video. Landscape goes fullscreen, hides chat, fills the screen and docks the panel
     * bottom-left. The document is told about the change only with the document template while
     * playing.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StatusBarUtils.setColor(this, R.color.black_deep);
        StatusBarUtils.setDarkFont(this, true);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mChatLayout.setVisibility(View.VISIBLE);
            rlLiveTopLayout.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setPortraitVisibility(View.VISIBLE);
            rlLandscapeLayout.setVisibility(View.GONE);
            portraitViewManager.showControls(true, true);
            if (pdfViewType.equals(DWLive.getInstance().getTemplateInfo().getPdfView()) && livePlayer.isPlaying()) {
                DWLive.getInstance().docApplyNewConfig(newConfig);
            }
            mFloatingRl.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

            // 设置为竖屏显示
            mPlayerContainer.setLayoutParams(createVideoLayoutParams());
            remoteRender.setLayoutParams(createVideoLayoutParams());

            // Same sizing as initViews: the video height less 50 pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, createVideoLayoutParams().height - 50);
            rlLiveTopLayout.setLayoutParams(params);

        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mChatLayout.setVisibility(View.GONE);
            if (pdfViewType.equals(DWLive.getInstance().getTemplateInfo().getPdfView()) && livePlayer.isPlaying()) {
                DWLive.getInstance().docApplyNewConfig(newConfig);
                setPortraitVisibility(View.GONE);
                rlLandscapeLayout.setVisibility(View.VISIBLE);
                landscapeViewManager.showControls(true, true);
                // Only the main view is resized here; isDocFloating false means the video is the
                // main view.
                if (!isDocFloating) {
                    // 文档悬浮于视频之上
                    surfaceLl.setLayoutParams(createVideoLayoutParams());
                } else {
                    // 视频悬浮于文档之上
                    docLayout.setLayoutParams(createVideoLayoutParams());
                }
                mPlayerContainer.setLayoutParams(createVideoLayoutParams());
                remoteRender.setLayoutParams(createVideoLayoutParams());
            } else {
                setPortraitVisibility(View.GONE);
                rlLandscapeLayout.setVisibility(View.VISIBLE);
                landscapeViewManager.showControls(true, true);
                mPlayerContainer.setLayoutParams(createVideoLayoutParams());
                remoteRender.setLayoutParams(createVideoLayoutParams());


            }
            // 使Layout悬浮到左下角
            mFloatingRl.setGravity(Gravity.START | Gravity.BOTTOM);

            // 设置为全屏的横屏显示
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            rlLiveTopLayout.setLayoutParams(params);
        }
        // On every change the barrage is resized to fill its parent and restarted at the new size.
        blPcBarrage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        blPcBarrage.restart();
    }


    /**
     * Creates the three handlers that onResume and the payment paths post to, and makes
     * mFloatingRl draggable inside its frame.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setColor(this, R.color.black_deep);
        StatusBarUtils.setDarkFont(this, true);
        // 挂载拖拽布局
        mDragFrameLayout2.setDragView(mFloatingRl);
        // 初始化Handler
        chatHandler = new Handler();
        visibilityHandler = new Handler();
        payChatHandler = new Handler();
    }

    /**
     * Releases in dependency order. The player is paused, stopped and released. The renderers go
     * before the EGL context they draw with. The sensor and keyboard listeners detach, both timer
     * tasks are cancelled and the timer thread is stopped. DWLive is destroyed last, just before
     * super.
     */
    @Override
    protected void onDestroy() {
        unregisterEventBus();
        landscapeViewManager.release();
        mainHandler.removeCallbacks(hidePopupTask);
        if (docPop != null) {
            docPop.release();
        }
        if (livePlayer != null) {
            livePlayer.pause();
            livePlayer.stop();
            livePlayer.release();
        }
        localRender.release();
        remoteRender.release();
        if (eglBase != null) {
            eglBase.release();
        }
        if (orientationListener != null) {
            orientationListener.disable();
        }
        if (keyboardListener != null) {
            keyboardListener.detach();
        }
        cancelRtcTimeout();
        cancelNetworkWatch();
        if (timer != null) {
            timer.cancel();
        }
        // 销毁直播资源
        DWLive.getInstance().onDestroy();
        super.onDestroy();
    }

    /**
     * Waits 300 ms and then reads the login state, so the hint matches the state after the change
     * that posted the event.
     */
    @Subscribe
    public void onLogout(ActiveHolder activeHolder) {
        if (activeHolder != null) {
            new Handler().postDelayed(new Runnable() {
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
    }

    /**
     * Clearing isVideoPrepared makes resumeVideo skip restarting until onPrepared fires again. Any
     * RTC session is stopped, the landscape manager paused and DWLive stopped, so playback has to
     * be started again by onResume or by a new surface.
     */
    @Override
    protected void onPause() {
        isVideoPrepared = false;
        needsDocRestore = true;
        if (livePlayer != null && livePlayer.isPlaying()) {
            livePlayer.pause();
        }
        // 停止连麦
        stopRtcSession();
        landscapeViewManager.pause();

        DWLive.getInstance().stop();

        docPop.pause();
        super.onPause();
    }

    /**
     * Sends the play toggle to whichever manager matches the current orientation.
     */
    @OnClick(R.id.btn_play)
    public void onPlayOnClick() {
        if (isPortrait()) {
            portraitViewManager.togglePlay();
        } else {
            landscapeViewManager.togglePlay();
        }
    }

    /**
     * Starts playback as soon as the stream is ready and hides the loading bar and the teacher
     * placeholder. While the RTC popup is showing, no controls are revealed; otherwise the layout
     * for the current orientation appears.
     */
    @Override
    public void onPrepared(IMediaPlayer mp) {
        isVideoPrepared = true;
        livePlayer.start();
        isPrepared = false;
        pcPortraitProgressBar.setVisibility(View.GONE);
        mTeacherLin.setVisibility(View.GONE);
        if (playPresenter.isShowing()) return;
        if (isPortrait()) {
            setPortraitVisibility(View.VISIBLE);
        } else {
            rlLandscapeLayout.setVisibility(View.VISIBLE);
            landscapeViewManager.showControls(true, false);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (needsDocRestore && pdfViewType.equals(DWLive.getInstance().getTemplateInfo().getPdfView())) {
            if (dashangPop == null || !dashangPop.isShowing()) {
                needsDocRestore = false;
            }
        }
        // isPlayerStarted tells onSurfaceTextureAvailable whether this resume has already started
        // playback, so the stream is not started twice.
        isPlayerStarted = false;
        // 未在支付中、未处于准备状态且支付未失败时才重新开始播放
        if (playerSurface != null && !isPaying && !isPrepared && !isPayFailed) {
            DWLive.getInstance().start(playerSurface);
            isPlayerStarted = true;
        }
        if (isPayFailed) {
            isPayFailed = false;  // 清除支付失败标志
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }
        // Sends any queued tip message a second after resuming, and sets the input hint after 300
        // ms from the login state.
        chatHandler.postDelayed(sendPendingMessageTask, 1000);
        new Handler().postDelayed(new Runnable() {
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

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture st, int w, int h) {
        // When onResume could not start playback, a running player just gets the new surface, and
        // an idle one is started through DWLive.
        playerSurface = new Surface(st);
        if (!isPlayerStarted) {  // onResume 未调用 start() 时才需要处理
            if (livePlayer.isPlaying()) {
                livePlayer.setSurface(playerSurface);
            } else {
                DWLive.getInstance().start(playerSurface);
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself. The wrapping Surface
     * is released here and nulled so later start calls skip until a new one arrives.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (playerSurface != null) {
            playerSurface.release();
        }
        playerSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    /**
     * A zero width or height is ignored; otherwise the player view is resized from the player's
     * current video size.
     */
    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        // 动态改变video的高度，使视频自适应
        if (width != 0 && height != 0)
            mPlayerContainer.setLayoutParams(createVideoLayoutParams());
    }

    /**
     * Login is checked before emptiness, so a logged-out user with text is sent to login. The
     * trimmed text is stored, sent to public chat, and the input, emoji grid and keyboard are
     * cleared.
     */
    @OnClick(R.id.id_push_chat_sure)
    void sendMsg() {
        String msg = mInput.getText().toString().trim();
        if (!RyxApplication.getInstance().isLoggedIn()) {
            Navigator.getInstance().openLogin(context2);
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            showToast("提问内容不能为空");
            return;
        }
        lastSentMessage = msg;
        DWLive.getInstance().sendPublicChatMsg(msg);
        clearInput();
    }

    /**
     * 点击切换视频播放或者文档显示
     */
    @OnClick(R.id.show_live_iv)
    public void showLiveIv() {
        // Ignored while isPrepared is true. If the panel was closed, it is reopened and the icon
        // goes back to switching; otherwise the main and floating views swap.
        if (!isPrepared) {
            if (isShowingLiveIcon) {
                showFloatingPanel();
                showSwitchIcon();
            } else {
                // 切换主屏显示
                toggleDocLayout();
            }
        }
    }

    /**
     * 设置竖屏布局可见性
     */
    private void setPortraitVisibility(int visibility) {
        // Also shows the portrait controls, whatever visibility is passed.
        rlPortraitLayout.setVisibility(visibility);
        rlLiveInfosLayout.setVisibility(visibility);
        portraitViewManager.showControls(true, false);
    }

    /**
     * 微信打赏逻辑
     *
     * @param money
     */
    @Override
    public void onProgressChangeEnd(float money) {
        // Rejects amounts of zero or less. Otherwise it creates a tip order and requests payment
        // data with the order's message, then sends a PayReq built from that data. isPaying is set
        // only after the request has been sent, and the result comes back later as a
        // CheckedRequest event. Any failure just hides the loading indicator.
        if (money <= 0) {
            ToastUtils.show("金额不对");
            return;
        }
        showLoading();
        coursePresenter.createTipOrder(money, courseId, new BaseCallback(null) {

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                DashangInfo dashangInfo = (DashangInfo) result;
                coursePresenter.requestWxPay(dashangInfo.getMsg(), new BaseCallback(null) {

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        hideLoading();
                        WxPayJson wxPayJson = (WxPayJson) result;
                        WxPayInfo wxPayBo = wxPayJson.getBody();
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(context2, "YOUR_WX_APP_ID");
                        PayReq req = new PayReq();
                        req.appId = wxPayBo.getAppid();
                        req.partnerId = wxPayBo.getPartnerid();
                        req.prepayId = wxPayBo.getPrepayid();
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = wxPayBo.getNoncestr();
                        req.timeStamp = wxPayBo.getTimestamp();
                        req.sign = wxPayBo.getSign();
                        // 发起支付逻辑
                        msgApi.sendReq(req);

                        isPaying = true;
                    }

                    @Override
                    public void onTokenExpired() {
                        dashangPop.dismiss();
                        showLoginExpired();
                    }

                    @Override
                    public void onFailure(String message) {
                        hideLoading();
                    }
                });
            }

            @Override
            public void onTokenExpired() {
                // At this outer step, token expiry closes the tip popup and then falls back to the
                // base callback's handling, whereas the inner step shows the login dialog.
                dashangPop.dismiss();
                super.onTokenExpired();
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
            }
        });
    }

    /**
     * 支付宝支付业务
     *
     * @param info
     */
    public void showToastMessage(final String info) {
        // Starts an Alipay payment with the given order string. payV2 blocks, so it runs on a new
        // thread and its result map is posted to payHandler as MSG_PAY_RESULT. isPaying is set at
        // once, so onResume does not restart playback while the payment screen is up.
        final String orderInfo = info;

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PcLivePlayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

        isPaying = true;
    }

    /**
     * 设置声音模式布局可见性
     */
    public void setSoundLayoutVisibility(int visibility) {
        rlSoundLayout.setVisibility(visibility);
    }

    /**
     * 支付宝支付
     *
     * @param money
     */
    @Override
    public void onProgressChanged(float money) {
        // Same order flow as onProgressChangeEnd, but it pays through requestAlipay and
        // showToastMessage. Token expiry at either step closes the tip popup and shows the login
        // dialog.
        if (money <= 0) {
            ToastUtils.show("金额不对");
            return;
        }
        showLoading();
        coursePresenter.createTipOrder(money, courseId, new BaseCallback(null) {

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                DashangInfo dashangInfo = (DashangInfo) result;
                coursePresenter.requestAlipay(dashangInfo.getMsg(), new BaseCallback(null) {

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        hideLoading();
                        AlipayInfo alipayInfo = (AlipayInfo) result;
                        showToastMessage(alipayInfo.getBody());
                    }

                    @Override
                    public void onTokenExpired() {
                        dashangPop.dismiss();
                        showLoginExpired();
                    }

                    @Override
                    public void onFailure(String message) {
                        hideLoading();
                    }
                });
            }

            @Override
            public void onTokenExpired() {
                dashangPop.dismiss();
                showLoginExpired();
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
            }
        });
    }

    /**
     * Maps a chat message onto AdConfig fields that the adapters read: name is the sender id, url
     * the sender name and code the text. Only non-public messages are clickable, and closeable
     * marks the viewer's own messages. "publisher" gets the teacher avatar and mode 0; "teacher"
     * gets mode 1; other roles keep the default mode.
     */
    AdConfig toChatItem(ChatMessage message) {
        AdConfig item = new AdConfig();
        item.setName(message.getUserId());
        item.setUrl(message.getUserName());
        item.setClickable(!message.isPublic());
        if (message.getUserId().equals(DWLive.getInstance().getViewer().getId()))
            item.setCloseable(true);
        else
            item.setCloseable(false);

        item.setCode(message.getMessage());
        item.setTag(message.getTime());
        if (message.getUserRole().equals("publisher")) {
            item.setImagePath(teacherAvatarUrl);
            item.setMode(0);
        } else {
            item.setImagePath(message.getAvatar());
            if (message.getUserRole().equals("teacher"))
                item.setMode(1);
        }
        return item;
    }

    /**
     * Same mapping for a private message. title and summary carry the recipient id and name, which
     * addPrivateMessage uses for the viewer's own messages. A missing recipient name is filled
     * from userNameCache, and the fill also changes the passed message.
     */
    AdConfig toPrivateChatItem(PrivateChatInfo message) {
        AdConfig item = new AdConfig();
        item.setName(message.getFromUserId());
        item.setUrl(message.getFromUserName());
        item.setClickable(true);
        item.setTitle(message.getToUserId());
        if (message.getToUserName() == null && userNameCache.containsKey(message.getToUserId()))
            message.setToUserName(userNameCache.get(message.getToUserId()));
        item.setSummary(message.getToUserName());
        if (message.getFromUserRole().equals("publisher")) {
            item.setImagePath(teacherAvatarUrl);
            item.setMode(0);
        } else {
            item.setImagePath(message.getFormUserAvatar());
            if (message.getFromUserRole().equals("teacher"))
                item.setMode(1);
        }
        if (message.getFromUserId().equals(DWLive.getInstance().getViewer().getId()))
            item.setCloseable(true);
        else
            item.setCloseable(false);

        item.setCode(message.getMsg());
        item.setTag(message.getTime());
        return item;
    }

    /**
     * Updates only the manager for the given orientation, then switches DWLive to source temp.
     */
    public void changePlaySource(boolean isLandScap, int temp) {
        if (isLandScap) {
            landscapeViewManager.setPlaySource(temp);
        } else {
            portraitViewManager.setPlaySource(temp);
        }
        DWLive.getInstance().changePlaySource(temp);
    }

    /**
     * Adds the chat page with its tab id and button at the same index, keeping the pager and the
     * radio group in step, and builds the controller over the inflated view.
     */
    private void initChatTab(LayoutInflater inflater) {
        tabIds.add(R.id.live_portrait_info_chat);
        tabButtons.add(chatTag);
        chatView = inflater.inflate(R.layout.live_portrait_chat_layout, null);
        chatViews.add(chatView);
        chatController = new ChatLayoutController(this, chatView);
        // 初始化
        chatController.initChatList();
    }

    /**
     * 聊天类
     */
    public class ChatLayoutController {

        /**
         * Inner class, so it reads and changes the activity's input, emoji and keyboard state
         * directly. Its constructor binds its views to the inflated chat page.
         */
        Context context;
        @BindView(R.id.iv_live_pc_private_chat)
        ImageView mPrivateIcon;

        @BindView(R.id.chat_container)
        RecyclerView mChatList;

        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.tv_msg_tip)
        TextView tv_msg_tip;

        LivePublicChatAdapter publicAdapter;
        private PrivateChatAdapter privateMsgAdapter;
        private ArrayList<AdConfig> privateMsgs;
        private PrivateUserAdapter userAdapter;
        @BindView(R.id.id_private_chat_user_layout)
        LinearLayout mPrivateChatUserLayout;
        @BindView(R.id.id_private_chat_msg_layout)
        LinearLayout mPrivateChatMsgLayout;
        @BindView(R.id.id_private_chat_user_list)
        RecyclerView mPrivateChatUserList;
        @BindView(R.id.id_private_chat_list)
        RecyclerView mPrivateChatMsgList;
        @BindView(R.id.id_private_chat_title)
        TextView mPrivateChatUserName;
        @BindView(R.id.id_private_chat_msg_mask)
        FrameLayout mPrivateChatMsgMask;
        private SoftKeyboardListener keyboardHelper;
        /**
         * unreadCount counts public messages that arrived while the list was scrolled up. The two
         * flags track the user-list and conversation overlays. currentPrivateUserId picks whose
         * incoming messages join the open conversation.
         */
        private int unreadCount = 0;
        private boolean isInputFocused = false;
        private boolean isUserListShown = false;
        private boolean isPrivateChatShown = false;
        private String currentPrivateUserId = "";
        private ChatUser currentChatUser;

        /**
         * Slides the tip in from one width to the left over one second, then plays it in reverse
         * once. fillAfter keeps the final position.
         */
        void showTip(String msg) {
            tvTip.setText(msg);
            Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                    -1, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
            // 横向来回移动
            anim.setRepeatMode(Animation.REVERSE);
            // 移动持续时长
            anim.setDuration(1000);
            anim.setRepeatCount(1);
            anim.setAnimationListener(new Animation.AnimationListener() {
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
            // 设置动画效果
            anim.setFillAfter(true);
            tvTip.setAnimation(anim);
            anim.start();
            tvTip.setVisibility(View.VISIBLE);
        }

        private void hideUserList() {
            if (isUserListShown) {
                mChatLayout.setVisibility(View.VISIBLE);
                mPrivateChatUserLayout.setVisibility(View.GONE);
                isUserListShown = false;
            }
        }

        /**
         * Returns true for an empty user list.
         */
        private boolean allUsersRead() {
            for (int i = 0; i < userAdapter.getUsers().size(); i++) {
                if (!userAdapter.getUsers().get(i).isRead())
                    return false;
            }
            return true;
        }

        /**
         * Hides the main chat and the private icon while the user list covers them.
         */
        private void showUserList() {
            mChatLayout.setVisibility(View.GONE);
            mPrivateIcon.setVisibility(View.GONE);
            mPrivateChatUserLayout.setVisibility(View.VISIBLE);
            isUserListShown = true;
        }

        /**
         * Closes the keyboard if it is up, then leaves the conversation for the user list.
         */
        @OnClick(R.id.id_private_chat_back_to_user)
        void backChatUser() {
            if (softInputShown) {
                inputMethodManager.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
            }
            hidePrivateChat();
            showUserList();
        }

        /**
         * Does nothing unless a conversation is open. Otherwise it restores the public list,
         * clears the input text and makes the mask transparent.
         */
        void hidePrivateChat() {
            if (isPrivateChatShown) {
                hideEmojiGrid();
                mChatLayout.setVisibility(View.VISIBLE);
                mChatList.setVisibility(View.VISIBLE);
                mInput.setText("");

                mPrivateChatMsgMask.setBackgroundColor(Color.parseColor("#00000000"));
                mPrivateChatMsgLayout.setVisibility(View.GONE);
                isPrivateChatShown = false;
            }
        }

        @OnClick(R.id.id_private_chat_close)
        void closePrivate() {
            hidePrivateChat();
        }

        @OnClick(R.id.id_private_chat_user_close)
        void closePrivateChatUserList() {
            hideUserList();
        }

        /**
         * Sets up the public list with a bottom check that resets the unread badge, plus the user
         * list and the conversation list. It then wires the shared chat input through
         * initChatInput.
         */
        void initChatList() {
            mChatList.setLayoutManager(new LinearLayoutManager(context));
            mChatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // 不能继续向下滚动即认为在底部
                    boolean isBottom = !recyclerView.canScrollVertically(1);
                    if (isBottom) {
                        unreadCount = 0;
                        tv_msg_tip.setVisibility(View.GONE);
                    }
                }
            });
            // Touching the list closes the keyboard, emoji grid and private overlays. Returning
            // false lets the list still scroll.
            mChatList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    hideAll();
                    return false;
                }
            });
            publicAdapter = new LivePublicChatAdapter(context);
            mChatList.setAdapter(publicAdapter);
            // the private chats: the people talked with, the open conversation and every message
            privateMsgs = new ArrayList<>();
            userAdapter = new PrivateUserAdapter();
            mPrivateChatUserList.setLayoutManager(new LinearLayoutManager(context));
            mPrivateChatUserList.setAdapter(userAdapter);
            privateMsgAdapter = new PrivateChatAdapter(context);
            mPrivateChatMsgList.setLayoutManager(new LinearLayoutManager(context));
            mPrivateChatMsgList.setAdapter(privateMsgAdapter);
            initChatInput();
        }

        /**
         * Closes one layer per press in this order: the emoji panel, then the conversation (going
         * back to the user list), then the user list. It returns false when nothing was open, so
         * the activity may finish.
         */
        boolean handleBackPress() {
            if (emojiShown) {
                hideEmojiGrid();
                hideInput();
                return true;
            } else if (isPrivateChatShown) {
                hidePrivateChat();
                showUserList();
                return true;
            } else if (isUserListShown) {
                hideUserList();
                return true;
            }
            return false;
        }

        @Subscribe
        public void listenShare(BlankModel event) {
            // 重新加载数据
            publicAdapter.notifyDataSetChanged();
        }

        /**
         * Clears every overlay and scrolls to the newest message.
         */
        @OnClick(R.id.tv_msg_tip)
        public void onClickTip(View view) {
            hideAll();
            mChatList.smoothScrollToPosition(publicAdapter.getItemCount() - 1);
        }

        /**
         * Closes the keyboard, input focus, emoji grid, user list and conversation in one call.
         */
        void hideAll() {
            if (softInputShown) {
                inputMethodManager.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
            }
            hideInput();
            hideEmojiGrid();
            hideUserList();
            hidePrivateChat();
        }

        /**
         * Opens the conversation over the chat area with a short slide and an opaque mask. It
         * scrolls to the end only when there are at least two messages.
         */
        public void showPrivateChat(String fromUserId) {
            mChatLayout.setVisibility(View.VISIBLE);
            mInput.setFocusableInTouchMode(true);
            TranslateAnimation animation = new TranslateAnimation(1.0f, 1.0f, 0.0f, 1.0f);
            animation.setDuration(300);
            mPrivateChatMsgLayout.startAnimation(animation);
            mPrivateChatMsgMask.setBackgroundColor(Color.parseColor("#FAFAFA"));

            mPrivateChatUserName.setText(fromUserId);
            mPrivateChatMsgLayout.setVisibility(View.VISIBLE);
            if (privateMsgAdapter.getItemCount() - 1 > 0) {
                mPrivateChatMsgList.smoothScrollToPosition(privateMsgAdapter.getItemCount() - 1);
            }
            isPrivateChatShown = true;
        }

        /**
         * Only acts when the input is marked focused: it takes focus away and keeps the chat
         * layout visible.
         */
        void hideInput() {
            if (isInputFocused) {
                AlphaAnimation inputAnim = new AlphaAnimation(0.0f, 1.0f);
                inputAnim.setDuration(300);
                mInput.setFocusableInTouchMode(false);
                mInput.clearFocus();
                mChatLayout.setVisibility(View.VISIBLE);
                isInputFocused = false;
            }
        }

        public ChatLayoutController(Context context, View view) {
            this.context = context;
            ButterKnife.bind(this, view);
        }

        /**
         * A message joins the open conversation only while one is shown and it is either the
         * viewer's own or from currentPrivateUserId; the read flag uses the same test. The user
         * entry takes the peer from the recipient fields for own messages and from the sender
         * fields otherwise. Example: with the list closed, any incoming message is stored unread
         * and the private icon switches to its new-message image.
         */
        void addPrivateMessage(AdConfig item) {
            if (isPrivateChatShown && (item.isCloseable() || item.getName().equals(currentPrivateUserId))) {
                privateMsgAdapter.addMessage(item);
                mPrivateChatMsgList.smoothScrollToPosition(privateMsgAdapter.getItemCount() - 1);
            }
            PrivateChatUser user = new PrivateChatUser();
            if (item.isCloseable()) {
                user.setId(item.getTitle());
                user.setName(item.getSummary());
                user.setIcon(item.getIcon());
            } else {
                user.setId(item.getName());
                user.setName(item.getUrl());
                user.setIcon(item.getImagePath());
            }
            user.setLastMessage(item.getCode());
            user.setTime(item.getTag());
            user.setRead(isPrivateChatShown && (item.isCloseable() || item.getName().equals(currentPrivateUserId)));
            userAdapter.addUser(user);
            if (!allUsersRead())
                mPrivateIcon.setImageResource(R.mipmap.video_ic_private_msg_new);
            privateMsgs.add(item);
        }

        /**
         * When the list is already at the bottom, or the message is the viewer's own, the badge
         * resets and the list scrolls to the end. Otherwise the badge counts up: three remote
         * messages arriving while scrolled up show a count of 3.
         */
        void addPublicMessage(AdConfig item, boolean isLocal) {
            publicAdapter.addMessage(item);
            if (!mChatList.canScrollVertically(1)) {
                unreadCount = 0;
                tv_msg_tip.setVisibility(View.GONE);
                mChatList.smoothScrollToPosition(publicAdapter.getItemCount() - 1);
            } else {
                if (isLocal) {
                    unreadCount = 0;
                    tv_msg_tip.setVisibility(View.GONE);
                    mChatList.smoothScrollToPosition(publicAdapter.getItemCount() - 1);
                } else {
                    // 未读提示
                    tv_msg_tip.setText(String.valueOf("新消息：" + (++unreadCount)));
                    tv_msg_tip.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Always scrolls to the new message and leaves the unread badge untouched.
         */
        void addPublicMessageItem(AdConfig item) {
            publicAdapter.addMessage(item);
            mChatList.smoothScrollToPosition(publicAdapter.getItemCount() - 1);
        }
    }

    /**
     * 文档
     */
    class DocLayoutController {
        /**
         * Binds the DocView found inside the document layout; initDocIfPdf hands it to the
         * activity.
         */
        Context context;
        @BindView(R.id.live_doc)
        DocView mDocView;

        DocLayoutController(Context context, View parent) {
            this.context = context;
            ButterKnife.bind(this, parent);
        }

        DocView getDocView() {
            return mDocView;
        }
    }
}
