package com.ralnonia.ryx.ui.activity.direct;

import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;

class PcLivePlayActivity$PcLivePlayListener$UpdateQuestionnaireRunnable implements Runnable {
    final PcLivePlayActivity$PcLivePlayListener listener;

    final QuestionnaireInfo info;

    PcLivePlayActivity$PcLivePlayListener$UpdateQuestionnaireRunnable(PcLivePlayActivity$PcLivePlayListener pcLivePlayListener, QuestionnaireInfo questionnaireInfo) {
        this.listener = pcLivePlayListener;
        this.info = questionnaireInfo;
    }

    @Override
    public void run() {
        // The questionnaire is set before show. qualityPop is not checked for null here.
        this.listener.activity.qualityPop.setQuestionnaire(this.info);
        this.listener.activity.qualityPop.show(this.listener.activity.contentView);
    }
}
