/*
 * Receives the live SDK's callbacks and passes most of them to the activity's UI thread. Each one
 * wraps its payload in a small task object that also holds this listener, and the task reaches the
 * activity through it. Two flags kept here, lotteryWinner and voteResultShown, are reset when a
 * lottery or vote starts and are updated as results arrive. Vote stop is handled differently: its
 * task is delayed one second on the activity's main handler. Callbacks the screen does not use
 * have empty bodies, and the SDK exception is only printed.
 */
package com.ralnonia.ryx.ui.activity.direct;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.bokecc.sdk.mobile.live.pojo.QualityInfo;
import com.bokecc.sdk.mobile.live.pojo.Question;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

class LiveEventListener implements DWLiveListener {

    final PcLivePlayDocActivity activity;
    /**
     * True while the latest lottery result shown was a win; cleared when a new lottery starts, and
     * read and written inside the UI-thread runnable in onLotteryResult.
     */
    boolean lotteryWinner;
    /**
     * False from the start of a vote until its result arrives; each change is made before the
     * matching UI task is queued.
     */
    boolean voteResultShown;

    LiveEventListener(PcLivePlayDocActivity activity) {
        this.activity = activity;
        lotteryWinner = false;
        voteResultShown = false;
    }

    @Override
    public void onAnnouncement(boolean enabled, String content) {
        // UI-bound callbacks build a task that carries this listener, so the task can reach the
        // activity, and queue it with runOnUiThread so views are only touched on that thread.
        activity.runOnUiThread(new UpdatePlayModeTask(this, enabled, content));
    }

    @Override
    public void onException(DWLiveException exception) {
        // Only printed; no user-facing handling happens for SDK errors.
        exception.printStackTrace();
    }

    @Override
    public void onCustomMessage(String content) {
        activity.runOnUiThread(new ShowChatMessageTask(this, content));
    }

    @Override
    public void onNotification(String content) {
        Log.e("onNotification", content);
    }

    @Override
    public void isPlayedBack(boolean playedBack) {

    }

    @Override
    public void onLiveStatus(DWLive.PlayStatus status) {
        activity.runOnUiThread(new PlayStatusTask(this, status));
    }

    @Override
    public void onInitFinished(int mode, List<QualityInfo> qualities) {
        activity.runOnUiThread(new SyncQuestionTask(this, mode, qualities));
    }

    @Override
    public void onKickOut() {
        activity.runOnUiThread(new KickOutTask(this));
    }

    /**
     * Callbacks with empty bodies, like this one, discard their data and the screen shows nothing
     * for them.
     */
    @Override
    public void onPageChange(String docId, String docName, int pageIdx, int pointIdx) {
    }

    @Override
    public void onPublishQuestion(String qaId) {
    }

    @Override
    public void onAnswer(Answer answer) {
    }

    @Override
    public void onQuestion(Question question) {
    }

    @Override
    public void onPublicChatMessage(ChatMessage chatMessage) {
        activity.runOnUiThread(new DocPublicChatTask(this, chatMessage));
    }

    @Override
    public void onUserCountMessage(int userCount) {
        activity.runOnUiThread(new DocUserCountTask(this, userCount));
    }

    @Override
    public void onPrivateQuestionChatMessage(ChatMessage chatMessage) {
    }

    @Override
    public void onPrivateAnswerChatMessage(ChatMessage chatMessage) {
    }

    @Override
    public void onPrivateChat(PrivateChatInfo chatInfo) {
        activity.runOnUiThread(new DocPrivateChatTask(this, chatInfo));
    }

    @Override
    public void onPrivateChatSelf(PrivateChatInfo chatInfo) {
    }

    @Override
    public void onSilenceUserChatMessage(ChatMessage chatMessage) {
        activity.runOnUiThread(new DocSilencedChatTask(this, chatMessage));
    }

    @Override
    public void onStatisticsParams(Map<String, String> statsMap) {
    }

