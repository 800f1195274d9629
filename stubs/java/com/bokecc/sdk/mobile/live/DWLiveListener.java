// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which is not available here.
package com.bokecc.sdk.mobile.live;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.bokecc.sdk.mobile.live.pojo.QualityInfo;
import com.bokecc.sdk.mobile.live.pojo.Question;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface DWLiveListener {

    void onQuestion(Question question);

    void onPublishQuestion(String questionId);

    void onAnswer(Answer answer);

    void onLiveStatus(DWLive.PlayStatus playStatus);

    void onStreamEnd(boolean isEmpty);

    void onHistoryChatMessage(ArrayList<ChatMessage> chatMessages);

    void onPublicChatMessage(ChatMessage chatMessage);

    void onSilenceUserChatMessage(ChatMessage chatMessage);

    void onPrivateQuestionChatMessage(ChatMessage chatMessage);

    void onPrivateAnswerChatMessage(ChatMessage chatMessage);

    void onPrivateChat(PrivateChatInfo info);

    void onPrivateChatSelf(PrivateChatInfo info);

    void onUserCountMessage(int count);

    void onNotification(String message);

    void onInformation(String message);

    void onException(DWLiveException exception);

    /**
     * @param playSourceCount how many play sources (lines) the room has
     */
    void onInitFinished(int playSourceCount, List<QualityInfo> qualityInfos);

    void onKickOut();

    void onLivePlayedTime(int playedTime);

    void onLivePlayedTimeException(Exception exception);

    void isPlayedBack(boolean isPlayedBack);

    void onStatisticsParams(Map<String, String> params);

    void onCustomMessage(String message);

    void onBanStream(String reason);

    void onUnbanStream();

    /**
     * @param published true when the room has an announcement, given as announcement
     */
    void onAnnouncement(boolean published, String announcement);

    void onRollCall(int timeOut);

    void onStartLottery(String lotteryId);

    void onLotteryResult(boolean isFinish, String message, String luckyNumber, String msg);

    void onStopLottery(String lotteryId);

    void onVoteStart(int voteId, int time);

    void onVoteStop();

    void onVoteResult(JSONObject result);

    void onPageChange(String docId, String docName, int total, int pageNumber);

    void onBroadcastMsg(String message);

    void onQuestionnairePublish(QuestionnaireInfo info);

    void onQuestionnaireStop(String questionnaireId);

    void onExeternalQuestionnairePublish(String url, String params);
}
