/*
 * Receives live-session callbacks from the DWLive SDK and forwards most of them to the UI thread
 * as small Runnables. Each Runnable holds this listener so it can reach the activity. The
 * Runnables go through runOnUiThread, except that onVoteStop posts through the activity's
 * mainHandler. The remaining callbacks are empty, only log, or only print. Two flags carry state
 * across callbacks: voteFinished is cleared when a vote starts and set when its result arrives,
 * and lotteryFinished is cleared when a lottery starts and set from each result.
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

class PcLivePlayListener implements DWLiveListener {

    final PcLivePlayActivity activity;
    /**
     * Cleared on the callback thread in onStartLottery, and otherwise read and written only inside
     * the runnable posted by onLotteryResult.
     */
    boolean lotteryFinished;
    /**
     * Cleared when a vote starts and set when a vote result arrives.
     */
    boolean voteFinished;

    PcLivePlayListener(PcLivePlayActivity activity) {
        this.activity = activity;
        lotteryFinished = false;
        voteFinished = false;
    }
    @Override
    public void onLiveStatus(final DWLive.PlayStatus playStatus) {
        // The posted runnable works on views, so it is sent through runOnUiThread rather than run
        // on the callback thread.
        activity.runOnUiThread(new PlayStatusRunnable(this, playStatus));
    }

    // 接收到频道消息
    @Override
    public void onNotification(String notice) {
        Log.e("onNotification", notice);
    }

    @Override
    public void onUserCountMessage(final int count) {
        activity.runOnUiThread(new UserCountTask(this, count));
    }

    // 历史聊天信息
    @Override
    public void onHistoryChatMessage(ArrayList<ChatMessage> messages) {
        // shouldResumeAudio works as a one-shot gate here: once a non-empty history batch has been
        // posted, later history callbacks return at once.
        if (activity.shouldResumeAudio) {
            return;
        }
        // A null or empty batch leaves the gate open, so a later non-empty batch can still be
        // shown.
        if (messages == null || messages.size() == 0) {
            Log.e("onHistoryChatMessage", "无历史聊天信息");
            return;
        }
        // The gate is set on the callback thread before posting, so a second callback that arrives
        // before the task runs is already rejected.
        activity.shouldResumeAudio = true;
        activity.runOnUiThread(new HistoryChatTask(this, messages));
    }

    @Override
    public void isPlayedBack(boolean b) {

    }

    @Override
    public void onLivePlayedTime(int i) {

    }
    @Override
    public void onLivePlayedTimeException(Exception e) {

    }

    // 获取视频质量列表完毕
    @Override
    public void onInitFinished(int resultCode, final List<QualityInfo> qualitys) {
        activity.runOnUiThread(new UpdateListsRunnable(this, resultCode, qualitys));
    }

    @Override
    public void onException(DWLiveException exception) {
        // Exceptions are only printed; no UI is updated.
        exception.printStackTrace();
    }

    @Override
    public void onKickOut() {
        activity.runOnUiThread(new KickedOutRunnable(this));
    }

    @Override
    public void onPageChange(String docId, String documentName, int total,
                             int currentPageNumber) {
    }

    // 服务器推送的消息
    @Override
    public void onInformation(String msg) {
        activity.runOnUiThread(new ShowChatToastRunnable(this, msg));
    }

    // 直播结束
    @Override
    public void onStreamEnd(boolean isEmpty) {
        activity.runOnUiThread(new StreamEndTask(this));
    }

    @Override
    public void onPublicChatMessage(final ChatMessage chatMessage) {
        activity.runOnUiThread(new PublicChatTask(this, chatMessage));
    }

    @Override
    public void onPrivateChatSelf(final PrivateChatInfo info) {
        activity.runOnUiThread(new PrivateChatSelfTask(this, info));
    }

    @Override
    public void onPrivateChat(final PrivateChatInfo info) {
        activity.runOnUiThread(new PrivateChatTask(this, info));
    }

    @Override
    public void onSilenceUserChatMessage(final ChatMessage chatMessage) {
        activity.runOnUiThread(new SilencedChatTask(this, chatMessage));
    }

    @Override
    public void onBanStream(String msg) {

    }

    @Override
    public void onUnbanStream() {

    }

    @Override
    public void onPublishQuestion(String s) {

    }

    @Override
    public void onQuestion(Question question) {
        String text = question.getContent();
    }

    @Override
    public void onAnswer(Answer answer) {
        String text = answer.getContent();
    }

    @Override
    public void onBroadcastMsg(String content) {
        // Empty broadcasts are dropped here, so BroadcastTask never receives null or empty text.
        if (content == null || content.isEmpty()) {
            return;
        }
        activity.runOnUiThread(new BroadcastTask(this, content));
    }
    @Override
    public void onPrivateQuestionChatMessage(ChatMessage chatMessage) {

    }

    @Override
    public void onPrivateAnswerChatMessage(ChatMessage chatMessage) {

    }

    @Override
    public void onVoteStart(final int voteId, final int time) {
        voteFinished = false;
        activity.runOnUiThread(new UpdateSizeRunnable(this, voteId, time));
    }

    @Override
    public void onVoteResult(final JSONObject result) {
        voteFinished = true;
        activity.runOnUiThread(new UpdateJsonRunnable(this, result));
    }

    @Override
    public void onVoteStop() {
        // The update after a vote stops runs 1000 ms later through the activity's mainHandler,
        // instead of being posted at once.
        activity.mainHandler.postDelayed(new DelayedUpdateRunnable(this), 1000);
    }

    @Override
    public void onStatisticsParams(Map<String, String> map) {

    }

    @Override
    public void onStartLottery(String id) {
        lotteryFinished = false;
        activity.runOnUiThread(new StartPollRunnable(this));
    }

    @Override
    public void onStopLottery(String id) {
        activity.runOnUiThread(new StopPollRunnable(this));
    }

    @Override
    public void onLotteryResult(final boolean isFinish, final String message,
                                String luckyNumber, final String msg) {
        // Both the flag check and the update run inside the posted runnable, so they happen on the
        // UI thread in order with other posted work.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // After a finished result, further results are ignored while orientationPop is
                // showing. For example, a first result with isFinish=true sets the flag; a second
                // result that arrives while the popup is still up is skipped.
                if (lotteryFinished && activity.orientationPop.isShowing()) {
                    return;
                }
                // Recorded before the update, so the next result can see whether this one finished
                // the lottery.
                lotteryFinished = isFinish;
                // Called with run() instead of being posted, because this code is already on the
                // UI thread.
                new UpdateNoticeRunnable(PcLivePlayListener.this, isFinish, message, msg).run();
            }
        });
    }

    @Override
    public void onRollCall(int timeOut) {
        activity.runOnUiThread(new UpdateStatusRunnable(this, timeOut));
    }


    @Override
    public void onQuestionnairePublish(final QuestionnaireInfo info) {
        activity.runOnUiThread(new UpdateQuestionnaireRunnable(this, info));

    }

    @Override
    public void onQuestionnaireStop(String quesId) {
        activity.runOnUiThread(new CheckQuestionnaireRunnable(this));
    }


    @Override
    public void onExeternalQuestionnairePublish(String url, String params) {

    }

    @Override
    public void onAnnouncement(boolean islive, String noticeMsg) {
        activity.runOnUiThread(new UpdateSpeakRunnable(this, islive, noticeMsg));
    }

    @Override
    public void onCustomMessage(String msg) {
        activity.runOnUiThread(new SendMessageRunnable(this, msg));
    }
}