    @Override
    public void onExeternalQuestionnairePublish(String title, String url) {
    }

    @Override
    public void onBanStream(String content) {
    }

    @Override
    public void onUnbanStream() {
    }

    @Override
    public void onVoteStart(int voteId, int duration) {
        // Reset before queueing, so a result from the previous vote cannot leave the flag true for
        // this one.
        voteResultShown = false;
        activity.runOnUiThread(new UpdateVideoSizeTask(this, voteId, duration));
    }

    @Override
    public void onVoteStop() {
        // This task is delayed 1000 ms through the activity's main handler instead of being queued
        // for the next UI-thread turn like the others.
        activity.mainHandler.postDelayed(new CheckPlayStateTask(this), 1000);
    }

    @Override
    public void onVoteResult(JSONObject json) {
        voteResultShown = true;
        activity.runOnUiThread(new ShowQuestionTask(this, json));
    }

    @Override
    public void onBroadcastMsg(String content) {
        // Null or empty broadcasts are dropped before any UI work.
        if (content == null || content.isEmpty()) {
            return;
        }
        activity.runOnUiThread(new DocBroadcastTask(this, content));
    }

    @Override
    public void onStartLottery(String lotteryId) {
        // Cleared so that the win guard in onLotteryResult does not block results of the new
        // lottery.
        lotteryWinner = false;
        activity.runOnUiThread(new RefreshVoteTask(this));
    }

    @Override
    public void onStopLottery(String lotteryId) {
        activity.runOnUiThread(new PollVoteTask(this));
    }

    @Override
    public void onLotteryResult(final boolean winner, final String lotteryId, String rank, final String gift) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no popup object yet, the result is dropped entirely and lotteryWinner is
                // left unchanged.
                if (activity.rtcConnectPop == null) {
                    return;
                }
                // After a win, a later result is ignored while the popup is still showing, so the
                // winning display is not replaced; once the popup is dismissed, results are shown
                // again.
                if (lotteryWinner && activity.rtcConnectPop.isShowing()) {
                    return;
                }
                // Recorded before the task runs. The task receives the same winner value.
                lotteryWinner = winner;
                // Called directly instead of being queued, because this runnable is already on the
                // UI thread.
                new ShowSpeakStatusTask(LiveEventListener.this, winner, lotteryId, gift).run();
            }
        });
    }

    @Override
    public void onStreamEnd(boolean docEnabled) {
        activity.runOnUiThread(new DocStreamEndTask(this));
    }

    @Override
    public void onInformation(String content) {
        activity.runOnUiThread(new InformationTask(this, content));
    }

    @Override
    public void onQuestionnairePublish(QuestionnaireInfo questionnaireInfo) {
        activity.runOnUiThread(new ShowQuestionnaireTask(this, questionnaireInfo));
    }

    @Override
    public void onQuestionnaireStop(String questionnaireId) {
        activity.runOnUiThread(new ShowNoticeTask(this));
    }

    @Override
    public void onRollCall(int rollCallId) {
        activity.runOnUiThread(new UpdateDocPageTask(this, rollCallId));
    }

    @Override
    public void onHistoryChatMessage(ArrayList<ChatMessage> chatMessages) {
        // History is only shown once
        if (activity.paused) {
            return;
        }
        // activity.paused acts as the shown-once flag. It is set only for a non-empty list, so
        // after a null or empty delivery a later non-empty one can still be shown.
        if (chatMessages == null || chatMessages.size() == 0) {
            Log.e("onHistoryChatMessage", "无历史聊天信息");
            return;
        }
        // Set before queueing, so a second delivery arriving before the task runs is still
        // rejected.
        activity.paused = true;
        activity.runOnUiThread(new DocHistoryChatTask(this, chatMessages));
    }

    @Override
    public void onLivePlayedTime(int playedTime) {
    }

    @Override
    public void onLivePlayedTimeException(Exception exception) {
    }
}
