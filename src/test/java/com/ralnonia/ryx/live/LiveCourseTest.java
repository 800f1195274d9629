package com.ralnonia.ryx.live;

import static com.ralnonia.ryx.account.AccountFlow.fillRegister;
import static com.ralnonia.ryx.account.AccountFlow.firstRun;
import static com.ralnonia.ryx.account.AccountFlow.payWithBalance;
import static com.ralnonia.ryx.account.AccountFlow.setPayPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.ralnonia.ryx.AppDriver;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.AccountFlow;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.ui.activity.account.LoginActivity;
import com.ralnonia.ryx.ui.activity.course.CourseDetailsActivity;
import com.ralnonia.ryx.ui.activity.direct.PcLivePlayActivity;
import com.ralnonia.ryx.ui.activity.direct.PcLivePlayDocActivity;
import com.ralnonia.ryx.ui.activity.direct.VideoDetailsActivity;
import com.ralnonia.ryx.ui.activity.mine.order.OrderDetailActivity;
import com.ralnonia.ryx.ui.activity.mine.order.OrderResultActivity;
import com.ralnonia.ryx.ui.adapter.PrivateUserAdapter;
import com.ralnonia.ryx.utils.ShareUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Live classes (J26-J29) as a new user meets them: from the first start through 选课 › 直播课程 to a
 * live course, signing up there, then the live room of a free course (chat, announcement, mic-link,
 * tips) and of a course with a document. The server's live rooms are the CC stand-in's: the user is
 * alone in them, and payments stay unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveCourseTest {

    private static final String FREE_LIVE = "供应链金融风控直播课";
    private static final String PAID_LIVE = "商业保理尽职调查实战直播";
    private static final String DOC_LIVE = "融资租赁合同条款精讲直播";
    private static final String FINISHED_LIVE = "私募基金合规要点（回放）";

    private final AppDriver app = new AppDriver();
    @Rule
    public final TestRule stop = AccountFlow.stopAfter(app);

    /**
     * J26: a paid live course: collect and share it (sharing fails: no share SDK here), then sign up:
     * an unpaid order opens, not the live room.
     */
    @Test
    public void signingUpForAPaidLiveCourseOrdersItInsteadOfJoining() {
        openLiveCourse(PAID_LIVE);
        assertTrue(app.shows("¥129"));
        assertTrue(app.shows("我要报名"));
        registerFromDetail();

        app.tap("iv_collect");
        assertTrue(api("vedioApi", "id", "10").getBooleanValue("follow"));
        app.tap("iv_offline_share");
        app.tap("朋友圈");
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        app.tap("我要报名");
        assertTrue(app.top() instanceof OrderDetailActivity);
        JSONArray unpaid = api("orderApi", "flag", "1").getJSONArray("list");
        assertEquals(1, unpaid.size());
        assertEquals("129.00", unpaid.getJSONObject(0).getString("orderAmount"));
        assertFalse(api("vedioApi", "id", "10").getBooleanValue("buyFlag"));
    }

    /** The share grid's 微信 asks the share service for WeChat (the live and video pages read 0 as WeChat). */
    @Test
    public void sharingToWeChatAsksTheShareServiceForWeChat() {
        openLiveCourse(PAID_LIVE);
        final List<SHARE_MEDIA> asked = new ArrayList<>();
        UMShareListener shareListener = ShareUtils.shareListener;
        ShareUtils.shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                asked.add(platform);
            }
            @Override
            public void onResult(SHARE_MEDIA platform) {
            }
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
            }
            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        };
        try {
            app.tap("iv_offline_share").tap("微信");
        } finally {
            ShareUtils.shareListener = shareListener;
        }
        assertEquals(Arrays.asList(SHARE_MEDIA.WEIXIN), asked);
    }

    /** J27: in the room of a free course: title, online count, two chat messages, the announcement. */
    @Test
    public void userJoinsTheRoomChatsAndReadsTheAnnouncement() {
        enterRoom(FREE_LIVE);
        assertTrue(app.top() instanceof PcLivePlayActivity);
        assertEquals("1", text(R.id.tv_portrait_live_user_count));

        app.type("id_push_chat_input", "老师好");
        app.tap("发送");
        app.type("id_push_chat_input", "请问尽调清单在哪里下载？");
        app.tap("发送");
        app.waitFor(300);
        assertTrue(app.shows("老师好"));
        assertTrue(app.shows("请问尽调清单在哪里下载？"));
        assertEquals("", text(R.id.id_push_chat_input));

        showControls();
        app.tap("tv_portrait_live_announce");
        assertTrue(app.shows("暂无公告"));
        app.tap("announce_popup_close");
        app.waitFor(500);

        showControls();
        app.tap("iv_portrait_live_full");
        rotateToLandscape();
        assertTrue(app.shows(FREE_LIVE));
    }

    /** The viewer's own private message (the room's echo of it) puts its recipient in the private chats. */
    @Test
    public void theViewersOwnPrivateMessageListsItsRecipient() throws Exception {
        enterRoom(FREE_LIVE);
        PrivateChatInfo sent = new PrivateChatInfo();
        String[][] fields = {{"fromUserId", DWLive.getInstance().getViewer().getId()}, {"fromUserName", "学员"},
                {"fromUserRole", "student"}, {"toUserId", "teacher-1"}, {"toUserName", "王立新"}, {"msg", "讲义在哪里下载？"}, {"time", "10:00"}};
        for (String[] pair : fields) {
            Field field = PrivateChatInfo.class.getDeclaredField(pair[0]);
            field.setAccessible(true);
            field.set(sent, pair[1]);
        }
        room().onPrivateChatSelf(sent);
        app.settle();
        RecyclerView users = app.top().findViewById(R.id.id_private_chat_user_list);
        assertEquals("王立新", ((PrivateUserAdapter) users.getAdapter()).getUsers().get(0).getName());
    }

    /** J28: mic-link: the request waits for the teacher (nobody answers in the stand-in room), then is withdrawn. */
    @Test
    public void micLinkRequestWaitsForTheTeacherAndCanBeWithdrawn() {
        enterRoom(FREE_LIVE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        showControls();
        app.tap("iv_portrait_live_rtc");
        app.tap("申请连麦");
        assertEquals("申请连麦中", ShadowToast.getTextOfLatestToast());
        assertTrue(app.shows("已申请，等待老师接通"));
        app.tap("取消申请");
        assertFalse(app.shows("已申请，等待老师接通"));
        assertTrue(app.top() instanceof PcLivePlayActivity);
    }

    /** J29: a tip makes an unpaid tip order; Alipay answers unpaid, WeChat is not installed. */
    @Test
    public void tipCreatesAnOrderThatStaysUnpaid() {
        enterRoom(FREE_LIVE);
        app.tap("打赏");
        app.tap("支付宝支付");
        assertEquals("金额不对", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api("orderApi", "flag", "1").getJSONArray("list").size());

        app.tap("￥18");
        app.tap("支付宝支付");
        app.waitFor(500);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        app.type("edit_text", "6.6");
        app.tap("微信支付");
        app.waitFor(500);

        JSONArray unpaid = api("orderApi", "flag", "1").getJSONArray("list");
        assertEquals(2, unpaid.size());
        assertEquals("6.60", unpaid.getJSONObject(0).getString("orderAmount"));
        assertEquals("18.00", unpaid.getJSONObject(1).getString("orderAmount"));
        assertEquals(2, unpaid.getJSONObject(0).getIntValue("ordertype"));
        assertEquals(0, api("orderApi", "flag", "2").getJSONArray("list").size());
    }

    /** A guest may watch a free course's room, but chatting and tipping ask for a login first. */
    @Test
    public void guestInARoomIsAskedToLogInToChatOrTip() {
        openLiveCourse(FREE_LIVE);
        app.tap("btn_login");
        app.waitFor(1000);
        assertTrue(app.top() instanceof PcLivePlayActivity);
        app.type("id_push_chat_input", "老师好");
        app.tap("发送");
        assertTrue(app.top() instanceof LoginActivity);
        app.back();
        app.tap("打赏");
        assertTrue(app.top() instanceof LoginActivity);
        assertFalse(RyxApplication.getInstance().isLoggedIn());
    }

    /** J27: a course whose room holds a document opens the document template; chat works there too. */
    @Test
    public void documentRoomOpensTheDocumentTemplate() {
        enterRoom(DOC_LIVE);
        assertTrue(app.top() instanceof PcLivePlayDocActivity);
        assertEquals("1", text(R.id.tv_portrait_live_user_count));
        app.type("id_push_chat_input", "讲义收到了");
        app.tap("发送");
        app.waitFor(300);
        assertTrue(app.shows("讲义收到了"));
    }

    /** The document room shows what the teacher starts in the room: a vote, a roll call. */
    @Test
    public void documentRoomShowsTheRoomsVoteAndRollCall() throws Exception {
        enterRoom(DOC_LIVE);
        DWLiveListener room = room();
        room.onVoteStart(3, 0);
        app.settle();
        assertTrue(app.texts().toString(), app.shows("投票") && app.shows("单选"));
        room.onRollCall(30);
        app.settle();
        assertTrue(app.texts().toString(), app.shows("请在 30 秒内签到"));
    }

    /** A finished course sells its replay: the seed user pays by balance and the replay opens as its recorded course. */
    @Test
    public void aFinishedCoursesReplayIsBoughtWithTheBalanceAndOpens() {
        firstRun(app, "融资租赁");
        app.tap("我的").tap("登录").tap("agree_img").type("et_account", "13600000001").type("et_password", "ryx123456")
                .tap("btn_login").tap("以后再说");
        findLiveCourse(FINISHED_LIVE);
        app.tap("我要购买");
        assertTrue(app.top() instanceof OrderDetailActivity);
        app.tap("使用余额支付").tap("设置支付密码");
        setPayPassword(app, "246810");
        payWithBalance(app, "246810");
        // the replay opens under the payment's result, which was started after it
        assertTrue(app.top() instanceof OrderResultActivity);
        app.back();
        assertTrue(app.top() instanceof CourseDetailsActivity);
        assertTrue(app.shows("私募基金合规要点（直播回放）"));
    }

    /** The room's part: the stand-in room has nobody else in it, so its listener hears them here. */
    private static DWLiveListener room() throws ReflectiveOperationException {
        Field listener = DWLive.class.getDeclaredField("listener");
        listener.setAccessible(true);
        return (DWLiveListener) listener.get(DWLive.getInstance());
    }

    // ---- the user's way there ----

    /** First start: consent, the guide, then 选课 › 直播课程 and the course by its title. */
    private void openLiveCourse(String title) {
        firstRun(app, "融资租赁");
        findLiveCourse(title);
    }

    /** From the tabs: 选课 › 直播课程 and the course by its title. */
    private void findLiveCourse(String title) {
        app.tap("选课");
        app.tap("直播课程");
        app.tap(title);
        assertTrue(app.top() instanceof VideoDetailsActivity);
        assertTrue(app.shows(title));
    }

    /** A new user: collecting asks for a login, the login screen leads to registering; back on the course. */
    private void registerFromDetail() {
        app.tap("iv_collect");
        app.tap("注册账号");
        fillRegister(app, "13800138001", "secret123");
        app.waitFor(500);
        while (!(app.top() instanceof VideoDetailsActivity)) {
            app.back();
        }
        assertTrue(RyxApplication.getInstance().isLoggedIn());
    }

    /** Opens the course, registers and enters its live room (the driver gives its video a surface). */
    private void enterRoom(String title) {
        openLiveCourse(title);
        registerFromDetail();
        app.tap("btn_login");
        app.waitFor(2000);
    }

    /** The room hides its controls after a while; a tap on the video brings them back. */
    private void showControls() {
        if (!app.shows("公告")) {
            app.tap("rl_pc_live_top_layout");
        }
    }

    /** The system's part of turning the phone: the new configuration reaches the screen. */
    private void rotateToLandscape() {
        RuntimeEnvironment.setQualifiers("+land");
        app.top().onConfigurationChanged(app.top().getResources().getConfiguration());
        app.settle();
    }

    private String text(int id) {
        return ((TextView) app.top().findViewById(id)).getText().toString();
    }

    /** Calls the server's API as the app does, with the app's login token; returns "Return". */
    private JSONObject api(String name, String... keyValues) {
        try {
            StringBuilder body = new StringBuilder("token=" + RyxApplication.getInstance().getToken());
            for (int i = 0; i < keyValues.length; i += 2) {
                body.append('&').append(keyValues[i]).append('=')
                        .append(URLEncoder.encode(keyValues[i + 1], StandardCharsets.UTF_8));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(app.server.baseUrl() + name).openConnection();
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                JSONObject env = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                assertEquals(env.getString("Message"), "", env.getString("Status"));
                return env.getJSONObject("Return");
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
