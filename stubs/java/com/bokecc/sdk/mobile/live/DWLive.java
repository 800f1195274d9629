// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which is not available here.
// No network and no decoding: login to a room always succeeds for the room and user ids the app
// passes (every room has chat; a room whose id starts with "doc" also shows a document, the app
// server names its rooms so), and start() "opens" the room: the play sources, the
// live status, the chat history and the online count (this viewer) are reported to the
// DWLiveListener, and the DWLivePlayer is prepared. Public chat the viewer sends comes back
// through onPublicChatMessage as the room would echo it, and is kept as the room's history for the
// life of the process. The room lets viewers ask to speak (mic-link), but nobody else is in it, so
// no announcement, questionnaire, vote, lottery, private chat or answer to a mic-link request ever
// arrives. All callbacks come on the main thread.
package com.bokecc.sdk.mobile.live;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.QualityInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.rtc.RtcClient;
import com.bokecc.sdk.mobile.live.widget.DocView;

import org.webrtc.SurfaceViewRenderer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DWLive {

    public enum PlayStatus {
        PLAYING,
        PREPARING
    }

    public enum PlayMode {
        VIDEO,
        SOUND
    }

    private static final long LOGIN_DELAY_MILLIS = 300;
    private static final long ECHO_DELAY_MILLIS = 100;

    private static DWLive instance;

    /** Public chat of each room, oldest first. */
    private static final Map<String, ArrayList<ChatMessage>> roomChats = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private DWLiveLoginListener loginListener;
    private LoginInfo loginInfo;
    private String roomId;
    private TemplateInfo templateInfo;
    private Viewer viewer;

    private DWLiveListener listener;
    private DocView docView;
    private DWLivePlayer player;
    private boolean roomOpened;

    private RtcClient.RtcClientListener rtcListener;

    private String announcement;

    private DWLive() {
    }

    public static synchronized DWLive getInstance() {
        if (instance == null) {
            instance = new DWLive();
        }
        return instance;
    }

    // ---- login ----

    public void setDWLiveLoginParams(DWLiveLoginListener loginListener, LoginInfo loginInfo) {
        this.loginListener = loginListener;
        this.loginInfo = loginInfo;
    }

    /**
     * Fails only when the room id or user id is missing.
     */
    public void startLogin() {
        final DWLiveLoginListener callback = loginListener;
        final LoginInfo info = loginInfo;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (info == null || TextUtils.isEmpty(info.getRoomId()) || TextUtils.isEmpty(info.getUserId())) {
                    if (callback != null) {
                        callback.onException(new DWLiveException("room id and user id are required"));
                    }
                    return;
                }
                roomId = info.getRoomId();
                templateInfo = new TemplateInfo(roomId.startsWith("doc") ? "1" : "0", "1");
                String name = info.getViewerName() == null ? "" : info.getViewerName();
                String id = "viewer-" + Integer.toHexString((info.getUserId() + "/" + roomId + "/" + name).hashCode());
                viewer = new Viewer(id, name);
                roomOpened = false;
                if (callback != null) {
                    callback.onLogin(templateInfo, viewer, new RoomInfo(), new PublishInfo());
                }
            }
        }, LOGIN_DELAY_MILLIS);
    }

    /** Null before the first login. */
    public TemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    /** Null before the first login. */
    public Viewer getViewer() {
        return viewer;
    }

    /** The room's announcement; the stand-in room has none, so null. */
    public String getAnnouncement() {
        return announcement;
    }

    // ---- playing ----

    public void setDWLivePlayParams(DWLiveListener listener, Context context, DocView docView, DWLivePlayer player) {
        this.listener = listener;
        this.docView = docView;
        this.player = player;
    }

    public void setRtcClientParameters(RtcClient.RtcClientListener rtcListener, SurfaceViewRenderer localRender,
                                       SurfaceViewRenderer remoteRender) {
        this.rtcListener = rtcListener;
    }

    /**
     * Plays the room on the surface. The first call after a login also reports the room to the
     * listener. Without a login, the listener gets onException.
     */
    public void start(Surface surface) {
        if (viewer == null) {
            reportException(new DWLiveException("not logged in"));
            return;
        }
        if (player != null) {
            player.setSurface(surface);
            player.prepareAsync();
        }
        if (!roomOpened) {
            roomOpened = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    openRoom();
                }
            });
        }
    }

    private void openRoom() {
        if (listener == null) {
            return;
        }
        List<QualityInfo> qualities = new ArrayList<>();
        qualities.add(new QualityInfo());
        listener.onInitFinished(1, qualities);
        listener.onLiveStatus(PlayStatus.PLAYING);
        listener.onHistoryChatMessage(new ArrayList<>(chatOf(roomId)));
        listener.onUserCountMessage(1);
        if (rtcListener != null) {
            rtcListener.onAllowSpeakStatus(true);
        }
        if (announcement != null) {
            listener.onAnnouncement(true, announcement);
        }
    }

    /** Opens the stream again on the surface, e.g. after setQuality. */
    public void restartVideo(Surface surface) throws IOException, DWLiveException {
        if (viewer == null) {
            throw new DWLiveException("not logged in");
        }
        if (player != null) {
            player.reset();
            player.setSurface(surface);
            player.prepareAsync();
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    public void setQuality(int quality) {
    }

    /** The room has one play source; switching reopens the stream. */
    public void changePlaySource(int playSource) {
        if (player != null && roomOpened) {
            player.prepareAsync();
        }
    }

    public void changePlayMode(PlayMode playMode) {
    }

    public void setDefaultPlayMode(PlayMode playMode) {
    }

    public void docApplyNewConfig(Configuration newConfig) {
        if (docView != null) {
            docView.requestLayout();
        }
    }

    /** Stops the stream and forgets the play parameters; the login stays. */
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.stop();
        }
        listener = null;
        docView = null;
        player = null;
        rtcListener = null;
        roomOpened = false;
    }

    // ---- chat ----

    /**
     * Blank messages are dropped. The message comes back through onPublicChatMessage.
     */
    public void sendPublicChatMsg(String msg) {
        if (msg == null || msg.trim().isEmpty()) {
            return;
        }
        if (viewer == null) {
            reportException(new DWLiveException("not logged in"));
            return;
        }
        String time = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
        final ChatMessage message = new ChatMessage(viewer.getId(), viewer.getName(), "student", "", msg, time, true);
        chatOf(roomId).add(message);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPublicChatMessage(message);
                }
            }
        }, ECHO_DELAY_MILLIS);
    }

    private static synchronized List<ChatMessage> chatOf(String roomId) {
        if (roomId == null) {
            return new ArrayList<>();
        }
        ArrayList<ChatMessage> chat = roomChats.get(roomId);
        if (chat == null) {
            chat = new ArrayList<>();
            roomChats.put(roomId, chat);
        }
        return chat;
    }

    // ---- mic-link ----

    /** Asks the teacher to speak. No teacher is in the room, so the request stays unanswered. */
    public void startVoiceRTCConnect() {
    }

    public void disConnectApplySpeak() {
    }

    /** Withdraws a request; there is never a link to end. */
    public void disConnectSpeak() {
    }

    /** No camera is ever opened. */
    public void closeCamera() {
    }

    /** No local render is ever added. */
    public void removeLocalRender() {
    }

    private void reportException(final DWLiveException e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onException(e);
                }
            }
        });
    }
}
